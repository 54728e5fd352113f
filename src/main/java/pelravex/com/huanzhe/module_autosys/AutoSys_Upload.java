/*
 * Reads every Measurerecord with upNet 0, groups them by the server path segment from kind, and
 * posts each group as one JSON array. Each group's reply is handled on its own: on success its
 * rows are set to upNet 1 and subtracted from the shared counter left, which drives the status
 * text. A group that fails keeps upNet 0, so the query picks it up again the next time this screen
 * opens.
 */
package pelravex.com.huanzhe.module_autosys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modeldb.DataBaseHelper;
import pelravex.com.huanzhe.modeldb.Measurerecord;
import pelravex.com.huanzhezhongmu.R;

/**
 * Uploads the measurements not yet on the server (upNet 0) to /phms/det/{kind}/add, one request
 * per kind, and marks each uploaded group with upNet 1.
 */
public class AutoSys_Upload extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tx_upload)
    TextView txupload;
    /**
     * Count of records not yet confirmed by the server; set from the query and lowered by each
     * group's successful reply.
     */
    int left;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autosys_upload);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            Dao<Measurerecord, Integer> dao = DataBaseHelper.getHelper(this).getMeasureDao();
            // Only rows never uploaded are read; rows already marked 1 stay in the table
            // untouched.
            List<Measurerecord> records = dao.queryForEq("upNet", 0);
            left = records.size();
            if (left == 0) {
                txupload.setText("所有数据已同步至服务器");
                return;
            }
            txupload.setText("正在上传" + left + "条数据...");
            // Grouping example: records of type 0, 0 and 7 give "bp" with two rows and "bio" with
            // one, so two requests are sent.
            Map<String, List<Measurerecord>> groups = new HashMap<>();
            for (Measurerecord r : records) {
                String kind = kind(r.type);
                if (!groups.containsKey(kind)) {
                    groups.put(kind, new ArrayList<Measurerecord>());
                }
                groups.get(kind).add(r);
            }
            // All requests start at once and their replies may come back in any order, which is
            // why each reply subtracts only its own group's size.
            for (Map.Entry<String, List<Measurerecord>> e : groups.entrySet()) {
                send(dao, e.getKey(), e.getValue());
            }
        } catch (SQLException e) {
            txupload.setText("读取本地数据失败！");
        }
    }

    /** Server path segment of a record type (see Measurerecord). */
    static String kind(int type) {
        switch (type) {
            case 0:
                return "bp";
            case 1:
                return "bs";
            case 2:
                return "bo";
            case 21:
                return "tw";
            case 22:
                return "fg";
            // Every type not listed, such as the biochemistry types 4 to 20, 23 and 24, goes to
            // "bio"; so does any unknown type.
            default:
                return "bio";
        }
    }

    private void send(final Dao<Measurerecord, Integer> dao, String kind, final List<Measurerecord> group) {
        JsonArray array = new JsonArray();
        for (Measurerecord r : group) {
            // Each record is serialised with all its fields by Gson, then meaTime is added as a
            // copy of date, so the server receives the time under both names.
            JsonObject o = new Gson().toJsonTree(r).getAsJsonObject();
            o.addProperty("meaTime", r.date);
            array.add(o);
        }
        MyOkHttpUtils.postString().url(SystemConfig.BaseUrl + "/phms/det/" + kind + "/add")
                .content(array.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                txupload.setText("上传失败，请检查网络！");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // The server reports success as the string "0"; anything else leaves the group
                    // at upNet 0 and shows the server's message.
                    if (!"0".equals(json.getString("success"))) {
                        txupload.setText(json.getString("message"));
                        return;
                    }
                    for (Measurerecord r : group) {
                        r.upNet = 1;
                        // Rows are marked one by one; if an update throws partway, the earlier
                        // rows stay marked and the counter is not lowered.
                        dao.update(r);
                    }
                    // Example: 5 records split 3 bp and 2 bo; after the bp reply left is 2 and the
                    // text reads "2条数据未同步", and after the bo reply it reaches 0.
                    left -= group.size();
                    txupload.setText(left == 0 ? "所有数据已同步至服务器" : left + "条数据未同步");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
