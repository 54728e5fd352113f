/*
 * Holds only the success flag and the server's message text from the create reply.
 */
package pelravex.com.huanzhe.moudleaccount.bean;

/**
 * Reply of /phms/acc/patient/create.
 */
public class ResidentBean {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
