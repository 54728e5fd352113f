/*
 * Collects a blood-oxygen reading, a heart rate and a measurement time, checks them, and passes
 * them on to XueyangResult. onCreate binds the views and sets cstart to the current time; cTime
 * lets the user replace that time through a picker; gosave validates both fields and launches the
 * result screen. The shared cstart Calendar carries the chosen time from the picker to the save
 * step, so onCreate must run before either click handler.
 */
package pelravex.com.huanzhe.modulepinggu.xueyang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.util.InputUtil;
import pelravex.com.huanzhezhongmu.R;

public class BloodOxygen extends MyBaseActivity {

    @BindView(R.id.tx_time)
    TextView time;
    @BindView(R.id.ed_oxy)
    EditText ed_oxy;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.ed_oxy_heart)
    EditText ed_heart;
    TimePickerView pvTime1;
    /**
     * Set in onCreate and changed only field by field in the picker callback; its formatted value
     * is both shown in the time label and sent on save.
     */
    Calendar cstart;

    /**
     * Shared by the label and the launch call, so the displayed and submitted times always use the
     * same 24-hour pattern with seconds.
     */
    SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * A blank field only shows a toast. A value that is not a whole number, or is out of range,
     * shows a toast and returns before anything is launched.
     */
    @OnClick(R.id.btn_save)
    void gosave() {
        String oxy=ed_oxy.getEditableText().toString().trim();
        String heart=ed_heart.getEditableText().toString().trim();
        // Oxygen is checked fully before heart rate, so a blank heart field is reported only once
        // the oxygen value passes.
        if(TextUtils.isEmpty(oxy)){
            Toast("请填写血氧量！");
        }else {
            try{
                // Bounds are inclusive: "80" and "100" pass, "79" or "101" are rejected; a decimal
                // such as "95.5" throws and takes the catch branch instead.
                if (Integer.parseInt(oxy)<80||Integer.parseInt(oxy)>100){
                    Toast("血氧值超出80%～100%范围！");
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast("请填写正确的血氧值！");
                return;
            }
            if(TextUtils.isEmpty(heart)){
                Toast("请填写心率！");
            }else {
                try {
                    // Same inclusive pattern, 20 to 200: "20" passes, "201" is rejected.
                    if (Integer.parseInt(heart)<20||Integer.parseInt(heart)>200){
                        Toast("心率值超出20～200bmp范围！");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast("请填写正确的心率值！");
                    return;
                }
                // Both strings are parsed again here; they cannot throw at this point because the
                // checks above already parsed them successfully.
                XueyangResult.Launch(this,Integer.parseInt(oxy),Integer.parseInt(heart),format.format(cstart.getTime()),14);
            }

        }


    }
    @OnClick(R.id.lin_time)
    void cTime(){
        InputUtil.hideinpput(this);
        // The picker is built once on first tap and reused, so later taps keep the same listener
        // and its last selection.
        if(pvTime1==null){
            pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    Calendar ca=Calendar.getInstance();
                    ca.setTime(date);
                    // Copies each field onto the existing cstart rather than replacing the object.
                    cstart.set(Calendar.YEAR, ca.get(Calendar.YEAR));
                    cstart.set(Calendar.MONTH, ca.get(Calendar.MONTH));
                    cstart.set(Calendar.DAY_OF_MONTH, ca.get(Calendar.DATE));

                    cstart.set(Calendar.HOUR_OF_DAY,ca.get(Calendar.HOUR_OF_DAY));
                    cstart.set(Calendar.MINUTE,ca.get(Calendar.MINUTE));
                    cstart.set(Calendar.SECOND,ca.get(Calendar.SECOND));
                    time.setText(format.format(cstart.getTime()));
                }
            })
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)

                    .build();
        }
        pvTime1.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloodoxygen);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cstart = Calendar.getInstance();
        time.setText(format.format(cstart.getTime()));
    }
}
