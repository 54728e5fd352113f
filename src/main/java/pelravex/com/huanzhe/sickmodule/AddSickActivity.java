/*
 * Collects a record's hospital, department, visit date, diagnosis and content from the form and
 * posts them as form parameters, together with the session token and the cached chat id as
 * username. It shows the server's msg in every parsed reply. When type is "0" it posts
 * UploadEvent(1) on the default EventBus and closes; any other type keeps the form open for
 * another try. A network error only closes the progress dialog and shows a tip.
 */
package pelravex.com.huanzhe.sickmodule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.UploadEvent;
import pelravex.com.huanzhezhongmu.R;

/**
 * Adds one medical record through /API/V2/addMedicalRecords; the list reloads on UploadEvent(1).
 */
public class AddSickActivity extends MyBaseActivity {
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    @BindView(R.id.ed_hospital) EditText edhospital;
    @BindView(R.id.ed_department) EditText eddepartment;
    @BindView(R.id.ed_visit_date) EditText edvisitdate;
    @BindView(R.id.ed_diagnosis) EditText eddiagnosis;
    @BindView(R.id.ed_content) EditText edcontent;

    @OnClick(R.id.btn_save)
    void save() {
        // Only one of diagnosis and content is required: a record with just a diagnosis passes,
        // while both empty stops before any request is sent.
        String diagnosis = eddiagnosis.getText().toString().trim();
        String content = edcontent.getText().toString().trim();
        if (TextUtils.isEmpty(diagnosis) && TextUtils.isEmpty(content)) {
            showTip("请填写诊断或病历内容！");
            return;
        }
        // The dialog opens before the request and is closed first in both callbacks, so it is
        // dismissed whatever the outcome.
        showProgressDialog("保存中,请稍后...");
        // The optional hospital, department and date fields are always sent trimmed, as empty
        // strings when left blank.
        OkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/API/V2/addMedicalRecords")
                .addParams("token", NimUIKit.token)
                .addParams("username", MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"))
                .addParams("hospital", edhospital.getText().toString().trim())
                .addParams("department", eddepartment.getText().toString().trim())
                .addParams("visitDate", edvisitdate.getText().toString().trim())
                .addParams("diagnosis", diagnosis)
                .addParams("content", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        disProgressDialog();
                        showTip("服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        disProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString yields an empty string when msg is missing. getString on
                            // type throws JSONException instead, and that exception is only
                            // printed, so a reply without a type leaves the screen open.
                            showTip(jsonObject.optString("msg"));
                            if ("0".equals(jsonObject.getString("type"))) {
                                EventBus.getDefault().post(new UploadEvent(1));
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sick);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
