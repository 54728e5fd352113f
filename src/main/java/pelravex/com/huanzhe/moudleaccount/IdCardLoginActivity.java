/*
 * Signs a user in with an ID card number and password through three chained steps: a token
 * request, an account-info request, then a NIM SDK login, each started from the previous step's
 * success callback. Input is checked for emptiness, network availability and a 15- or 18-character
 * ID format before the shared progress dialog pd is shown. Failures after that dismiss pd and show
 * a tip; the HTTP steps dismiss it only while the activity is not finishing. Each step stores its
 * results in MyPreferenceManager, NimUIKit and DemoCache, so later steps read what earlier ones
 * wrote. Only a successful SDK login launches MainActivity and finishes this screen.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import pelravex.com.huanzhe.DemoCache;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.nim_chat.config.preference.Preferences;
import pelravex.com.huanzhe.nim_chat.config.preference.UserPreferences;
import pelravex.com.huanzhe.response.res_info_token;
import pelravex.com.huanzhe.response.res_token;
import pelravex.com.huanzhezhongmu.R;

/**
 * 使用身份证号码登录
 */

public class IdCardLoginActivity extends MyBaseActivity {

    @BindView(R.id.profile_image)
    CircleImageView avatar;
    @BindView(R.id.title_bar)
    EaseTitleBar title_bar;
    @BindView(R.id.ed_idcard_num)
    EditText ed_idcard_num;
    @BindView(R.id.ed_idcard_pass)
    EditText ed_idcard_pass;
    /**
     * Holds the pending NIM login started in loginyunxin; onLoginDone sets it back to null once
     * the SDK answers.
     */
    private AbortableFuture<LoginInfo> loginRequest;// 登录请求
    /**
     * Cleared by the dialog's cancel listener when the user backs out of pd.
     */
    private boolean progressShow;
    /**
     * Created on first use in login or loginyunxin and reused across all three steps; the HTTP
     * callbacks call pd.isShowing() without a null check, so they depend on login having created
     * it first.
     */
    protected ProgressDialog pd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before title_bar and avatar are used, since those fields stay null
        // until ButterKnife.bind runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_login);
        ButterKnife.bind(this);
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the avatar URL cached under KEY_AVATAR by an earlier session.
        String url = MyPreferenceManager.getInstance().getStringCache("KEY_AVATAR");
        MyUserInfoCache.getInstance().setUserAvatarTemp(this, url, avatar);
    }

    @OnClick(R.id.btn_idcard_login)
    void login() {
        // Runs from the login button. Checks go in order: empty number, empty password, network,
        // then ID format, and each failure returns before the dialog or any request starts.
        String num = ed_idcard_num.getText().toString();
        String pwd = ed_idcard_pass.getText().toString();

        if (TextUtils.isEmpty(num)) {
            showTip("身份证号不能为空");
        } else if (TextUtils.isEmpty(pwd)) {
            showTip("密码不能为空");
        } else {
            if (!NetworkUtil.isNetAvailable(this)) {
                Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextUtils.isEmpty(num)) {

                if (num.length() == 15) {
                    Log.e("no", "长度 ：" + String.valueOf(num.length()) + "    " + num);
                    // 15 characters: a nonzero digit, seven more digits, a month (0 then a digit,
                    // or 10 to 12), a two-digit day and three digits, so 1+7+2+2+3 = 15 digits
                    // with no check character.
                    Pattern p = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
                    Matcher strMachter = p.matcher(num);
                    if (strMachter.matches()) {
                        Log.e("sure", num);
                    } else {
                        // Dismisses pd if it is showing before the format error is reported.
                        if (!this.isFinishing()) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                        }
                        Toast.makeText(this, "身份证格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }

                } else if (num.length() == 18) {
                    Log.e("no", "长度 ：" + String.valueOf(num.length()) + "    " + num);
                    // 18 characters: a nonzero digit and five digits, a four-digit year starting 1
                    // to 9, month, day, three digits, then a digit or X/x, so 6+4+2+2+3+1 = 18.
                    Pattern p = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$");
                    Matcher strMachter = p.matcher(num);
                    if (strMachter.matches()) {
                        Log.e("sure", num);
                    } else {
                        if (!this.isFinishing()) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                        }
                        Toast.makeText(this, "身份证格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Any other length, for example 16 or 17 characters, is rejected without a
                    // pattern check.
                    Toast.makeText(this, "身份证格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }

            }
            // The same dialog is reused across attempts; its cancel listener and message are set
            // again before each show.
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
            // pd stays up until a later step fails or the SDK login finishes.
            loginBase(num, pwd);
        }
    }

    // 登录接口
    void loginBase(String idcardNum, String pwd) {
        // Sends the ID number as username with the fixed client value YJJK_USER; a success field
        // of "0" means a token was issued.
        OkHttpUtils.post().url(SystemConfig.BaseUrl + "/phms/auth/token")
                .addParams("username", idcardNum)
                .addParams("password", pwd)
                .addParams("client", "YJJK_USER")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // pd is touched only while the activity is alive; the tip below is shown
                        // either way.
                        if (!IdCardLoginActivity.this.isFinishing()) {
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                        }
                        // Exact class comparison, so a subclass of these exceptions gets the
                        // generic message with its class name.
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
                        // 响应中含有token，不写入日志
                        Log.e(TAG + " loginBase", "response received");

                        try {
                            res_token bean = new Gson().fromJson(response, res_token.class);
                            // A null bean, as Gson returns for an empty body, skips this branch
                            // and throws at getMessage below, landing in the catch with the
                            // server-error tip.
                            if (bean != null && TextUtils.equals(bean.getSuccess(), "0")) {
                                // The token goes both into NimUIKit.token for this process and
                                // into preferences under KEY_TOKEN; KEY_RELATIONSHIP is reset to
                                // an empty string before the account lookup.
                                NimUIKit.token = bean.getData().getToken();
                                MyPreferenceManager.getInstance().setStringCache("KEY_TOKEN", bean.getData().getToken());

                                MyPreferenceManager.getInstance().setStringCache("KEY_RELATIONSHIP", "");
                                // Success continues to the account lookup with pd still showing.
                                loginAcc();
                            } else {
                                showTip(bean.getMessage());
                                if (!IdCardLoginActivity.this.isFinishing()) {
                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors or a missing data object end here with a generic
                            // server-error tip.
                            e.printStackTrace();
                            if (!IdCardLoginActivity.this.isFinishing()) {
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                            }
                            showTip("服务器异常！");
                        }
                    }
                });
    }

    // 根据token查询用户信息--ACC db
    private void loginAcc() {
        // Second step, started only from loginBase's success after the token has been stored.
        MyOkHttpUtils.post().url(SystemConfig.BaseUrl + "/phms/acc/patient/info/token")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (!IdCardLoginActivity.this.isFinishing()) {
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                        }
                        // Same exception-to-tip mapping as in loginBase.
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
                                // The returned id becomes the NIM account and KEY_CHAT_ID;
                                // DemoCache keeps a lower-cased copy, so "AB12" is stored as
                                // "ab12", and loginyunxin signs in with that copy.
                                NimUIKit.setAccount(bean.getData().getId());
                                MyPreferenceManager.getInstance().setStringCache("KEY_CHAT_ID", bean.getData().getId());
                                MyPreferenceManager.getInstance().setStringCache("KEY_IDCARD", bean.getData().getIdcard());
                                MyPreferenceManager.getInstance().setStringCache("KEY_PHONE",bean.getData().getPhone());

                                DemoCache.setAccount(bean.getData().getId().toLowerCase());



                                // An empty avatar or name stops the chain: pd is dismissed and
                                // BaseInfoActivity opens with isHome false, while this activity
                                // stays open and no NIM login happens.
                                if (TextUtils.isEmpty(bean.getData().getAvatar()) || TextUtils.isEmpty(bean.getData().getName())) {
                                    if (!IdCardLoginActivity.this.isFinishing()) {
                                        if (pd.isShowing()) {
                                            pd.dismiss();
                                        }
                                    }
                                    showTip("基础资料尚不完善，请您补充！");
                                    startActivity(new Intent(IdCardLoginActivity.this, BaseInfoActivity.class).putExtra("isHome", false));
                                } else {
                                    // With the profile complete, the chain goes on to the third
                                    // step.
                                    loginyunxin();
                                }
                            } else {
                                showTip(bean.getMessage());
                                if (!IdCardLoginActivity.this.isFinishing()) {
                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!IdCardLoginActivity.this.isFinishing()) {
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                            }
                            showTip("服务器异常！");
                        }


                    }
                });
    }

    // 云信账号登录
    private void loginyunxin() {
        // pd is normally already showing from login, so it is set up and shown only when it is
        // not.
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

        // Signs in with the lower-cased id saved by loginAcc and a fixed password string.
        String account = DemoCache.getAccount();
        Log.e(TAG, "loginyunxin");
        Log.e(TAG, "loginyunxin account=" + account);
        Log.e(TAG, "loginyunxin");
        final String password = "123456";
        // 登录
        loginRequest = NimUIKit.doLogin(new LoginInfo(account, password), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {

                Log.e(TAG, "login success");

                // On success pd is dismissed, the same account is stored again, account and
                // password are saved to Preferences, notification settings are applied, then
                // MainActivity starts with "1" and this screen finishes.
                onLoginDone();
                DemoCache.setAccount(account);
                saveLoginInfo(account, password);
                // 初始化消息提醒
                initNotificationConfig();
                MainActivity.Launch(IdCardLoginActivity.this, "1");
                finish();

            }

            @Override
            public void onFailed(int code) {
                // The failure paths only dismiss pd and show a tip, which leaves the user on this
                // screen to try again.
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

    /**
     * Applies the saved notification toggle, then the saved status-bar config; when none is saved,
     * DemoCache's config is used and written back, so a later login finds it saved.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * The token argument is stored through saveUserPass; loginyunxin passes the NIM password here.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserPass(token);
    }

    /**
     * Dismisses pd without the isShowing and isFinishing checks that the HTTP callbacks use.
     */
    private void onLoginDone() {
        loginRequest = null;
        if (pd != null) {
            pd.dismiss();
        }
    }
}
