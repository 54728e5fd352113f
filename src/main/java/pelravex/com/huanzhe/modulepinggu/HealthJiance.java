/*
 * Shows the patient's most recent record for each monitored kind as a value, a time and a colored
 * verdict, and links each kind to its entry screen and its history. onResume sends one request per
 * kind through load, each asking for a single record, so the rows refresh every time the screen
 * returns to the front. Each answer's callback, a Latest subclass, turns the record into a verdict
 * index using the SystemConfig rules and passes the strings to show. The requests run
 * independently, and a failure or an empty answer leaves that row as it was.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;

import okhttp3.Call;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modulepinggu.CardioChek.CardioResult;
import pelravex.com.huanzhe.modulepinggu.bean.BloodHistoryList;
import pelravex.com.huanzhe.modulepinggu.shenghua.bean.res_shenghua;
import pelravex.com.huanzhe.modulepinggu.xuetang.BloodSugar;
import pelravex.com.huanzhe.modulepinggu.xuetang.bean.res_xuetang;
import pelravex.com.huanzhe.modulepinggu.xueya.bean.res_xueya;
import pelravex.com.huanzhe.modulepinggu.xueyang.BloodOxygen;
import pelravex.com.huanzhe.modulepinggu.xueyang.bean.res_xueyang;
import pelravex.com.huanzhezhongmu.R;

/**
 * Health monitoring: per kind the latest uploaded value, its time and verdict (as the home card
 * computes them). A circle opens a new entry, a row the history of its kind. ECG and the
 * multi-parameter device have no data source here; their rows are hidden in the layout.
 */
public class HealthJiance extends MyBaseActivity {
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    @BindView(R.id.mpc_xindian) MagicProgressCircle xindianMpc;
    @BindView(R.id.tx_xindian_hub) TextView txxindianhub;
    @BindView(R.id.tx_xindian_time) TextView txxindiantime;
    @BindView(R.id.tx_xindian_value) TextView txxindianvalue;
    @BindView(R.id.mpc_xueya) MagicProgressCircle xueyaMpc;
    @BindView(R.id.tx_xueya_hub) TextView txxueyahub;
    @BindView(R.id.tx_xueya_time) TextView txxueyatime;
    @BindView(R.id.tx_xueya_value) TextView txxueyavalue;
    @BindView(R.id.mpc_xueyang) MagicProgressCircle xueyangMpc;
    @BindView(R.id.tx_xueyang_hub) TextView txxueyanghub;
    @BindView(R.id.tx_xueyang_time) TextView txxueyangtime;
    @BindView(R.id.tx_xueyang_value) TextView txxueyangvalue;
    @BindView(R.id.mpc_xuetang) MagicProgressCircle xuetangMpc;
    @BindView(R.id.tx_xuetang_hub) TextView txxuetanghub;
    @BindView(R.id.tx_xuetang_time) TextView txxuetangtime;
    @BindView(R.id.tx_xuetang_value) TextView txxuetangvalue;
    @BindView(R.id.mpc_shenghua) MagicProgressCircle shenghuaMpc;
    @BindView(R.id.tx_shenghua_hub) TextView txshenghuahub;
    @BindView(R.id.tx_shenghua_time) TextView txshenghuatime;
    @BindView(R.id.tx_shenghua_value) TextView txshenghuavalue;
    /**
     * format1 parses the server's measurement time, and format2 writes the short form shown in the
     * rows.
     */
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat format2 = new SimpleDateFormat("MM/dd/HH:mm");

    @OnClick(R.id.mpc_xindian)
    void goXindian() {
    }

    @OnClick(R.id.mpc_xueya)
    void goXueya() {
    }

    @OnClick(R.id.mpc_xueyang)
    void goXueyang() {
        // The circles open entry screens. A new record appears here when onResume runs again on
        // return.
        startActivity(new Intent(this, BloodOxygen.class));
    }

    @OnClick(R.id.mpc_xuetang)
    void goXuetang() {
        startActivity(new Intent(this, BloodSugar.class));
    }

    @OnClick(R.id.mpc_shenghua)
    void goShenghua() {
        startActivity(new Intent(this, CardioResult.class));
    }

    @OnClick(R.id.lin_duocan)
    void goDuocan() {
    }

    @OnClick(R.id.lin_xuetang)
    void goXuetangHis() {
        // The number passed to BloodHistory.Launch picks the kind shown there, in an order that
        // differs from this screen's: lin_xuetang is 0, lin_xueyang 1, lin_xueya 2 and
        // lin_shenghua 3.
        BloodHistory.Launch(this, 0);
    }

    @OnClick(R.id.lin_xueya)
    void goXueyaHis() {
        BloodHistory.Launch(this, 2);
    }

    @OnClick(R.id.lin_xueyang)
    void goXueyangHis() {
        BloodHistory.Launch(this, 1);
    }

    @OnClick(R.id.lin_shenghua)
    void goShenghuaHis() {
        BloodHistory.Launch(this, 3);
    }

    @OnClick(R.id.lin_xindian)
    void goXindianHis() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_jiance);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        load("/phms/det/bp/list", new Latest() {
            @Override
            public void onResponse(String response, int id) {
                res_xueya res = new Gson().fromJson(response, res_xueya.class);
                // Only a success code of "0" with a non-empty list updates the row. The list holds
                // at most one record because load asks for a limit of 1.
                if (TextUtils.equals(res.getSuccess(), "0") && res.getData() != null && res.getData().size() != 0) {
                    res_xueya.Item d = res.getData().get(0);
                    // The high and low strings must parse as integers. jisuanXueya returns one
                    // index, used for both SystemConfig.hubs and colors_xueya.
                    int re = SystemConfig.jisuanXueya(Integer.parseInt(d.high), Integer.parseInt(d.low));
                    show(xueyaMpc, txxueyahub, txxueyatime, txxueyavalue, d.getMeaTime(), d.high + "/" + d.low + " mmHg",
                            SystemConfig.hubs[re], SystemConfig.colors_xueya[re]);
                }
            }
        });
        load("/phms/det/bo/list", new Latest() {
            @Override
            public void onResponse(String response, int id) {
                res_xueyang res = new Gson().fromJson(response, res_xueyang.class);
                if (TextUtils.equals(res.getSuccess(), "0") && res.getData() != null && res.getData().size() != 0) {
                    res_xueyang.Item d = res.getData().get(0);
                    // The oxygen string is parsed as an integer and graded by jisuanxueyang, whose
                    // index selects both the verdict and the color.
                    int re = SystemConfig.jisuanxueyang(Integer.parseInt(d.oxygen));
                    show(xueyangMpc, txxueyanghub, txxueyangtime, txxueyangvalue, d.meaTime, d.oxygen + " %",
                            SystemConfig.xueyanghub[re], SystemConfig.colors_xueyang[re]);
                }
            }
        });
        load("/phms/det/bs/list", new Latest() {
            @Override
            public void onResponse(String response, int id) {
                res_xuetang res = new Gson().fromJson(response, res_xuetang.class);
                if (TextUtils.equals(res.getSuccess(), "0") && res.getData() != null && res.getData().size() != 0) {
                    res_xuetang.Item d = res.getData().get(0);
                    // xuetangtime is turned into a string by concatenation and passed along with
                    // the sugar value, so the grading depends on both.
                    int re = SystemConfig.jisuanxuetang(d.sugar, d.xuetangtime + "");
                    show(xuetangMpc, txxuetanghub, txxuetangtime, txxuetangvalue, d.meaTime, d.sugar + " mmol/L",
                            SystemConfig.xuetanghub[re], SystemConfig.colors_xuetang[re]);
                }
            }
        });
        load("/phms/det/bio/list", new Latest() {
            @Override
            public void onResponse(String response, int id) {
                res_shenghua res = new Gson().fromJson(response, res_shenghua.class);
                if (TextUtils.equals(res.getSuccess(), "0") && res.getData() != null && res.getData().size() != 0) {
                    res_shenghua.Item d = res.getData().get(0);
                    // The record's type picks the verdict table. Types 4 through 8 each have their
                    // own, and any other type falls through to shenghua_niao.
                    String[] hubs = "4".equals(d.type) ? SystemConfig.shenghua_xuetang : "5".equals(d.type) ? SystemConfig.shenghua_xuedanguchun
                            : "6".equals(d.type) ? SystemConfig.shenghua_xuesanzhi : "7".equals(d.type) ? SystemConfig.shenghua_xuegaomizhi
                            : "8".equals(d.type) ? SystemConfig.shenghua_xuetongti : SystemConfig.shenghua_niao;
                    // d.result indexes both the chosen table and colors_shenghua, so it has to fit
                    // both.
                    show(shenghuaMpc, txshenghuahub, txshenghuatime, txshenghuavalue, d.meaTime, d.value + " " + d.unit,
                            hubs[d.result], SystemConfig.colors_shenghua[d.result]);
                }
            }
        });
    }

    /** Asks for the latest record of one kind. */
    void load(String path, Latest callback) {
        BloodHistoryList bloodHistoryList = new BloodHistoryList();
        bloodHistoryList.patientId = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        // A limit of "1" asks only for the newest record, and the empty dates leave the range
        // open.
        bloodHistoryList.limit = "1";
        bloodHistoryList.uploaded = "0";
        bloodHistoryList.startDate = "";
        bloodHistoryList.currentDate = "";
        // The callback is passed straight through, so each kind's Latest handles its own answer
        // and shares the logging onError.
        MyOkHttpUtils.postString().url(SystemConfig.BaseUrl + path)
                .content(new Gson().toJson(bloodHistoryList)).build().execute(callback);
    }

    void show(MagicProgressCircle mpc, TextView hub, TextView time, TextView value, String meaTime, String v, String verdict, String color) {
        // A percent of 1 fills the circle completely whenever a record exists.
        mpc.setPercent(1);
        hub.setText(verdict);
        // Color.parseColor throws on a malformed color string, and it runs before the value and
        // time are set.
        hub.setTextColor(Color.parseColor(color));
        value.setText(v);
        try {
            // Reformats the measurement time from yyyy-MM-dd HH:mm to MM/dd/HH:mm, dropping the
            // year. A time that does not parse is logged, and the old text stays.
            time.setText(format2.format(format1.parse(meaTime)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the four requests one shared onError that only logs, so a failed request shows no tip
     * and leaves its row unchanged. Each subclass supplies its own onResponse.
     */
    abstract static class Latest extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }
    }
}
