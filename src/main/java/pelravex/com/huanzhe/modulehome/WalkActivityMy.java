/*
 * Times a six-minute walk. start opens a countdown dialog and a CountDownTimer that refreshes the
 * dialog every second. The timer's finish and the dialog's No button each dismiss the dialog and
 * write an outcome into tx_walk_result. The timer sits in a field so the No handler and onDestroy
 * can cancel it.
 */
package pelravex.com.huanzhe.modulehome;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import java.util.Locale;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.widget.CountDownTimerDialog;
import pelravex.com.huanzhezhongmu.R;

/**
 * Six-minute walk test: the walk is timed in a CountDownTimerDialog; closing it stops the walk.
 */
public class WalkActivityMy extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tx_walk_result)
    TextView txresult;

    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_start)
    void start() {
        final CountDownTimerDialog dialog = new CountDownTimerDialog(this, R.style.Dialog_center);
        // The back key cannot close the dialog, so ending early goes through the No handler, which
        // also cancels the timer.
        dialog.setCancelable(false);
        dialog.show();
        // Shown until the first tick replaces it.
        dialog.setMessage("06:00");
        timer = new CountDownTimer(6 * 60 * 1000, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds up to whole seconds; for example, 359400 ms left gives 360, shown as
                // "06:00", and 1 ms left gives 1, shown as "00:01".
                long s = (left + 999) / 1000;
                dialog.setMessage(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                txresult.setText("六分钟步行完成！请记录您的步行距离。");
            }
        };
        dialog.setNoOnclickListener(new CountDownTimerDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // Cancelling first stops onFinish from later overwriting the aborted message.
                timer.cancel();
                dialog.dismiss();
                txresult.setText("步行已中止");
            }
        });
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if start never ran; cancelling stops ticks and onFinish from touching
        // views after the activity is gone.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
