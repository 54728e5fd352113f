/*
 * Account settings screen. Each onResume refreshes the phone and ID card text for the current
 * NimUIKit account from MyUserInfoCache. The stored KEY_CHAT_ID is then compared with that account
 * to pick the layout. When they match, the change-password and ID card rows are shown. Otherwise
 * the family name and relation rows are shown and filled in. Clicking a row opens
 * LookBangDingActivity with the stored phone or ID card, or opens UpdatePassActivity.
 */
package pelravex.com.huanzhe.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modulechat.ui.LookBangDingActivity;
import pelravex.com.huanzhezhongmu.R;

public class AccountManager extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tx_usernmae)
    TextView username;
    @BindView(R.id.tx_idcard)
    TextView idcard;
    @BindView(R.id.lin_change_pass)
    LinearLayout lin_change_pass;
    @BindView(R.id.lin_myidcard)
    LinearLayout lin_myidcard;
    @BindView(R.id.lin_account_name)
    LinearLayout lin_account_name;
    @BindView(R.id.set_account_name)
    TextView set_account_name;
    @BindView(R.id.set_account_relation)
    TextView set_account_relation;
    @BindView(R.id.lin_account_relation)
    LinearLayout lin_account_relation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountmanager);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.this.finish();
            }
        });
    }


    /**
     * The text is filled here rather than in onCreate, so it refreshes when the user returns from
     * the screens this one opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Assumes the cache holds an entry for the current account; a missing entry would fail on
        // .phone.
        username.setText(MyUserInfoCache.getInstance().getUserInfo(NimUIKit.getAccount()).phone);
        idcard.setText(MyUserInfoCache.getInstance().getUserInfo(NimUIKit.getAccount()).idcard);
        // equals is called on the cached string, so KEY_CHAT_ID has to be stored already.
        if (MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID").equals(NimUIKit.getAccount())) {
            lin_change_pass.setVisibility(View.VISIBLE);
            lin_myidcard.setVisibility(View.VISIBLE);
            lin_account_name.setVisibility(View.GONE);
            lin_account_relation.setVisibility(View.GONE);
        } else {
            lin_change_pass.setVisibility(View.GONE);
            lin_myidcard.setVisibility(View.GONE);
            lin_account_name.setVisibility(View.VISIBLE);
            lin_account_relation.setVisibility(View.VISIBLE);
            set_account_name.setText(MyUserInfoCache.getInstance().getFamilyNickname());
            // The relation comes from the static MyUserInfoCache.myinfo, not from the instance
            // used on the line above.
            set_account_relation.setText(MyUserInfoCache.myinfo.familyName);
        }
    }

    @OnClick(R.id.lin_myusername)
    void myuser() {
        // Passes the stored phone with flag "1"; myidcard passes the stored ID card with "0".
        LookBangDingActivity.Launch(this, MyPreferenceManager.getInstance().getStringCache("KEY_PHONE"), "1");
    }

    @OnClick(R.id.lin_myidcard)
    void myidcard() {
        LookBangDingActivity.Launch(this, MyPreferenceManager.getInstance().getStringCache("KEY_IDCARD"), "0");
    }

    @OnClick(R.id.lin_change_pass)
    void changepass() {
        startActivity(new Intent(this, UpdatePassActivity.class));
    }
}
