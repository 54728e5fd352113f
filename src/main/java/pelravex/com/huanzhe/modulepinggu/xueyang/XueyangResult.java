/*
 * Shows and stores one blood oxygen reading. Launch puts oxygen, heart rate and time into the
 * Intent, and onCreate reads them back. SystemConfig.jisuanxueyang turns the oxygen value into an
 * index that picks both the verdict text and its colour. One Measurerecord is written the first
 * time the screen is created.
 */
package pelravex.com.huanzhe.modulepinggu.xueyang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;

import java.sql.SQLException;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modeldb.DataBaseHelper;
import pelravex.com.huanzhe.modeldb.Measurerecord;
import pelravex.com.huanzhezhongmu.R;

/**
 * Verdict of one blood oxygen reading; the reading is kept as a Measurerecord (type 2, upNet 0)
 * until it is uploaded.
 */
public class XueyangResult extends MyBaseActivity {
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    @BindView(R.id.tx_oxy) TextView txoxy;
    @BindView(R.id.tx_heart) TextView txheart;
    @BindView(R.id.tx_time) TextView txtime;
    @BindView(R.id.tx_result) TextView txresult;

    /**
     * Only oxy, heart and time travel in the Intent; the time string is shown and stored exactly
     * as given.
     */
    public static void Launch(Activity from, int oxy, int heart, String time, int code) {
        from.startActivity(new Intent(from, XueyangResult.class)
                .putExtra("oxy", oxy).putExtra("heart", heart).putExtra("time", time));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xueyang_result);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing extra reads as 0, so the screen would then rate and save an oxygen value of 0.
        int oxy = getIntent().getIntExtra("oxy", 0);
        int heart = getIntent().getIntExtra("heart", 0);
        String time = getIntent().getStringExtra("time");
        int re = SystemConfig.jisuanxueyang(oxy);
        txoxy.setText(oxy + " %");
        txheart.setText(heart + " 次/分");
        txtime.setText(time);
        txresult.setText(SystemConfig.xueyanghub[re]);
        txresult.setTextColor(Color.parseColor(SystemConfig.colors_xueyang[re]));
        // Skipped when the activity is recreated, for example after rotation, so the same reading
        // is not inserted twice.
        if (savedInstanceState == null) {
            Measurerecord record = new Measurerecord();
            record.patientId = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
            record.date = time;
            record.type = 2;
            record.upNet = 0;
            // Numbers are stored as text: 97 becomes "97".
            record.oxygen = oxy + "";
            record.heartRate = heart + "";
            try {
                DataBaseHelper.getHelper(this).getMeasureDao().create(record);
                showTip("已保存，待上传");
            } catch (SQLException e) {
                e.printStackTrace();
                // A failure only shows a tip; the verdict stays on screen.
                showTip("保存失败！");
            }
        }
    }
}
