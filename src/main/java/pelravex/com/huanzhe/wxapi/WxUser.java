/*
 * Read-only holder whose three private fields are filled only by deserialization, since it has no
 * setters or constructor.
 */
package pelravex.com.huanzhe.wxapi;

/**
 * Answer of WeChat's sns/userinfo.
 */
public class WxUser {
    private String unionid;
    private String headimgurl;
    private String nickname;

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }
}
