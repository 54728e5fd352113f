/*
 * Shows a control-test total out of 25 and picks a label, a message and an icon from score bands.
 * Unless the intent carries his=true, it then saves the score and label as a new record. Launch
 * sets that flag for history views, while AsthmaTest passes only the score.
 */
package pelravex.com.huanzhe.moduleasthma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modulepinggu.PingguHis;
import pelravex.com.huanzhe.modulepinggu.bean.PingguFormInNet;
import pelravex.com.huanzhe.modulepinggu.bean.QtnSavePostBean;
import pelravex.com.huanzhezhongmu.R;

/**
 * Asthma control test result (total of 25: 25 complete, 20-24 good, below 20 not controlled). A
 * fresh result is saved; one opened from history is only shown.
 */
public class AsthmaTestResult extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tx_total)
    TextView txtotal;
    @BindView(R.id.tx_asthma_score)
    TextView txscore;
    @BindView(R.id.tx_asthma_des)
    TextView txdes;
    @BindView(R.id.tx_des)
    TextView txresult;
    @BindView(R.id.img_score_type)
    ImageView type;

    public static void Launch(Activity from, int score) {
        Intent intent = new Intent(from, AsthmaTestResult.class);
        intent.putExtra("score", score);
        intent.putExtra("his", true);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asthma_result);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing score extra reads as 0, which falls in the lowest band.
        int score = getIntent().getIntExtra("score", 0);
        txscore.setText(score + "");
        txtotal.setText("总分25分");
        // Bands are tested from the top. For example, 22 fails the first test and passes the
        // second, so it is labelled good control; 19 reaches the last branch.
        if (score >= 25) {
            txdes.setText("完全控制");
            txresult.setText("恭喜您！过去4周内您的哮喘已得到完全控制。");
            type.setImageResource(R.mipmap.icon_happy3);
        } else if (score >= 20) {
            txdes.setText("良好控制");
            txresult.setText("过去4周内您的哮喘控制良好，但还没有完全控制，医生可以帮助您达到完全控制。");
            type.setImageResource(R.mipmap.icon_happy3);
        } else {
            txdes.setText("未得到控制");
            txresult.setText("过去4周内您的哮喘没有得到控制！\n请与医生联系，制定适合您的哮喘管理计划。");
            type.setImageResource(R.mipmap.icon_kun);
        }
        // Only a fresh result is saved, so reopening one from history adds no duplicate record.
        if (!getIntent().getBooleanExtra("his", false)) {
            PingguFormInNet form = new PingguFormInNet();
            form.type = PingguHis.ACTTYPE;
            form.value = score + "";
            // The stored result is the label set just above, so the band branches must run before
            // this point.
            form.result = txdes.getText().toString();
            // No follow-up callback is passed, because nothing on this screen changes after
            // saving.
            QtnSavePostBean.save(this, form, null);
        }
    }
}
