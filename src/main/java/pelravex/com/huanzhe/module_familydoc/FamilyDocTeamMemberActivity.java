/*
 * Requests the members of the team named by the "teamId" extra and shows them through
 * FamilyDocTeamMemberAdapter. Gson maps the reply straight onto FamilyDocTeamMember; a success of
 * "0" puts its data list in the ListView, otherwise the server's message is shown as a tip. The
 * progress dialog opened before the request is closed first in either callback.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.module_familydoc.bean.FamilyDocTeamMember;
import pelravex.com.huanzhezhongmu.R;

/**
 * Lists the doctors of the team given as extra "teamId".
 */
public class FamilyDocTeamMemberActivity extends MyBaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.member_list)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familydoc_team_member);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shown before the request, so the user sees it until one of the callbacks closes it.
        showProgressDialog("请稍后...");
        MyOkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/acc/sign/team/members")
                .addParams("teamId", getIntent().getStringExtra("teamId"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        disProgressDialog();
                        showTip("获取团队成员失败，服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        disProgressDialog();
                        // Fields are matched by name; keys missing from the reply stay null, so a
                        // reply without data passes a null list to the adapter, whose getCount
                        // treats it as empty.
                        FamilyDocTeamMember bean = new Gson().fromJson(response, FamilyDocTeamMember.class);
                        // The adapter is set only on success; on failure the list keeps whatever
                        // it showed before.
                        if ("0".equals(bean.success)) {
                            listView.setAdapter(new FamilyDocTeamMemberAdapter(FamilyDocTeamMemberActivity.this, bean.data));
                        } else {
                            showTip(bean.message);
                        }
                    }
                });
    }
}
