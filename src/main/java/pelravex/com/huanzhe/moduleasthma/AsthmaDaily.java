/*
 * Records asthma diary entries and reloads them from the server. onCreate binds the views, then
 * calls getData. save checks the peak-flow field, builds a PingguFormInNet and hands it to
 * QtnSavePostBean.save along with a callback that clears both inputs and calls getData again.
 * getData posts the patient id and record type to the list endpoint, parses each record's embedded
 * JSON and replaces the ListView's rows.
 */
package pelravex.com.huanzhe.moduleasthma;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modulepinggu.PingguHis;
import pelravex.com.huanzhe.modulepinggu.bean.PingguFormInNet;
import pelravex.com.huanzhe.modulepinggu.bean.QtnHisBean;
import pelravex.com.huanzhe.modulepinggu.bean.QtnHisPostBean;
import pelravex.com.huanzhe.modulepinggu.bean.QtnSavePostBean;
import pelravex.com.huanzhezhongmu.R;

/**
 * Asthma diary: each entry (peak flow and symptoms or medication) is saved as a type-5 record;
 * the entries so far are listed newest first.
 */
public class AsthmaDaily extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.ed_pef)
    EditText edpef;
    @BindView(R.id.ed_symptom)
    EditText edsymptom;
    @BindView(R.id.listview)
    ListView listView;

    /**
     * Pattern for each row's timestamp, to the minute. It is used for every row built in getData.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asthma_daily);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This must follow ButterKnife.bind, because the response handler writes to listView.
        getData();
    }

    @OnClick(R.id.btn_save)
    void save() {
        // Only the peak-flow field is required; an empty symptom field is stored as an empty
        // result string.
        if (TextUtils.isEmpty(edpef.getText().toString().trim())) {
            showTip("请填写峰流速值！");
            return;
        }
        PingguFormInNet form = new PingguFormInNet();
        // Saving and listing use the same type constant, so a saved entry appears in the next
        // getData.
        form.type = PingguHis.XIAOCHUAN;
        form.value = edpef.getText().toString().trim();
        form.result = edsymptom.getText().toString().trim();
        // The callback clears both inputs and reloads the list; when it runs is up to
        // QtnSavePostBean.save.
        QtnSavePostBean.save(this, form, new Runnable() {
            @Override
            public void run() {
                edpef.setText("");
                edsymptom.setText("");
                getData();
            }
        });
    }

    void getData() {
        QtnHisPostBean postBean = new QtnHisPostBean();
        // The patient is identified by the cached chat id, the same key the other screens use.
        postBean.setPatientId(MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"));
        // Concatenating with "" turns the int constant into its decimal string, which is the form
        // the request expects.
        postBean.setType("" + PingguHis.XIAOCHUAN);
        MyOkHttpUtils.postString()
                .url(SystemConfig.BaseUrl + "/phms/sys/qtn/list")
                .content(new Gson().toJson(postBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showTip("服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        QtnHisBean bean = new Gson().fromJson(response, QtnHisBean.class);
                        // Any code other than "0" shows the server message and leaves the current
                        // list unchanged.
                        if (!"0".equals(bean.getSuccess())) {
                            showTip(bean.getMessage());
                            return;
                        }
                        List<String> rows = new ArrayList<>();
                        for (QtnHisBean.Data d : bean.getData()) {
                            // Each record's content is itself a JSON string holding a
                            // PingguFormInNet, so it is parsed a second time.
                            PingguFormInNet f = new Gson().fromJson(d.getContent(), PingguFormInNet.class);
                            // Inserting at index 0 reverses the server's order. A row is the
                            // formatted time, the value with "L/min", and the symptom text on a
                            // second line.
                            rows.add(0, format.format(new Date(f.mills)) + "  峰流速 " + f.value + " L/min\n" + f.result);
                        }
                        // A new adapter replaces the old one on each load, so reloading never
                        // duplicates rows.
                        listView.setAdapter(new ArrayAdapter<>(AsthmaDaily.this, android.R.layout.simple_list_item_1, rows));
                    }
                });
    }
}
