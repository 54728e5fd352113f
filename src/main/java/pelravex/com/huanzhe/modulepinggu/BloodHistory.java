/*
 * Lists the measurement history of the member whose id is stored under KEY_CHAT_ID, one kind at a
 * time. The checked radio button's position selects the kind: the change listener calls load with
 * that position, and load posts a query to that kind's list endpoint. rows then turns the reply
 * into text lines for a plain ArrayAdapter. Each successful reply replaces the adapter, so only
 * the latest kind's rows are shown.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modulepinggu.bean.BloodHistoryList;
import pelravex.com.huanzhe.modulepinggu.shenghua.bean.res_shenghua;
import pelravex.com.huanzhe.modulepinggu.xuetang.bean.res_xuetang;
import pelravex.com.huanzhe.modulepinggu.xueya.bean.res_xueya;
import pelravex.com.huanzhe.modulepinggu.xueyang.bean.res_xueyang;
import pelravex.com.huanzhezhongmu.R;

/**
 * Measurement history of the active member, one kind per tab. Index: 0 blood sugar (bs),
 * 1 blood oxygen (bo), 2 blood pressure (bp), 3 biochemistry (bio).
 */
public class BloodHistory extends MyBaseActivity {
    /**
     * A position here must match both the rg_kind child position and the branch in rows; for
     * example, 2 builds "/phms/det/bp/list".
     */
    static final String[] KINDS = {"bs", "bo", "bp", "bio"};

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.rg_kind)
    RadioGroup rgKind;
    @BindView(R.id.list_history)
    ListView listView;

    public static void Launch(Activity from) {
        // Opens on the first kind.
        Launch(from, 0);
    }

    public static void Launch(Activity from, int index) {
        from.startActivity(new Intent(from, BloodHistory.class).putExtra("index", index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_history);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set before the initial button is checked, so that check reaches load and fetches the
        // first list.
        rgKind.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked id into its child position, which indexes KINDS.
                load(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        ((RadioButton) rgKind.getChildAt(getIntent().getIntExtra("index", 0))).setChecked(true);
    }

    void load(final int index) {
        BloodHistoryList body = new BloodHistoryList();
        // Only patientId varies; the other filters are sent as fixed values.
        body.patientId = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        body.limit = "";
        body.uploaded = "0";
        body.startDate = "";
        body.currentDate = "";
        MyOkHttpUtils.postString()
                .url(SystemConfig.BaseUrl + "/phms/det/" + KINDS[index] + "/list")
                .content(new Gson().toJson(body))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showTip("服务器异常！");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // success is compared as the text "0".
                    if ("0".equals(json.getString("success"))) {
                        // rows parses the same reply a second time, this time into the typed bean
                        // for this kind.
                        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows(index, response)));
                    } else {
                        showTip(json.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each row has two lines: the measurement time, then the values with units. Positions 0, 1 and
     * 2 have their own branches; any other position falls to the biochemistry branch.
     */
    List<String> rows(int index, String response) {
        Gson gson = new Gson();
        List<String> rows = new ArrayList<>();
        if (index == 0) {
            // The entry's xuetangtime value is used as an index into SystemConfig.xuetangtime to
            // get the label shown before the sugar value.
            for (res_xuetang.Item i : gson.fromJson(response, res_xuetang.class).getData())
                rows.add(i.meaTime + "\n" + SystemConfig.xuetangtime[i.xuetangtime] + "  " + i.sugar + " mmol/L");
        } else if (index == 1) {
            for (res_xueyang.Item i : gson.fromJson(response, res_xueyang.class).getData())
                rows.add(i.meaTime + "\n" + i.oxygen + " %  " + i.heartRate + " bpm");
        } else if (index == 2) {
            // Blood pressure is written as high/low, followed by the heart rate.
            for (res_xueya.Item i : gson.fromJson(response, res_xueya.class).getData())
                rows.add(i.getMeaTime() + "\n" + i.high + "/" + i.low + " mmHg  " + i.heartRate + " bpm");
        } else {
            for (res_shenghua.Item i : gson.fromJson(response, res_shenghua.class).getData())
                rows.add(i.meaTime + "\n" + i.value + " " + i.unit);
        }
        return rows;
    }
}
