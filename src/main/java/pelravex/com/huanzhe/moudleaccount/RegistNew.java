/*
 * Runs one of three account flows, chosen by the Intent's type, which selects both the title and
 * the endpoint. getSMS asks the server for a code. sure posts the phone and code with either a
 * password or the WeChat data. On success it starts a chain: loginBase gets a token, and loginAcc
 * loads the patient. loginAcc then either sends the user to complete a profile or logs in to NIM
 * through loginyunxin, which opens the main screen. Every request goes through Cb, which turns a
 * failed or non-"0" answer into a tip and closes the progress dialog.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

import pelravex.com.huanzhe.DemoCache;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.moudleaccount.bean.SMSPostBean;
import pelravex.com.huanzhe.nim_chat.config.preference.Preferences;
import pelravex.com.huanzhe.response.res_info_token;
import pelravex.com.huanzhe.response.res_token;
import pelravex.com.huanzhe.util.Base64Util;
import pelravex.com.huanzhe.util.RsaUitl;
import pelravex.com.huanzhezhongmu.R;

/**
 * Phone, SMS code and password for extra "type" 0 (register), 1 (find password) or 2 (bind a
 * WeChat user, see BindWxPhone); then logs in through token, patient info and NIM.
 */
public class RegistNew extends MyBaseActivity {
    /**
     * Indexed by type, as TITLES is: 0 register, 1 password reset, 2 WeChat bind. A type outside 0
     * to 2 throws when either array is read.
     */
    private static final String[] PATHS = {"/phms/acc/patient/register", "/phms/acc/patient/password/reset", "/phms/acc/patient/bind/wx"};
    private static final String[] TITLES = {"注册", "找回密码", "绑定手机号"};
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_pass)
    EditText edPass;
    /**
     * Read once in onCreate. It picks the endpoint, which fields are sent and how the token is
     * requested.
     */
    private int type;
    /**
     * Kept from sure for loginBase, which logs in with the same phone and password.
     */
    private String phone;
    private String pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        titleBar.setTitle(TITLES[type]);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The WeChat flow sends no password, so the field is hidden and sure skips its check.
        if (type == 2) {
            edPass.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.get_yan)
    void getSMS() {
        String userphone = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userphone)) {
            showTip("请输入手机号！");
            return;
        }
        try {
            SMSPostBean smsPostBean = new SMSPostBean();
            smsPostBean.setMobile(userphone);
            // The phone number is RSA-encrypted with the bundled public key and Base64-encoded
            // into the type field, next to the plain number.
            smsPostBean.setType(Base64Util.encode(RsaUitl.encryptByPublicKey(RsaUitl.getData(userphone), Base64Util.decode(RsaUitl.publickey))));
            smsPostBean.setClientType("YJJK_USER");
            // Shown after the encryption; the catch below also closes it in case building or
            // sending the request throws.
            showProgressDialog("正在发送验证码...");
            MyOkHttpUtils.postString()
                    .url(SystemConfig.BaseUrl + "/phms/sys/common/sms")
                    .content(new Gson().toJson(smsPostBean))
                    .build()
                    .execute(new Cb() {
                        @Override
                        void done(String response) {
                            disProgressDialog();
                            showTip("验证码已发送");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            disProgressDialog();
        }
    }

    @OnClick(R.id.btn_regist)
    void sure() {
        phone = edPhone.getText().toString().trim();
        pass = edPass.getText().toString().trim();
        String code = edCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showTip("请输入手机号！");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showTip("请输入验证码！");
            return;
        }
        if (type != 2 && TextUtils.isEmpty(pass)) {
            showTip("请输入密码！");
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post().url(SystemConfig.BaseUrl + PATHS[type])
                .addParams("phone", phone).addParams("code", code);
        // The WeChat id, nickname and head image URL come from the extras that BindWxPhone.Launch
        // puts in the Intent.
        if (type == 2) {
            builder.addParams("openId", getIntent().getStringExtra("uid"))
                    .addParams("nickname", getIntent().getStringExtra("nick"))
                    .addParams("avatar", getIntent().getStringExtra("url"));
        } else {
            builder.addParams("password", pass);
        }
        showProgressDialog("正在提交...");
        // The progress dialog stays up through the whole login chain. Only fail, the
        // incomplete-profile branch or a NIM success closes it.
        builder.build().execute(new Cb() {
            @Override
            void done(String response) {
                MyPreferenceManager.getInstance().setStringCache("KEY_PHONE", phone);
                // Stored for type 2 as well, where pass is the hidden field's text and may be
                // empty.
                MyPreferenceManager.getInstance().setStringCache("KEY_PASS", pass);
                loginBase();
            }
        });
    }

    private void loginBase() {
        PostFormBuilder builder = OkHttpUtils.post().url(SystemConfig.BaseUrl + "/phms/auth/token").addParams("client", "YJJK_USER");
        // The WeChat flow asks for a token by openId; the other flows ask by phone and password.
        if (type == 2) {
            builder.addParams("openId", getIntent().getStringExtra("uid"));
        } else {
            builder.addParams("username", phone).addParams("password", pass);
        }
        builder.build().execute(new Cb() {
            @Override
            void done(String response) {
                res_token bean = new Gson().fromJson(response, res_token.class);
                // The same token goes to NimUIKit.token for this session and into the cache.
                NimUIKit.token = bean.getData().getToken();
                MyPreferenceManager.getInstance().setStringCache("KEY_TOKEN", bean.getData().getToken());
                // The relationship cache is reset to empty for the newly logged-in account.
                MyPreferenceManager.getInstance().setStringCache("KEY_RELATIONSHIP", "");
                loginAcc();
            }
        });
    }

    private void loginAcc() {
        MyOkHttpUtils.post().url(SystemConfig.BaseUrl + "/phms/acc/patient/info/token").build().execute(new Cb() {
            @Override
            void done(String response) {
                res_info_token.DataBean data = new Gson().fromJson(response, res_info_token.class).getData();
                NimUIKit.setAccount(data.getId());
                MyPreferenceManager.getInstance().setStringCache("KEY_CHAT_ID", data.getId());
                MyPreferenceManager.getInstance().setStringCache("KEY_IDCARD", data.getIdcard());
                // DemoCache keeps the id in lower case, and loginyunxin logs in to NIM with that
                // form.
                DemoCache.setAccount(data.getId().toLowerCase());
                // A missing avatar or name sends the user to BaseInfoActivity with isHome false.
                // That ends the chain without a NIM login, and KEY_MYINFO_CACHE is not written.
                if (TextUtils.isEmpty(data.getAvatar()) || TextUtils.isEmpty(data.getName())) {
                    disProgressDialog();
                    showTip("基础资料尚不完善，请您补充！");
                    startActivity(new Intent(RegistNew.this, BaseInfoActivity.class).putExtra("isHome", false));
                    finish();
                } else {
                    MyPreferenceManager.getInstance().setStringCache("KEY_MYINFO_CACHE", new Gson().toJson(data));
                    loginyunxin();
                }
            }
        });
    }

    private void loginyunxin() {
        final String account = DemoCache.getAccount();
        // Every account uses the same fixed NIM password, which is also saved to Preferences on
        // success.
        NimUIKit.doLogin(new LoginInfo(account, "123456"), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                disProgressDialog();
                Preferences.saveUserAccount(account);
                Preferences.saveUserPass("123456");
                // CloseEvent(1) is posted on EventBus before the main screen opens; then this
                // screen finishes.
                EventBus.getDefault().post(new CloseEvent(1));
                MainActivity.Launch(RegistNew.this, "2");
                finish();
            }

            @Override
            public void onFailed(int code) {
                fail("登录云信失败，错误码：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                fail("登录云信失败！");
            }
        });
    }

    /**
     * The common end of every failed step: closes the progress dialog and shows the message.
     */
    private void fail(String message) {
        disProgressDialog();
        showTip(message);
    }

    /** Hands a /phms answer with success "0" to done, else shows its message. */
    abstract class Cb extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A network or HTTP failure ends the chain with a generic server error.
            fail("服务器异常！");
        }

        @Override
        public void onResponse(String response, int id) {
            // Every answer is read as res_token only for its success and message fields. done gets
            // the raw text and parses it into its own type.
            res_token bean = new Gson().fromJson(response, res_token.class);
            if ("0".equals(bean.getSuccess())) {
                done(response);
            } else {
                fail(bean.getMessage());
            }
        }

        abstract void done(String response);
    }
}
