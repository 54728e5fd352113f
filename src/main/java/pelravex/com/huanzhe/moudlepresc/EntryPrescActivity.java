/*
 * Shows a form for a medicine's name, dose, unit and times. On save it posts these, trimmed,
 * together with the patient id from the preference cache, to addPrescription. The server's message
 * is always shown. The screen closes only when the reply's success field is "0"; otherwise the
 * form stays open with its input intact.
 */
package pelravex.com.huanzhe.moudlepresc;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * Medication entry: a medicine, its dose and the times of day to take it, from today on.
 */
public class EntryPrescActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.ed_medicine_name)
    EditText edName;
    @BindView(R.id.ed_dosage)
    EditText edDosage;
    @BindView(R.id.ed_unit)
    EditText edUnit;
    @BindView(R.id.ed_times)
    EditText edTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_presc);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Bound to the save button by the generated binding. The fields are sent as typed and trimmed,
     * with no local check, so an empty field goes out as an empty string.
     */
    @OnClick(R.id.btn_presc_save)
    void save() {
        // patientId is read from the cache key KEY_CHAT_ID on every save, so it follows whichever
        // account is logged in at that moment.
        MyOkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/med/addPrescription")
                .addParams("patientId", MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"))
                .addParams("medicineName", edName.getText().toString().trim())
                .addParams("dosage", edDosage.getText().toString().trim())
                .addParams("unit", edUnit.getText().toString().trim())
                .addParams("times", edTimes.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    // A transport failure shows a generic server-error tip and keeps the form
                    // open.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showTip("服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that is not JSON, or that lacks message or success, lands in the
                        // catch: it is only logged and the user sees nothing.
                        try {
                            JSONObject json = new JSONObject(response);
                            showTip(json.getString("message"));
                            // The tip is shown before finish, so the message still appears as the
                            // screen closes.
                            if ("0".equals(json.getString("success"))) finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
