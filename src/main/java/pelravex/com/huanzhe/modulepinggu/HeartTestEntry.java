/*
 * Shows an intro screen whose button opens the HeartTest questionnaire; the back button in the
 * title bar closes the screen.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

public class HeartTestEntry extends MyBaseActivity {
    @OnClick(R.id.btn_test)
    void hearttest() {
        startActivity(new Intent(HeartTestEntry.this,HeartTest.class));
    }
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_hearttest);
        // Binding here also attaches the btn_test click handler that runs hearttest.
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
