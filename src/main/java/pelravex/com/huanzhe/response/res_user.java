package pelravex.com.huanzhe.response;

import com.netease.nim.uikit.an_yihuxibridge.MyUserInfo;

/**
 * Answer of /API/V2.1/selectUserInfoByUsername: type ("0" = ok), msg and the user's info.
 */
public class res_user {
    public String type;
    public String msg;
    public MyUserInfo info;
}
