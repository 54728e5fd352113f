/*
 * Records one blood sugar reading entered by hand. The chosen time lives in cstart, which the
 * picker sets and the time field shows. gosave checks the entered value and maps the checked radio
 * button to a period. It saves a Measurerecord through the DAO, and only then paints the verdict
 * colour and shows a dialog whose button closes the screen.
 */
package pelravex.com.huanzhe.modulepinggu.xuetang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modeldb.DataBaseHelper;
import pelravex.com.huanzhe.modeldb.Measurerecord;
import pelravex.com.huanzhe.util.InputUtil;
import pelravex.com.huanzhe.widget.MyRadioGroup;
import pelravex.com.huanzhezhongmu.R;

/**
 * Form for one blood sugar reading with its time and period (SystemConfig.xuetangtime). Saving
 * shows the verdict and keeps the reading as a Measurerecord (type 1, upNet 0) until it is uploaded.
 */
public class BloodSugar extends MyBaseActivity {
    @BindView(R.id.tx_time) TextView time;
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    @BindView(R.id.ed_bsugar) TextView txsugar;
    @BindView(R.id.radio1) MyRadioGroup radioGroup;
    @BindView(R.id.img_hub) ImageView hub;
    /**
     * Built on the first tap of the time field and reused afterwards, so it keeps the last picked
     * time.
     */
    TimePickerView pvTime;
    /**
     * Starts as the moment the screen is created; it is both shown and saved as the reading's
     * date.
     */
    Calendar cstart = Calendar.getInstance();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @OnClick(R.id.tx_time)
    void choseTime() {
        InputUtil.hideinpput(this);
        if (pvTime == null) {
            pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    cstart.setTime(date);
                    time.setText(format.format(cstart.getTime()));
                }
            }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).build();
        }
        pvTime.show();
    }

    @OnClick(R.id.btn_save)
    void gosave() {
        String sugar = txsugar.getText().toString().trim();
        if (TextUtils.isEmpty(sugar)) {
            Toast("请填写血糖值！");
            return;
        }
        float value;
        try {
            value = Float.parseFloat(sugar);
        } catch (NumberFormatException e) {
            Toast("请填写正确的血糖值！");
            return;
        }
        // Both limits are inclusive: 1.1 and 33.3 pass, while 33.4 is refused before anything is
        // saved.
        if (value < 1.1f || value > 33.3f) {
            Toast("血糖值超出1.1～33.3mmol/L范围！");
            return;
        }
        int id = radioGroup.getCheckedRadioButtonId();
        // rb_canhou gives 1 and rb_suiji gives 2; any other id, including no checked button, gives
        // 0.
        int period = id == R.id.rb_canhou ? 1 : id == R.id.rb_suiji ? 2 : 0;
        // The trimmed text, not the parsed float, goes to jisuanxuetang and into the record, so
        // "5.60" stays "5.60". The returned index picks both the colour and the verdict word.
        int re = SystemConfig.jisuanxuetang(sugar, period + "");
        Measurerecord record = new Measurerecord();
        record.patientId = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        record.date = format.format(cstart.getTime());
        record.type = 1;
        record.upNet = 0;
        record.sugar = sugar;
        record.xuetangtime = period;
        // When the insert fails, the method returns before the colour or the dialog, so the user
        // stays on the form with the input kept.
        try {
            DataBaseHelper.getHelper(this).getMeasureDao().create(record);
        } catch (SQLException e) {
            e.printStackTrace();
            showTip("保存失败！");
            return;
        }
        hub.setBackgroundColor(Color.parseColor(SystemConfig.colors_xuetang[re]));
        // The dialog is not cancelable, so the only way out is its button, which finishes the
        // activity.
        new AlertDialog.Builder(this).setTitle("血糖" + SystemConfig.xuetanghub[re])
                .setMessage(sugar + " mmol/L（" + SystemConfig.xuetangtime[period] + "）\n已保存，待上传")
                .setPositiveButton("确定", (d, which) -> finish())
                .setCancelable(false).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows the default time at once, so a reading saved without opening the picker displays
        // the time it is stored with.
        time.setText(format.format(cstart.getTime()));
    }
}
