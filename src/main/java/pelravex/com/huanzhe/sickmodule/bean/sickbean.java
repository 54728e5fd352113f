package pelravex.com.huanzhe.sickmodule.bean;

import android.text.TextUtils;

/**
 * One medical record of /API/V2/medicalRecordsList.
 */
public class sickbean {
    public String id;
    public String hospital;
    public String department;
    public String diagnosis;
    public String content;
    public String visitDate;
    public String createTime;

    /** A record without a visit date shows the day it was written. */
    public void fixData() {
        if (TextUtils.isEmpty(visitDate) && createTime != null) {
            visitDate = createTime.length() > 10 ? createTime.substring(0, 10) : createTime;
        }
    }
}
