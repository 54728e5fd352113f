/*
 * Fetches all biochemistry records of the patient in one request and sorts them into cholesterol,
 * HDL and triglyceride sections. A fourth, calculated LDL section is derived from the latest
 * values of those three. onCreate sends the request, and on a success answer fill writes each
 * section's headline from its first matching record and fills its expandable list with all of its
 * records. LDL is computed only when all three latest values parsed. The four toggle handlers
 * share toggle, which opens or closes a section's list and flips its arrow.
 */
package pelravex.com.huanzhe.modulepinggu.CardioChek;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import pelravex.com.huanzhe.modulepinggu.bean.BloodHistoryList;
import pelravex.com.huanzhe.modulepinggu.shenghua.bean.res_shenghua;
import pelravex.com.huanzhe.widget.MyListView;
import pelravex.com.huanzhezhongmu.R;

/**
 * Lipid results from the biochemistry records (type 5 cholesterol, 7 HDL, 6 triglycerides) and the
 * LDL calculated from them (TC - HDL - TG/2.2, mmol/L). Each section shows the latest value, its
 * verdict and time; its toggle opens the list of all its records.
 */
public class CardioResult extends MyBaseActivity {
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    @BindView(R.id.lin_chol) LinearLayout linchol;
    @BindView(R.id.list_chol) MyListView listViewchol;
    @BindView(R.id.tx_chol_tip) TextView txcholtip;
    @BindView(R.id.tx_chol_value) TextView txcholvalue;
    @BindView(R.id.img_arrow_chol) ImageView imgchol;
    @BindView(R.id.tx_dev_chol) TextView tx_chol_dev;
    @BindView(R.id.lin_hdl) LinearLayout linhdl;
    @BindView(R.id.list_hdl) MyListView listViewhdl;
    @BindView(R.id.tx_hdl_tip) TextView txhdltip;
    @BindView(R.id.tx_hdl_value) TextView txhdlvalue;
    @BindView(R.id.img_arrow_hdl) ImageView imghdl;
    @BindView(R.id.tx_dev_hdl) TextView tx_hdl_dev;
    @BindView(R.id.lin_cal) LinearLayout lincal;
    @BindView(R.id.list_cal) MyListView listViewcal;
    @BindView(R.id.tx_cal_tip) TextView txcaltip;
    @BindView(R.id.tx_cal_value) TextView txcalvalue;
    @BindView(R.id.img_arrow_cal) ImageView imgcal;
    @BindView(R.id.tx_dev_cal) TextView tx_cal_dev;
    @BindView(R.id.lin_trig) LinearLayout lintrig;
    @BindView(R.id.list_trig) MyListView listViewtrig;
    @BindView(R.id.tx_trig_tip) TextView txtrigtip;
    @BindView(R.id.tx_trig_value) TextView txtrigvalue;
    @BindView(R.id.img_arrow_trig) ImageView imgtrig;
    @BindView(R.id.tx_dev_trig) TextView tx_trig_dev;
    @BindView(R.id.lin_dev_chol) LinearLayout linDevChol;
    @BindView(R.id.lin_dev_trig) LinearLayout linDevTrig;
    @BindView(R.id.lin_dev_hdl) LinearLayout linDevHdl;
    @BindView(R.id.lin_dev_cal) LinearLayout linDevCal;

    /**
     * Both the value text and the arrow of a section toggle its list.
     */
    @OnClick({R.id.tx_chol_value, R.id.img_arrow_chol})
    void togglechol() {
        toggle(linchol, imgchol);
    }

    @OnClick({R.id.tx_hdl_value, R.id.img_arrow_hdl})
    void togglehdl() {
        toggle(linhdl, imghdl);
    }

    @OnClick({R.id.tx_cal_value, R.id.img_arrow_cal})
    void togglecal() {
        toggle(lincal, imgcal);
    }

    @OnClick({R.id.tx_trig_value, R.id.img_arrow_trig})
    void toggletrig() {
        toggle(lintrig, imgtrig);
    }

    void toggle(LinearLayout lin, ImageView arrow) {
        // Any state other than VISIBLE, whether GONE or INVISIBLE, counts as closed, so the first
        // click on a hidden section opens it.
        boolean open = lin.getVisibility() != View.VISIBLE;
        lin.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setImageResource(open ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardio_result);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        BloodHistoryList bloodHistoryList = new BloodHistoryList();
        // The patient id comes from the cached chat id. The empty limit asks for all records,
        // which fill needs to build the full lists.
        bloodHistoryList.patientId = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        bloodHistoryList.limit = "";
        bloodHistoryList.uploaded = "0";
        bloodHistoryList.startDate = "";
        bloodHistoryList.currentDate = "";
        MyOkHttpUtils.postString().url(SystemConfig.BaseUrl + "/phms/det/bio/list")
                .content(new Gson().toJson(bloodHistoryList)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a tip is shown; the sections keep whatever the layout starts with.
                e.printStackTrace();
                showTip("服务器异常！");
            }

            @Override
            public void onResponse(String response, int id) {
                res_shenghua res = new Gson().fromJson(response, res_shenghua.class);
                // A non-zero success code or missing data leaves the screen untouched, with no
                // tip.
                if (TextUtils.equals(res.getSuccess(), "0") && res.getData() != null) {
                    fill(res);
                }
            }
        });
    }

    /** Records come newest first: the first of each type is its latest. */
    void fill(res_shenghua res) {
        // Index k picks the section in all these arrays: 0 is cholesterol, 1 is HDL and 2 is
        // triglycerides, matching the type mapping below and the order of hubs.
        TextView[] values = {txcholvalue, txhdlvalue, txtrigvalue};
        TextView[] tips = {txcholtip, txhdltip, txtrigtip};
        TextView[] devs = {tx_chol_dev, tx_hdl_dev, tx_trig_dev};
        LinearLayout[] linDevs = {linDevChol, linDevHdl, linDevTrig};
        MyListView[] lists = {listViewchol, listViewhdl, listViewtrig};
        String[][] hubs = {SystemConfig.shenghua_xuedanguchun, SystemConfig.shenghua_xuegaomizhi, SystemConfig.shenghua_xuesanzhi};
        List<List<String>> rows = new ArrayList<>();
        // NaN marks a section with no usable latest value. It stays NaN when the section has no
        // records or when its first value does not parse.
        float[] latest = {Float.NaN, Float.NaN, Float.NaN};
        for (int k = 0; k < 3; k++) {
            rows.add(new ArrayList<String>());
        }
        for (res_shenghua.Item d : res.getData()) {
            // Maps record type to section: 5 goes to 0, 7 to 1 and 6 to 2. Any other type is
            // skipped.
            int k = "5".equals(d.type) ? 0 : "7".equals(d.type) ? 1 : "6".equals(d.type) ? 2 : -1;
            if (k < 0) {
                continue;
            }
            String v = d.value + " " + d.unit;
            // d.result indexes both the section's verdict table and colors_shenghua, so it must
            // lie inside both arrays.
            rows.get(k).add(d.meaTime + "    " + v + "    " + hubs[k][d.result]);
            // Only the first record of a type sets the headline and shows its detail row; later
            // records only add list rows.
            if (rows.get(k).size() == 1) {
                values[k].setText(v);
                tips[k].setText(hubs[k][d.result]);
                tips[k].setTextColor(Color.parseColor(SystemConfig.colors_shenghua[d.result]));
                devs[k].setText(d.meaTime);
                linDevs[k].setVisibility(View.VISIBLE);
                try {
                    latest[k] = Float.parseFloat(d.value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        for (int k = 0; k < 3; k++) {
            // Every section gets an adapter, even one over an empty list.
            lists[k].setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows.get(k)));
        }
        // Adding the three values is a compact check that none is NaN, since a single NaN makes
        // the sum NaN.
        if (!Float.isNaN(latest[0] + latest[1] + latest[2])) {
            // Example: total cholesterol 5.2, HDL 1.3 and triglycerides 2.2 give 5.2 - 1.3 - 1.0 =
            // 2.9. A result of 3.4 or above moves the verdict index from 0 to 2.
            float ldl = latest[0] - latest[1] - latest[2] / 2.2f;
            int re = ldl >= 3.4f ? 2 : 0;
            txcalvalue.setText(String.format("%.2f mmol/L", ldl));
            // The calculated section borrows the cholesterol verdicts and colors, and its time is
            // copied from the cholesterol headline.
            txcaltip.setText(SystemConfig.shenghua_xuedanguchun[re]);
            txcaltip.setTextColor(Color.parseColor(SystemConfig.colors_shenghua[re]));
            tx_cal_dev.setText(tx_chol_dev.getText());
            linDevCal.setVisibility(View.VISIBLE);
        }
        // The calculated section's list holds only the formula, shown whether or not LDL could be
        // computed.
        listViewcal.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{"低密度脂蛋白 = 总胆固醇 - 高密度脂蛋白 - 甘油三酯/2.2"}));
    }
}
