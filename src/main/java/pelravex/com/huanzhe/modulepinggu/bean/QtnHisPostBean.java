package pelravex.com.huanzhe.modulepinggu.bean;

/**
 * Request of /phms/sys/qtn/list: the patient's records of one questionnaire type.
 */
public class QtnHisPostBean {
    private String patientId;
    private String type;

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
