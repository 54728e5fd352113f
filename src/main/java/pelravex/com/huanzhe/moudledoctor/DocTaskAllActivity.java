/*
 * Lists the cached member's prescriptions, fetched once in onCreate, as plain two-line rows. A
 * successful reply with the string "0" is turned into one text row per medicine and shown through
 * a simple ArrayAdapter. A failure shows the server message or a server-error tip, and the list is
 * left as it was.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.moudlepresc.BeanPrescTask;
import pelravex.com.huanzhezhongmu.R;

/**
 * My tasks: every medication the active member is to take, with its times and dates.
 */
public class DocTaskAllActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.list_task)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_task_all);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request runs only on creation, so returning to this page does not refresh the list.
        MyOkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/med/getPrescriptionList")
                .addParams("patientId", MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showTip("服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BeanPrescTask res = new Gson().fromJson(response, BeanPrescTask.class);
                        // success is compared as a string, so only "0" fills the list; anything
                        // else shows the server's message.
                        if (!"0".equals(res.getSuccess())) {
                            showTip(res.getMessage());
                            return;
                        }
                        List<String> rows = new ArrayList<>();
                        for (BeanPrescTask.InfoBean p : res.getData()) {
                            // Line one is name, two spaces, then dosage and unit run together;
                            // line two is times and the date range. For example, 5 + "mg" gives
                            // "5mg". A null endDate leaves an open range such as "2024-01-01 ~ ";
                            // other fields are concatenated as they are.
                            rows.add(p.medicineName + "  " + p.dosage + p.unit + "\n" + p.times + "  "
                                    + p.startDate + " ~ " + (p.endDate == null ? "" : p.endDate));
                        }
                        // A new adapter replaces any earlier content, using Android's built-in
                        // single-text-row layout.
                        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                    }
                });
    }
}
