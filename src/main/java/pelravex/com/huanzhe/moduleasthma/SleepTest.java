/*
 * Runs the sleepiness questionnaire as a pager that shows one question at a time. index selects
 * the current situation, and answers holds 0-3 for each item, or -1 for unanswered. The four
 * option rows call chose, which stores the value and redraws through show. gonext moves past an
 * item only once it is answered; on the last item it sums all answers, opens SleepTestResult with
 * only the score, and finishes.
 */
package pelravex.com.huanzhe.moduleasthma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import java.util.Arrays;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modulepinggu.PingguHis;
import pelravex.com.huanzhezhongmu.R;

/**
 * Epworth sleepiness scale: eight situations shown one at a time, each answered 0-3; the total
 * goes to SleepTestResult as a fresh result.
 */
public class SleepTest extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.lin_content)
    LinearLayout content;
    @BindView(R.id.btn_next)
    Button next;
    @BindView(R.id.tx_title)
    TextView title;
    @BindView(R.id.ques0)
    TextView ques0;
    @BindView(R.id.ques1)
    TextView ques1;
    @BindView(R.id.ques2)
    TextView ques2;
    @BindView(R.id.ques3)
    TextView ques3;
    @BindView(R.id.radio0)
    RadioButton ra0;
    @BindView(R.id.radio1)
    RadioButton ra1;
    @BindView(R.id.radio2)
    RadioButton ra2;
    @BindView(R.id.radio3)
    RadioButton ra3;

    String[] qs = {"坐着阅读书刊时", "看电视时", "在公共场所坐着不动时（如在剧场或开会）", "作为乘客在汽车中坐1小时，中间不休息",
            "在环境许可时，下午躺下休息", "坐下与人谈话时", "午餐未饮酒，餐后安静地坐着", "开车遇堵车停下数分钟时"};
    /**
     * Indexed like qs; after onCreate, -1 means not yet answered.
     */
    int[] answers = new int[qs.length];
    /**
     * The current question, kept within 0 to qs.length-1 by goup and gonext.
     */
    int index = 0;

    public static void Launch(Activity from, int type) {
        from.startActivity(new Intent(from, SleepTest.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_test);
        ButterKnife.bind(this);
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
                PingguHis.Launch(SleepTest.this, PingguHis.SLEEPTYPE);
            }
        });
        // Without this fill, Java's default 0 would count as a chosen first option: ra0 would
        // appear checked and the user could move on without answering.
        Arrays.fill(answers, -1);
        show();
    }

    void show() {
        title.setText((index + 1) + "/" + qs.length + "  " + qs[index]);
        // Each button compares against its own value, so a stored answer checks exactly one button
        // and -1 checks none.
        ra0.setChecked(answers[index] == 0);
        ra1.setChecked(answers[index] == 1);
        ra2.setChecked(answers[index] == 2);
        ra3.setChecked(answers[index] == 3);
        // On the last item the button reads as submit; gonext branches on the same condition.
        next.setText(index == qs.length - 1 ? "提交" : "下一题");
    }

    void chose(int i) {
        answers[index] = i;
        show();
    }

    /**
     * The four rows map in order to the values 0 to 3.
     */
    @OnClick(R.id.lin1)
    void lin1() {
        chose(0);
    }

    @OnClick(R.id.lin2)
    void lin2() {
        chose(1);
    }

    @OnClick(R.id.lin3)
    void lin3() {
        chose(2);
    }

    @OnClick(R.id.lin4)
    void lin4() {
        chose(3);
    }

    @OnClick(R.id.btn_up)
    void goup() {
        // Going back keeps the stored answers, so show restores the earlier choice.
        if (index > 0) {
            index--;
            show();
        }
    }

    @OnClick(R.id.btn_next)
    void gonext() {
        // An unanswered current item blocks both advancing and submitting.
        if (answers[index] == -1) {
            showTip("请选择一项！");
        } else if (index < qs.length - 1) {
            index++;
            show();
        } else {
            // Example: answers 1,0,2,3,1,0,2,1 sum to 10; totals range from 0 to 24.
            int score = 0;
            for (int a : answers)
                score += a;
            startActivity(new Intent(this, SleepTestResult.class).putExtra("score", score));
            finish();
        }
    }
}
