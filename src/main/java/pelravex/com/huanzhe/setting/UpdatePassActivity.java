/*
 * Password-change screen that validates three trimmed fields and, if they pass, posts a JSON body
 * with the NIM account id, the old password and the new one. A response whose success field is "0"
 * shows a confirmation and closes the screen; any other value shows the server's message. A
 * network failure shows a generic error, and an unparseable response only prints a stack trace,
 * leaving the screen open.
 */
package pelravex.com.huanzhe.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.setting.bean.UpdatePassPostBean;
import pelravex.com.huanzhezhongmu.R;

public class UpdatePassActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.ed_old_pass)
    EditText ed_old;
    @BindView(R.id.ed_first_pass)
    EditText fir_pass;
    @BindView(R.id.ed_sec_pass)
    EditText sec_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpass);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Checks run in order: old empty, new empty, confirmation empty, then mismatch, and only the
     * first failure is shown. Because of trim, " abc " and "abc" count as equal, and a field of
     * only spaces counts as empty.
     */
    @OnClick(R.id.btn_confirm) void updatepass(){
        String old = ed_old.getText().toString().trim();
        String pass1 = fir_pass.getText().toString().trim();
        String pass2 = sec_pass.getText().toString().trim();
        if (TextUtils.isEmpty(old)){
            showTip("请您填写初始密码");
        }else if (TextUtils.isEmpty(pass1)){
            showTip("请您填写新密码");
        }else if (TextUtils.isEmpty(pass2)){
            showTip("请您确认新密码");
        }else if (!pass1.equals(pass2)){
            showTip("两次输入密码不一致");
        }else {
            UpdatePassPostBean updatePassPostBean = new UpdatePassPostBean();
            // The account id comes from NimUIKit.getAccount().
            updatePassPostBean.setId(NimUIKit.getAccount());
            updatePassPostBean.setOldPassword(old);
            updatePassPostBean.setPassword(pass1);
            // Sends the bean serialized by Gson as the raw request body.
            MyOkHttpUtils.postString()
                    .url(SystemConfig.BaseUrl+"/phms/acc/patient/password/update")
                    .content(new Gson().toJson(updatePassPostBean))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            // A transport failure leaves the screen open with a generic error.
                            showTip("修改失败，服务器异常！");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e(TAG, response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // org.json getString coerces non-string values, so a numeric 0
                                // becomes "0". A missing key throws JSONException, which reaches
                                // the catch below, so no tip is shown.
                                String success = jsonObject.getString("success");
                                String message = jsonObject.getString("message");
                                // A success value of "0" is the only case that closes the screen.
                                if ("0".equals(success)){
                                    showTip("密码修改成功！");
                                    finish();
                                }else {
                                    showTip(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
