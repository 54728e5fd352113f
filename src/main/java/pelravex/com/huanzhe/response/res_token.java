/*
 * Read-only view of the /phms/auth/token reply, with the token one level down in DataBean. No
 * setter or constructor fills the fields, so they are set only when the JSON is deserialized into
 * this class.
 */
package pelravex.com.huanzhe.response;

/**
 * Answer of /phms/auth/token: success ("0" = ok), message and the access token.
 */
public class res_token {
    private String success;
    private String message;
    private DataBean data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
