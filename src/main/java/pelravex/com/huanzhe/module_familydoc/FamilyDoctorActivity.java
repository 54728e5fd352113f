/*
 * Shows one family-doctor team. The team id arrives as the "teamId" intent extra and is posted to
 * the team info endpoint. The parsed response fills the name, organisation, profile, doctor and
 * household counts, and the rating section. The screen registers with the default EventBus in
 * onCreate and unregisters in onDestroy; while registered, a CloseEvent of type 8 reloads the same
 * team. The last parsed response is kept in a field so the evaluation link can read the leader and
 * team ids from it, while the member link needs only the intent's team id.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.module_familydoc.bean.TeamInfoBean;
import pelravex.com.huanzhezhongmu.R;

/**
 * 家庭医生团队信息
 */
public class FamilyDoctorActivity extends MyBaseActivity {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tv_evaluate_score)
    TextView tvEvaluateScore;
    @BindView(R.id.rating_evaluate)
    RatingBar ratingEvaluate;
    @BindView(R.id.tv_evaluate_no)
    TextView tvEvaluateNo;
    @BindView(R.id.tv_evaluate_see)
    TextView tvEvaluateSee;
    @BindView(R.id.tv_teamnum)
    TextView tvTeamnum;
    @BindView(R.id.rl_teamnum)
    RelativeLayout rlTeamnum;
    @BindView(R.id.tv_peoplenum)
    TextView tvPeoplenum;
    @BindView(R.id.lin_evaluate)
    LinearLayout linEvaluate;

    /**
     * Latest parsed team info response. It is null until the first response arrives and is
     * replaced on each reload.
     */
    private TeamInfoBean teamInfoBean;
    /**
     * Read once from the intent. It is used both for the request and for opening the member list
     * screen.
     */
    private String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_doctor);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. Without this registration, no CloseEvent would
        // reach onEvent.
        EventBus.getDefault().register(this);
        teamId = getIntent().getStringExtra("teamId");

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamilyDoctorActivity.this.finish();
            }
        });
        getTeamInfo();
    }

    private void getTeamInfo() {
        // The dialog is dismissed in both onError and onResponse, so every finished request closes
        // it.
        showProgressDialog("请稍后...");
        MyOkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl + "/phms/acc/sign/team/info")
                .addParams("teamId", teamId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        disProgressDialog();
                        // On a network or server failure the views keep what they showed before,
                        // and teamInfoBean keeps the previous response.
                        Toast("服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        disProgressDialog();
                        teamInfoBean = new Gson().fromJson(response, TeamInfoBean.class);
                        // A success value of "0" means the data is shown. Any other value only
                        // shows the returned message and leaves the views as they were.
                        if (teamInfoBean.getSuccess().equals("0")) {
                            titleBar.setTitle(teamInfoBean.getData().getName());
                            tvName.setText(teamInfoBean.getData().getName());
                            tvAdress.setText(teamInfoBean.getData().getOrgName());
                            tvJianjie.setText(teamInfoBean.getData().getProfile());
                            // The count goes inside an HTML font tag so that only the bracketed
                            // part is coloured, e.g. a count of 12 shows "(12)" in orange after
                            // the label.
                            tvEvaluateNum.setText(Html.fromHtml("满意度评价 <FONT COLOR='#ff4401'>(" + teamInfoBean.getData().getFeedbackCount() + ")</FONT>"));
                            tvTeamnum.setText(teamInfoBean.getData().getDoctorCount() + "名");
                            tvPeoplenum.setText(teamInfoBean.getData().getHouseCount() + "户");
                            // Scores are shown only when the feedback count is non-empty and not
                            // "0". For example, count "3" with score "4.5" shows 4.5 as text and
                            // 4.5 stars, while count "0" shows the no-evaluation hint and hides
                            // the score block.
                            if (!TextUtils.isEmpty(teamInfoBean.getData().getFeedbackCount()) && !teamInfoBean.getData().getFeedbackCount().equals("0")) {
                                tvEvaluateNo.setVisibility(View.GONE);
                                linEvaluate.setVisibility(View.VISIBLE);
                                tvEvaluateScore.setText(teamInfoBean.getData().getScores());
                                // The score string is parsed as a float for the rating bar, so it
                                // has to be numeric whenever the feedback count is positive.
                                ratingEvaluate.setRating(Float.parseFloat(teamInfoBean.getData().getScores()));
                            } else {
                                tvEvaluateNo.setVisibility(View.VISIBLE);
                                linEvaluate.setVisibility(View.GONE);
                                // Reset to 0.0 so that a reload which drops to no feedback clears
                                // a score shown earlier.
                                tvEvaluateScore.setText(0.0 + "");
                                ratingEvaluate.setRating(0);
                            }


                        } else {
                            Toast(teamInfoBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 消息
     *
     * @param event
     */
    public void onEvent(CloseEvent event) {
        // Only type 8 triggers a reload here. Other CloseEvent types are ignored.
        if (event.type == 8) {
            getTeamInfo();
        }
    }

    @OnClick({R.id.tv_evaluate_see, R.id.rl_teamnum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Does nothing until a team info response with data has arrived.
            case R.id.tv_evaluate_see://评价列表
                if (teamInfoBean == null || teamInfoBean.getData() == null) break;
                Intent intent = new Intent(FamilyDoctorActivity.this, EvaluateListActivity.class);
                // Extra keys are plain strings, so "docorId" has to match the key the evaluation
                // list reads exactly.
                intent.putExtra("docorId", teamInfoBean.getData().getLeaderId());
                intent.putExtra("teamId", teamInfoBean.getData().getId());
                startActivity(intent);
                break;
            case R.id.rl_teamnum://团队成员
                Intent intent1 = new Intent(FamilyDoctorActivity.this, FamilyDocTeamMemberActivity.class);
                // Uses the intent's team id rather than the response, so this link works even
                // before team info has loaded.
                intent1.putExtra("teamId", teamId);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
