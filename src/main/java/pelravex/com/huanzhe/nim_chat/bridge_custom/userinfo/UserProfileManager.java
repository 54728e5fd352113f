package pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.ApiService;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.nim_chat.bridge_custom.bean.PatientInfoPostBean;

/**
 * Sends the patient's profile to the server: the avatar file and the profile fields.
 */
public class UserProfileManager {
    private static final UserProfileManager instance = new UserProfileManager();

    public static UserProfileManager getInstance() {
        return instance;
    }

    /** Multipart upload of a picture; the reply's data[0].path names it on the server. */
    public void uploadUserAvatar(File file, String fileName, String token, StringCallback callback) {
        OkHttpUtils.post().url(SystemConfig.BaseUrl + "/phms/sys/file/upload")
                .addHeader("Authorization", token)
                .addFile("file", fileName, file)
                .build().execute(callback);
    }

    /** Updates name, avatar and ID card of a patient; the four middle values are not sent (callers pass ""). */
    public void uppatientInfo(String id, String nick, String avatar, String p4, String p5, String p6, String p7,
                              String idcard, StringCallback callback) {
        PatientInfoPostBean bean = new PatientInfoPostBean();
        bean.setId(id);
        bean.setName(nick);
        bean.setAvatar(avatar);
        bean.setIdcard(idcard);
        MyOkHttpUtils.postString().url(SystemConfig.BaseUrl + ApiService.updateInfo)
                .content(new Gson().toJson(bean))
                .build().execute(callback);
    }
}
