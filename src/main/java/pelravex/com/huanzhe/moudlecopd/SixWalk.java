/*
 * Form for the six-minute walk part of the COPD survey. fields() is the single list of text views
 * that save writes to EntryCopd.beanSave.walk and onCreate reads back, keyed by each view's
 * resource entry name. The radio group is stored apart as "pause". Some values are typed straight
 * into EditTexts; others come from dialogs (sex, age, height, weight, the two medications) or from
 * a date-time picker. Section headers collapse or expand their panels. Save marks part 3 done and
 * hands off to EntryCopd.upload with the record id from the intent.
 */
package pelravex.com.huanzhe.moudlecopd;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * Six-minute walk test record of the COPD survey (part 3): base info, test data, medication,
 * diagnosis and grading, each section shown or hidden by its header. Saved into
 * EntryCopd.beanSave.walk (keyed by the view's id name) and uploaded with the survey.
 */
public class SixWalk extends MyBaseActivity {
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    @BindView(R.id.lin_base) LinearLayout linbase;
    @BindView(R.id.ed_name) EditText edname;
    @BindView(R.id.ed_sex) TextView edsex;
    @BindView(R.id.ed_age) TextView edage;
    @BindView(R.id.ed_high) TextView edhigh;
    @BindView(R.id.ed_weight) TextView edwe;
    @BindView(R.id.ed_sicknum) EditText ednum;
    @BindView(R.id.lin_ceshi) LinearLayout linceshi;
    @BindView(R.id.tx_start_date) TextView txstartdate;
    @BindView(R.id.tx_end_date) TextView txenddate;
    @BindView(R.id.ed_start_borg) EditText edstartborg;
    @BindView(R.id.ed_end_borg) EditText edendborg;
    @BindView(R.id.ed_start_xinlv) EditText edstartxinlv;
    @BindView(R.id.ed_end_xinlv) EditText edendxinlv;
    @BindView(R.id.ed_start_huxi) EditText edstarthuxi;
    @BindView(R.id.ed_end_huxi) EditText edendhuxi;
    @BindView(R.id.ed_start_xueya) EditText edstartxueya;
    @BindView(R.id.ed_end_xueya) EditText edendxueya;
    @BindView(R.id.ed_start_spo) EditText edstartspo;
    @BindView(R.id.ed_end_spo) EditText edendspo;
    @BindView(R.id.ed_walk) EditText edwalk;
    @BindView(R.id.ed_zhengzhuang) EditText edzhegnzhuang;
    @BindView(R.id.ed_beizhu) EditText edbeizhu;
    @BindView(R.id.radio_pause) RadioGroup radioGroup;
    @BindView(R.id.lin_yaowu) LinearLayout linyaowu;
    @BindView(R.id.tx_yaowu1) TextView txyaowu1;
    @BindView(R.id.tx_yaowu2) TextView txyaowu2;
    @BindView(R.id.ed_zhenduan) EditText edzhenduan;
    @BindView(R.id.ed_fenji) EditText edfenji;
    private String id;
    /**
     * Minute precision matches the picker's YEAR_MONTH_DAY_HOUR_MIN type; for example, 2:05 pm
     * shows as "... 14:05".
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * The order does not matter, because keys come from view ids; each view here needs its own id.
     * Adding a view to this array is enough for it to be both saved and restored.
     */
    TextView[] fields() {
        return new TextView[]{edname, edsex, edage, edhigh, edwe, ednum, txstartdate, txenddate,
                edstartborg, edendborg, edstartxinlv, edendxinlv, edstarthuxi, edendhuxi, edstartxueya,
                edendxueya, edstartspo, edendspo, edwalk, edzhegnzhuang, edbeizhu, txyaowu1, txyaowu2,
                edzhenduan, edfenji};
    }

    @OnClick(R.id.ed_sex)
    void csex() {
        final String[] sexes = {"男", "女"};
        // which is the tapped index into sexes, so 0 stores 男 and 1 stores 女.
        new AlertDialog.Builder(this).setItems(sexes, (d, which) -> edsex.setText(sexes[which])).show();
    }

    @OnClick(R.id.ed_age)
    void setage() {
        input(edage, "年龄", InputType.TYPE_CLASS_NUMBER);
    }

    @OnClick(R.id.ed_high)
    void sethigh() {
        input(edhigh, "身高（cm）", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @OnClick(R.id.ed_weight)
    void setweight() {
        input(edwe, "体重（kg）", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @OnClick(R.id.lin_yaowu1)
    void goInYao1() {
        input(txyaowu1, "用药一", InputType.TYPE_CLASS_TEXT);
    }

    @OnClick(R.id.lin_yaowu2)
    void goInYao2() {
        input(txyaowu2, "用药二", InputType.TYPE_CLASS_TEXT);
    }

    /**
     * The dialog's editor starts with the view's current text. OK stores the trimmed input; Cancel
     * leaves the view unchanged.
     */
    void input(final TextView tv, String title, int type) {
        final EditText ed = new EditText(this);
        ed.setInputType(type);
        ed.setText(tv.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(ed)
                .setPositiveButton("确定", (d, which) -> tv.setText(ed.getText().toString().trim()))
                .setNegativeButton("取消", null).show();
    }

    @OnClick(R.id.tx_start_date)
    void startDate() {
        pickTime(txstartdate);
    }

    @OnClick(R.id.tx_end_date)
    void endDate() {
        pickTime(txenddate);
    }

    /**
     * The selected date is formatted with format before display, so the stored start and end
     * values are always "yyyy-MM-dd HH:mm" strings.
     */
    void pickTime(final TextView tv) {
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(format.format(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).build().show();
    }

    @OnClick(R.id.borg_show)
    void showborg() {
        new AlertDialog.Builder(this).setTitle("Borg呼吸困难评分")
                .setMessage("0 一点也不\n0.5 非常非常轻\n1 非常轻\n2 轻度\n3 中度\n4 略重\n5 重\n7 非常重\n9 非常非常重\n10 极重")
                .setPositiveButton("确定", null).show();
    }

    @OnClick(R.id.lin_base_toggle)
    void toggleBase() {
        toggle(linbase);
    }

    @OnClick(R.id.lin_toggle_ceshi)
    void toggleceshi() {
        toggle(linceshi);
    }

    @OnClick(R.id.lin_toggle_yaowu)
    void toggleyaowu() {
        toggle(linyaowu);
    }

    @OnClick(R.id.lin_toggle_prezhenduan)
    void togglezhenduan() {
        toggle(edzhenduan);
    }

    @OnClick(R.id.lin_toggle_prefenji)
    void togglefenji() {
        toggle(edfenji);
    }

    /**
     * GONE rather than INVISIBLE, so a collapsed section gives its space back to the sections
     * below.
     */
    void toggle(View v) {
        v.setVisibility(v.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btn_save)
    void save() {
        Map<String, String> walk = EntryCopd.beanSave.walk;
        for (TextView tv : fields()) {
            // For example, the age view saves as key "ed_age" with its trimmed text. Empty fields
            // are stored as "" and are not left out.
            walk.put(getResources().getResourceEntryName(tv.getId()), tv.getText().toString().trim());
        }
        // "1" only when the yes button is checked; "no" and no selection both store "0".
        walk.put("pause", radioGroup.getCheckedRadioButtonId() == R.id.rb_pause_yes ? "1" : "0");
        // Set before the upload so the sent content already marks part 3 done.
        EntryCopd.beanSave.completes.put(3, true);
        EntryCopd.upload(this, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_walk);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        Map<String, String> walk = EntryCopd.beanSave.walk;
        for (TextView tv : fields()) {
            // Only keys already saved overwrite the view, so a first visit keeps the layout's
            // defaults.
            String v = walk.get(getResources().getResourceEntryName(tv.getId()));
            if (v != null) {
                tv.setText(v);
            }
        }
        // A missing or "0" value checks "no", matching what save writes when nothing is chosen.
        radioGroup.check("1".equals(walk.get("pause")) ? R.id.rb_pause_yes : R.id.rb_pause_no);
    }
}
