/*
 * Shows one integer age on screen with a unit suffix, with two ways to close the screen. Launch
 * stores the age in the "age" extra, and onCreate reads it back after binding the views. Both the
 * title bar's left area and the back button call finish.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

/*
心脏年龄测试
 */
public class HeartTestResult extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.tx_result)
    TextView txresult;

    int age = 0;

    public static void Launch(Activity from, int age) {
        Intent intent = new Intent(from, HeartTestResult.class);
        // The key "age" must match the one read in onCreate, or the screen shows the default.
        intent.putExtra("age", age);
        from.startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearttest_result);
        // Binding must come before titleBar and txresult are used, or they are still null.
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If the extra is missing, the default 0 applies, so the text reads "0" plus the suffix.
        age = getIntent().getIntExtra("age", 0);
        txresult.setText(age + "岁");

    }

}
