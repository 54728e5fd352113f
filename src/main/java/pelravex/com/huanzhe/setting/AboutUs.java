/*
 * Shows the about layout and wires two actions. The title bar's left area closes the screen, and
 * tapping the lin_tip row opens a dialog with the app_notice string.
 */
package pelravex.com.huanzhe.setting;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * About screen: its one row shows the app's notice.
 */
public class AboutUs extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        // ButterKnife.bind must run after setContentView so titleBar is found; calling it earlier
        // would leave titleBar null here.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.lin_tip)
    void gotip() {
        // The positive button has no listener, so it only dismisses the dialog; a new dialog is
        // built on every tap.
        new AlertDialog.Builder(this).setTitle("使用须知").setMessage(R.string.app_notice)
                .setPositiveButton("知道了", null).show();
    }
}
