/*
 * Builds the five-question control test at runtime from qs. For each row it adds a numbered
 * question label and a RadioGroup of its five options to the content layout. submit reads the
 * checked option in each group, sums the 1-based option positions, and starts AsthmaTestResult
 * with only the score. Because no history flag is sent, that screen saves the result.
 */
package pelravex.com.huanzhe.moduleasthma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modulepinggu.PingguHis;
import pelravex.com.huanzhezhongmu.R;

/**
 * Asthma control test (ACT): five questions scored 1-5; the total goes to AsthmaTestResult as a
 * fresh result.
 */
public class AsthmaTest extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.lin_content)
    LinearLayout content;

    /**
     * Each row is the question followed by five options in ascending score order; the option at
     * array index j is worth j points.
     */
    String[][] qs = {
            {"在过去4周内，在工作、学习或家中，有多少时候哮喘妨碍您进行日常活动？", "所有时间", "大多数时候", "有些时候", "很少时候", "没有"},
            {"在过去4周内，您有多少次呼吸困难？", "每天不止1次", "每天1次", "每周3至6次", "每周1至2次", "完全没有"},
            {"在过去4周内，因为哮喘症状（喘息、咳嗽、呼吸困难、胸闷或疼痛），您有多少次在夜间醒来或早上比平时早醒？", "每周4晚或更多", "每周2至3晚", "每周1次", "1至2次", "没有"},
            {"在过去4周内，您有多少次使用急救药物（如沙丁胺醇）？", "每天3次以上", "每天1至2次", "每周2至3次", "每周1次或更少", "没有"},
            {"您如何评价过去4周内您的哮喘控制情况？", "没有控制", "控制很差", "有所控制", "控制很好", "完全控制"}};
    /**
     * One group per question, aligned with qs by index and filled in onCreate.
     */
    RadioGroup[] answers = new RadioGroup[qs.length];

    public static void Launch(Activity from, int type) {
        from.startActivity(new Intent(from, AsthmaTest.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_questions);
        ButterKnife.bind(this);
        titleBar.setTitle("哮喘控制测试");
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title action opens the saved history for this test type.
                PingguHis.Launch(AsthmaTest.this, PingguHis.ACTTYPE);
            }
        });
        for (int i = 0; i < qs.length; i++) {
            TextView tv = new TextView(this);
            tv.setText((i + 1) + ". " + qs[i][0]);
            content.addView(tv);
            answers[i] = new RadioGroup(this);
            // Starting at 1 skips the question text, so child k of a group is array entry k+1.
            for (int j = 1; j < qs[i].length; j++) {
                RadioButton rb = new RadioButton(this);
                rb.setText(qs[i][j]);
                answers[i].addView(rb);
            }
            content.addView(answers[i]);
        }
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        int score = 0;
        for (int i = 0; i < answers.length; i++) {
            RadioGroup g = answers[i];
            // With nothing checked the id is -1, findViewById finds no view, and indexOfChild
            // returns -1. This stops submit at the first unanswered question.
            int k = g.indexOfChild(g.findViewById(g.getCheckedRadioButtonId()));
            if (k < 0) {
                showTip("请回答第" + (i + 1) + "题！");
                return;
            }
            // Example: positions 4,3,4,2,4 give 5+4+5+3+5 = 22; totals range from 5 to 25.
            score += k + 1;
        }
        startActivity(new Intent(this, AsthmaTestResult.class).putExtra("score", score));
        // Finishing takes the test off the back stack, so Back from the result does not return to
        // it.
        finish();
    }
}
