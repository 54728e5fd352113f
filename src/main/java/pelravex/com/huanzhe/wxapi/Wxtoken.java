/*
 * Keeps only access_token, filled by deserialization and read through its getter.
 */
package pelravex.com.huanzhe.wxapi;

/**
 * Answer of WeChat's sns/oauth2/access_token.
 */
public class Wxtoken {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
