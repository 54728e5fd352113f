/*
 * Two steps share the phone field. getSMS asks the SMS endpoint to send a code to the entered
 * number and locks its button for a 60-second countdown. sub posts the number and the typed code
 * as a patient update. On a "0" success code, sub stores the new phone in the preference cache and
 * in any cached user info, then closes. sub checks only that both fields are filled, not that a
 * code was requested first.
 */
package pelravex.com.huanzhe.modulechat.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.ApiService;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfo;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.moudleaccount.bean.SMSPostBean;
import pelravex.com.huanzhe.nim_chat.bridge_custom.bean.PatientInfoPostBean;
import pelravex.com.huanzhe.util.Base64Util;
import pelravex.com.huanzhe.util.RsaUitl;
import pelravex.com.huanzhezhongmu.R;

/**
 * Changes the bound phone: SMS code for the new number, then the patient update.
 */
public class ChangePhoneNumActivity extends MyBaseActivity {
    /**
     * Read as the phone number by both getSMS and sub.
     */
    @BindView(R.id.idcard_ed)
    EditText phone_ed;
    @BindView(R.id.yan_zheng_ma)
    EditText yan_zheng_ma;
    @BindView(R.id.get_yan)
    Button get_yan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_num);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.get_yan)
    void getSMS() {
        String phone = phone_ed.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showTip("请输入手机号！");
            return;
        }
        try {
            SMSPostBean smsPostBean = new SMSPostBean();
            smsPostBean.setMobile(phone);
            // The type field carries RsaUitl.getData of the phone, RSA-encrypted with the bundled
            // public key and then Base64-encoded. A failure here lands in the outer catch before
            // the button is disabled, so it stays usable.
            smsPostBean.setType(Base64Util.encode(RsaUitl.encryptByPublicKey(RsaUitl.getData(phone), Base64Util.decode(RsaUitl.publickey))));
            smsPostBean.setClientType("YJJK_USER");
            // Disabled before the request so that a second tap cannot ask again; each failure path
            // below re-enables it.
            get_yan.setEnabled(false);
            MyOkHttpUtils.postString().url(SystemConfig.BaseUrl + "/phms/sys/common/sms")
                    .content(new Gson().toJson(smsPostBean)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showTip("服务器错误，发送验证码失败！");
                    get_yan.setEnabled(true);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if ("0".equals(jsonObject.getString("success"))) {
                            // Counts down 60000 ms in 1000 ms ticks. The label shows whole seconds
                            // left; for example, 45300 ms gives 45.
                            new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    get_yan.setText(millisUntilFinished / 1000 + "秒后点击重发");
                                }

                                @Override
                                public void onFinish() {
                                    // After a successful send, only the end of the timer restores
                                    // the button.
                                    get_yan.setText("获取验证码");
                                    get_yan.setEnabled(true);
                                }
                            }.start();
                        } else {
                            showTip(jsonObject.getString("message"));
                            get_yan.setEnabled(true);
                        }
                    } catch (Exception e) {
                        get_yan.setEnabled(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the screen from the layout's own back area.
     */
    @OnClick(R.id.left_layout)
    void back() {
        finish();
    }

    @OnClick(R.id.bang_ding_card)
    void sub() {
        final String phone = phone_ed.getText().toString().trim();
        // Phone is checked first, then the code; the first empty field shows its tip and nothing
        // is sent.
        if (TextUtils.isEmpty(phone)) {
            showTip("手机号不能为空！");
        } else if (TextUtils.isEmpty(yan_zheng_ma.getText().toString().trim())) {
            showTip("请输入验证码！");
        } else {
            final String username = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
            PatientInfoPostBean patientInfoPostBean = new PatientInfoPostBean();
            // The patient is the cached chat id, and the code is sent together with the new phone.
            patientInfoPostBean.setId(username);
            patientInfoPostBean.setPhone(phone);
            patientInfoPostBean.setCode(yan_zheng_ma.getText().toString().trim());
            MyOkHttpUtils.postString().url(SystemConfig.BaseUrl + ApiService.updateInfo)
                    .content(new Gson().toJson(patientInfoPostBean)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport failure leaves both caches unchanged and the screen open.
                    showTip("绑定失败，请重试！");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The server message is shown on success and on failure alike.
                        showTip(jsonObject.getString("message"));
                        if ("0".equals(jsonObject.getString("success"))) {
                            // Both caches take the new phone only after a "0" code; user info
                            // changes only if an entry is already cached.
                            MyPreferenceManager.getInstance().setStringCache("KEY_PHONE", phone);
                            MyUserInfo info = MyUserInfoCache.getInstance().getUserInfo(username);
                            if (info != null) {
                                info.phone = phone;
                            }
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
