/*
 * Logs the user in through one of two routes that end in the same place: phone and password, or
 * WeChat OAuth. Both routes post to /phms/auth/token, store the returned token in NimUIKit.token
 * and the preference cache, then call loginAcc to fetch the patient profile. A profile with both
 * avatar and name leads to loginyunxin, which logs into the NIM chat SDK and opens MainActivity;
 * otherwise the user is sent to BaseInfoActivity. The WeChat route is event-driven: wx sends an
 * auth request, a WXEvent brings back the code, and that code is exchanged for an access token,
 * then user info, then loginWX. The password route uses pd and the WeChat route uses
 * progressDialog; both are closed by whichever callback ends the chain.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

import pelravex.com.huanzhe.DemoCache;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.event.WXEvent;
import pelravex.com.huanzhe.nim_chat.config.preference.Preferences;
import pelravex.com.huanzhe.nim_chat.config.preference.UserPreferences;
import pelravex.com.huanzhe.response.res_info_token;
import pelravex.com.huanzhe.response.res_token;
import pelravex.com.huanzhe.wxapi.WxUser;
import pelravex.com.huanzhe.wxapi.Wxtoken;
import pelravex.com.huanzhezhongmu.R;

public class LoginActivityMy extends MyBaseActivity {
    private boolean progressShow;
    private boolean autoLogin = false;
    /**
     * WeChat-route dialog, created anew by each WXEvent and closed by the error or response
     * callbacks of the requests that follow.
     */
    ProgressDialog progressDialog;
    /**
     * Password-route dialog, created lazily and reused across attempts; failure branches in
     * loginBase and loginAcc close it, and onLoginDone closes it after the chat login.
     */
    protected ProgressDialog pd = null;
    @BindView(R.id.ed_phone)
    EditText edphone;
    @BindView(R.id.ed_pass)
    EditText edpass;
    @BindView(R.id.profile_image)
    CircleImageView avatar;
    /**
     * Trimmed inputs captured by login and read later by loginBase as request parameters.
     */
    private String currentPhone;
    private String currentPassword;
    private String HXusername;
    /**
     * Pending NIM login future; loginyunxin sets it and onLoginDone clears it.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    public static void start(Activity from) {
        Intent intent = new Intent(from, LoginActivityMy.class);
        from.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registration delivers both CloseEvent and WXEvent to the onEvent overloads below;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The static api must exist and be registered before the WeChat button can call sendReq.
        regToWX();
        // Shows the avatar URL cached from an earlier session before any login happens.
        String url = MyPreferenceManager.getInstance().getStringCache("KEY_AVATAR");
        MyUserInfoCache.getInstance().setUserAvatarTemp(this, url, avatar);

        // Any edit to the phone field wipes the password, so a password typed for one number is
        // never sent with another.
        edphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                edpass.setText(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Prefilling runs after the watcher is attached, so this setText also clears the password
        // field.
        edphone.setText(MyPreferenceManager.getInstance().getStringCache("KEY_PHONE"));
    }

    public void onEvent(CloseEvent event) {
        // Any non-zero type closes the login screen; type 0 leaves it open.
        if (event.type != 0) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // api is static, so this releases the shared instance that the next onCreate replaces.
        api.unregisterApp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is rewritten only when the cached phone differs, because setText fires the
        // watcher and would erase a password the user already typed.
        if (MyPreferenceManager.getInstance().getStringCache("KEY_PHONE") != null
                && !MyPreferenceManager.getInstance().getStringCache("KEY_PHONE").equals(edphone.getText().toString())) {
            edphone.setText(MyPreferenceManager.getInstance().getStringCache("KEY_PHONE"));
        }
        if (autoLogin) {

        }


    }

    @OnClick(R.id.btn_login)
    void login() {
        if (!NetworkUtil.isNetAvailable(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // Trimming makes whitespace-only input count as empty, so "  " fails the check below.
        currentPhone = edphone.getText().toString().trim();
        currentPassword = edpass.getText().toString().trim();
        if (TextUtils.isEmpty(currentPhone)) {
            Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(currentPassword)) {
            Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Credentials are cached before the server checks them, so a rejected attempt still
            // replaces the stored phone and password.
            MyPreferenceManager.getInstance().setStringCache("KEY_PHONE", currentPhone);
            MyPreferenceManager.getInstance().setStringCache("KEY_PASS", currentPassword);

        }
        // The dialog object is reused, but its cancel behaviour, listener and message are set
        // again on every attempt.
        if (pd == null) {
            pd = new ProgressDialog(this);
        }
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                progressShow = false;
            }
        });
        pd.setMessage(getString(R.string.Is_landing));
        pd.show();
        loginBase();

    }

    void loginBase() {
        // Success is judged by the success field of the JSON body being "0", not by the HTTP
        // status alone.
        OkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl + "/phms/auth/token")
                .addParams("username", currentPhone)
                .addParams("password", currentPassword)
                .addParams("client", "YJJK_USER")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The isFinishing check keeps dismiss from running on an activity that is
                        // already closing.
                        if (!isFinishing() && pd.isShowing()) {
                            pd.dismiss();
                        }
                        // Exception classes are compared exactly, so a subclass of any of these
                        // falls to the last branch, which shows its class name.
                        if (e.getClass().equals(UnknownHostException.class)) {
                            showTip("网络连接错误，请检查您的手机网络！");
                        } else if (e.getClass().equals(SocketTimeoutException.class)) {
                            showTip("网络连接超时！");
                        } else if (e.getClass().equals(ConnectException.class)) {
                            showTip("服务器异常！");
                        } else {
                            showTip("登录失败：" + e.getClass().getName());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG + " loginBase", "onResponse");
                        try {
                            res_token bean = new Gson().fromJson(response, res_token.class);
                            if (bean != null && TextUtils.equals(bean.getSuccess(), "0")) {
                                NimUIKit.token = bean.getData().getToken();
                                MyPreferenceManager.getInstance().setStringCache("KEY_TOKEN", bean.getData().getToken());
                                // Only the password route resets KEY_RELATIONSHIP to empty;
                                // loginWX stores the token without touching it.
                                MyPreferenceManager.getInstance().setStringCache("KEY_RELATIONSHIP", "");
                                // loginAcc adds no token parameter of its own, so it runs only
                                // after the token has been stored.
                                loginAcc();

                            } else {
                                showTip(bean.getMessage());
                                if (!isFinishing() && pd.isShowing()) {
                                    pd.dismiss();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!isFinishing() && pd.isShowing()) {
                                pd.dismiss();
                            }
                            showTip("服务器异常！");
                        }
                    }

                });


    }

    private void loginAcc() {
        // Fetches the patient profile for the stored token and uses it to choose between
        // completing the profile and logging into chat.
        MyOkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl + "/phms/acc/patient/info/token")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (!isFinishing() && pd.isShowing()) {
                            pd.dismiss();
                        }
                        if (e.getClass().equals(UnknownHostException.class)) {
                            showTip("网络连接错误，请检查您的手机网络！");
                        } else if (e.getClass().equals(SocketTimeoutException.class)) {
                            showTip("网络连接超时！");
                        } else if (e.getClass().equals(ConnectException.class)) {
                            showTip("服务器异常！");
                        } else {
                            showTip("登录失败：" + e.getClass().getName());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, response);
                        try {
                            res_info_token bean = new Gson().fromJson(response, res_info_token.class);
                            if (bean != null && TextUtils.equals(bean.getSuccess(), "0")) {
                                // The profile id becomes the chat account; DemoCache keeps it
                                // lowercased, so an id "Ab12" is stored as "ab12", and loginyunxin
                                // logs in with that form.
                                NimUIKit.setAccount(bean.getData().getId());
                                MyPreferenceManager.getInstance().setStringCache("KEY_CHAT_ID", bean.getData().getId());
                                MyPreferenceManager.getInstance().setStringCache("KEY_IDCARD", bean.getData().getIdcard());
                                DemoCache.setAccount(bean.getData().getId().toLowerCase());
                                // Both avatar and name are required; if either is null or empty,
                                // the dialog closes and BaseInfoActivity opens with isHome false,
                                // with no chat login and this screen left open beneath it.
                                if (TextUtils.isEmpty(bean.getData().getAvatar()) || TextUtils.isEmpty(bean.getData().getName())) {
                                    if (!isFinishing() && pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                    showTip("基础资料尚不完善，请您补充！");
                                    startActivity(new Intent(LoginActivityMy.this, BaseInfoActivity.class)
                                            .putExtra("isHome", false));
                                } else {
                                    //头像姓名逻辑
                                    MyPreferenceManager.getInstance().setStringCache("KEY_MYINFO_CACHE", new Gson().toJson(bean.getData()));
                                    // The profile JSON is cached before the chat login starts, so
                                    // it stays stored even if that login fails.
                                    loginyunxin();
                                }


                            } else {
                                showTip(bean.getMessage());
                                if (!isFinishing() && pd.isShowing()) {
                                    pd.dismiss();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!isFinishing() && pd.isShowing()) {
                                pd.dismiss();
                            }
                            showTip("服务器异常！");
                        }

                    }

                });

    }

    @OnClick(R.id.tx_find)
    void findpass() {
        {
            // Password recovery reuses RegistActivityMy with type 1, while reg opens RegistNew
            // with type 0.
            startActivity(new Intent(LoginActivityMy.this, RegistActivityMy.class)
                    .putExtra("type", 1));

        }
    }

    @OnClick(R.id.tx_reg)
    void reg() {
        {
            startActivity(new Intent(LoginActivityMy.this, RegistNew.class)
                    .putExtra("type", 0));

        }
    }

    @OnClick(R.id.wx_login)
    void wx() {
        // The OAuth result does not come back through this method; it arrives later as a WXEvent
        // handled by onEvent.
        if (api.isWXAppInstalled()) {
// send oauth request
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "123";
            api.sendReq(req);
        } else {
            showTip("未安装微信!");
        }

    }

    @OnClick(R.id.idCard_img)
    void idCard() {
        {
            startActivity(new Intent(LoginActivityMy.this, IdCardLoginActivity.class));

        }
    }

    /**
     * Static field: regToWX overwrites it in every onCreate, and onDestroy unregisters it.
     */
    private static IWXAPI api;

    //WXEvent返回微信登录code
    public void onEvent(WXEvent event) {
        progressDialog = ProgressDialog.show(this, "正在进行认证！", getString(R.string.dl_waiting));

        // Type 0 carries an authorization code, which is exchanged for an access token using the
        // app id and secret from SystemConfig.
        if (event.type == 0) {
            OkHttpUtils
                    .get()
                    .url("https://api.weixin.qq.com/sns/oauth2/access_token")
                    .addParams("appid", SystemConfig.WX_ID)
                    .addParams("secret", SystemConfig.WX_SEC)
                    .addParams("code", event.code)
                    .addParams("grant_type", "authorization_code")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The token is passed straight on; progressDialog stays open until
                            // getWxUserInfo or loginWX closes it.
                            Wxtoken res = new Gson().fromJson(response, Wxtoken.class);
                            getWxUserInfo(res.getAccess_token());
                        }


                    });
        } else {
            showTip("登录失败或取消！");
        }
    }

    private void regToWX() {
        Log.e("regToWX", "注册微信");
        // Creating and registering the client with the app id is what lets wx send requests
        // through it.
        api = WXAPIFactory.createWXAPI(this, SystemConfig.WX_ID, false);
        // 将该app注册到微信
        api.registerApp(SystemConfig.WX_ID);
    }

    void getWxUserInfo(String token) {
        Log.e(TAG, "getWxUserInfo");
        // Fetches the WeChat profile with the access token; its unionid, nickname and avatar URL
        // become the arguments of loginWX.
        OkHttpUtils
                .get()
                .url("https://api.weixin.qq.com/sns/userinfo")
                .addParams("openid", SystemConfig.WX_ID)
                .addParams("access_token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "getWxUserInfo: " + response);
                        WxUser res = new Gson().fromJson(response, WxUser.class);
                        // The dialog is also dismissed in loginWX's callbacks; dismissing a dialog
                        // that is already closed has no effect.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        String unid = res.getUnionid();
                        String head = res.getHeadimgurl();
                        String nick = res.getNickname();
                        Log.e(TAG, "nick=" + nick);
                        loginWX(unid, nick, head);
                    }

                });
    }

    void loginWX(final String uid, final String nick, final String url) {
        // Logs in by unionid instead of credentials, using the same token endpoint and client
        // value as loginBase.
        OkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl + "/phms/auth/token")
                .addParams("openId", uid)
                .addParams("client", "YJJK_USER")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("tast", "onResponse");
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        try {
                            res_token bean = new Gson().fromJson(response, res_token.class);
                            if (bean != null && TextUtils.equals(bean.getSuccess(), "0")) {
                                // Token handling matches loginBase, and the chain continues into
                                // the same profile check in loginAcc.
                                NimUIKit.token = bean.getData().getToken();
                                MyPreferenceManager.getInstance().setStringCache("KEY_TOKEN", bean.getData().getToken());

                                loginAcc();

                            } else {
                                showTip(bean.getMessage());
                                Log.e(TAG, "onResponse: ");

                                Log.e(TAG, "onResponse: " + bean.getMessage().contains("用户不存在"));
                                // A message containing the user-not-found text means no account is
                                // linked to this unionid yet, so BindWxPhone opens with the avatar
                                // URL, nickname and unionid.
                                if (bean.getMessage().contains("用户不存在")) {
                                    BindWxPhone.Launch(url, nick, uid, LoginActivityMy.this);
                                }

                            }
                        } catch (Exception e) {
                            // Parse failures are only logged here; the dialog was already closed
                            // at the top of onResponse.
                            e.printStackTrace();
                        }
                    }

                });


    }

    private void loginyunxin() {
        // On the password route pd is usually still showing and is reused as it is; on the WeChat
        // route it is created and shown here.
        if (pd == null) {

            pd = new ProgressDialog(this);
        }
        if (!pd.isShowing()) {
            pd.setCanceledOnTouchOutside(false);
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    progressShow = false;
                }
            });
            pd.setMessage(getString(R.string.Is_landing));
            pd.show();


        }
        // This is the lowercased id that loginAcc stored in DemoCache.
        final String account = DemoCache.getAccount();
        final String token = "123456";
        Log.e(TAG, "loginyunxin");
        // Each of the three callbacks calls onLoginDone, which clears loginRequest and closes pd,
        // whether the login succeeds or not.
        loginRequest = NimUIKit.doLogin(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e(TAG, "login success");
                onLoginDone();
                DemoCache.setAccount(account);
                // On success the account and token are saved through Preferences and the
                // notification settings are applied before MainActivity opens with "2" and this
                // screen finishes.
                saveLoginInfo(account, token);
                initNotificationConfig();
                // 进入主界面
                MainActivity.Launch(LoginActivityMy.this, "2");
                finish();


            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "yunxin errro code=" + code);
                onLoginDone();

                showTip("登录失败云信失败，错误码：" + code);

            }

            @Override
            public void onException(Throwable exception) {
                showTip("登录云信失败！");
                onLoginDone();

            }
        });
    }


    // 初始化消息提醒
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no status bar config has been saved yet, DemoCache's default is used and saved, so
        // later logins read it from UserPreferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserPass(token);
    }

    private void onLoginDone() {
        loginRequest = null;
        // The null check lets this run even if pd was never created.
        if (pd != null) {
            pd.dismiss();
        }
    }

}
