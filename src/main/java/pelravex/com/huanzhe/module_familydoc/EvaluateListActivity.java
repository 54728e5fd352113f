/*
 * Posts the team id and doctor id from the starting intent to the evaluation-list endpoint and
 * fills a two-line list from the reply. A progress dialog covers the request and is dismissed
 * first in both callbacks. On success each JSON item becomes one row map, whose "title" and
 * "content" keys feed SimpleAdapter's two text views.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * Lists the evaluations of a team (extras "teamId" and the leader's "docorId"): patient, score
 * and text per row.
 */
public class EvaluateListActivity extends MyBaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.evaluate_list)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_list);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showProgressDialog("请稍后...");
        // The intent extra is read under the key "docorId" but sent as parameter "doctorId"; a
        // caller must put the extra under the first spelling.
        MyOkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/acc/sign/evaluate/list")
                .addParams("teamId", getIntent().getStringExtra("teamId"))
                .addParams("doctorId", getIntent().getStringExtra("docorId"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Dismissed before anything else, so it does not stay open whichever way
                        // the request ends.
                        disProgressDialog();
                        showTip("获取评价失败，服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        disProgressDialog();
                        try {
                            JSONObject json = new JSONObject(response);
                            // "0" means success; otherwise the server's message is shown and the
                            // list is left as it was.
                            if (!"0".equals(json.getString("success"))) {
                                showTip(json.getString("message"));
                                return;
                            }
                            // getJSONArray throws if data is missing or not an array; that lands
                            // in the catch below and leaves the list unchanged.
                            JSONArray data = json.getJSONArray("data");
                            List<Map<String, String>> rows = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                Map<String, String> row = new HashMap<>();
                                // optString yields an empty string for a missing key, so a row
                                // still renders; patientName "A", score "5" and createTime "T"
                                // give "A  5分  T".
                                row.put("title", item.optString("patientName") + "  " + item.optString("score") + "分  " + item.optString("createTime"));
                                row.put("content", item.optString("content"));
                                rows.add(row);
                            }
                            // A new adapter is built on each reply; an empty data array shows an
                            // empty list.
                            listView.setAdapter(new SimpleAdapter(EvaluateListActivity.this, rows, android.R.layout.simple_list_item_2,
                                    new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
