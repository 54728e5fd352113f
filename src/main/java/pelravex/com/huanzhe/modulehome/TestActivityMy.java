/*
 * Shows a finished assessment. Launch packs the score as the int extra "value" and the group text
 * as "result", and onCreate writes them into two text views. The only action left is the title
 * bar's back area, which finishes the screen.
 */
package pelravex.com.huanzhe.modulehome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * Result of the COPD combined assessment: the CAT score and the group.
 */
public class TestActivityMy extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tx_score)
    TextView txscore;
    @BindView(R.id.tx_result)
    TextView txresult;

    /**
     * Callers should use this method so both extras carry the keys that onCreate reads back.
     */
    public static void Launch(Activity from, int value, String result) {
        Intent intent = new Intent(from, TestActivityMy.class);
        intent.putExtra("value", value);
        intent.putExtra("result", result);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra shows 0; for example, value 12 renders as "CAT评分：12 分".
        txscore.setText("CAT评分：" + getIntent().getIntExtra("value", 0) + " 分");
        // A missing result gives null, which a TextView shows as empty text.
        txresult.setText(getIntent().getStringExtra("result"));
    }
}
