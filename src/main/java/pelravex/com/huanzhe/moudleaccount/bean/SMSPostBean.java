package pelravex.com.huanzhe.moudleaccount.bean;

/**
 * Body of /phms/sys/common/sms: the phone, its RSA-encrypted form (type) and the client type.
 */
public class SMSPostBean {
    private String mobile;
    private String type;
    private String clientType;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
