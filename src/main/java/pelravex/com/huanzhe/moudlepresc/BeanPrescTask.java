package pelravex.com.huanzhe.moudlepresc;

import java.util.List;

/**
 * Answer of /phms/med/getPrescriptionUserByToday (one task per dose of the day) and of
 * /phms/med/getPrescriptionList (the prescriptions themselves).
 */
public class BeanPrescTask {
    private String success;
    private String message;
    private List<InfoBean> data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<InfoBean> getData() {
        return data;
    }

    public static class InfoBean {
        private String prescriptionUserId;
        public String medicineName;
        public String dosage;
        public String unit;
        public String takeTime;
        /** "0" to do, "1" done. */
        public String status;
        public String times;
        public String startDate;
        public String endDate;

        public String getPrescriptionUserId() {
            return prescriptionUserId;
        }
    }
}
