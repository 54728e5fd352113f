/*
 * Builds a nine-question form in code and turns the answers into a saved assessment. onCreate adds
 * a label and a horizontal RadioGroup for each entry of qs into lin_content, keeping the groups in
 * answers. submit reads the chosen position in each group and sums the first eight as the CAT
 * score. It combines that score with the last answer to pick one of four groups, then saves the
 * form before opening TestActivityMy. The title bar's right area opens the saved history for this
 * assessment type.
 */
package pelravex.com.huanzhe.modulehome;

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
import pelravex.com.huanzhe.modulepinggu.bean.PingguFormInNet;
import pelravex.com.huanzhe.modulepinggu.bean.QtnSavePostBean;
import pelravex.com.huanzhezhongmu.R;

/**
 * COPD combined assessment: the eight CAT items (0-5 each) and the exacerbations of the last year
 * give the GOLD group A-D; the result is saved and shown by TestActivityMy.
 */
public class TestStep1ActivityMy extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.lin_content)
    LinearLayout content;

    /**
     * Entries 0 to 7 are the scored items and entry 8 is the exacerbation question; the loops
     * below rely on that order and on qs.length.
     */
    String[] qs = {"我从不咳嗽（0）— 我总是在咳嗽（5）", "我一点痰也没有（0）— 我有很多很多痰（5）",
            "我没有任何胸闷的感觉（0）— 我有很严重的胸闷感觉（5）",
            "爬坡或上一层楼梯时，我没有气喘的感觉（0）— 我感觉非常喘不过气来（5）",
            "我在家里能够做任何事情（0）— 我在家里做任何事情都很受影响（5）",
            "尽管有肺部疾病，我对离家外出很有信心（0）— 由于肺部疾病，我对离家外出一点信心都没有（5）",
            "我的睡眠非常好（0）— 由于肺部疾病，我的睡眠相当差（5）", "我精力旺盛（0）— 我一点精力都没有（5）",
            "过去一年中急性加重的次数"};
    String[] cat = {"0", "1", "2", "3", "4", "5"};
    String[] risk = {"0~1次且未住院", "≥2次或曾因此住院"};
    String[] groups = {"A组：症状少，风险低", "B组：症状多，风险低", "C组：症状少，风险高", "D组：症状多，风险高"};
    /**
     * Field initialisers run in order, so qs already exists when this array is sized from it.
     */
    RadioGroup[] answers = new RadioGroup[qs.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_questions);
        ButterKnife.bind(this);
        titleBar.setTitle("慢阻肺评估");
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PingguHis.Launch(TestStep1ActivityMy.this, PingguHis.MANZU);
            }
        });
        for (int i = 0; i < qs.length; i++) {
            TextView tv = new TextView(this);
            tv.setText((i + 1) + ". " + qs[i]);
            content.addView(tv);
            answers[i] = new RadioGroup(this);
            answers[i].setOrientation(LinearLayout.HORIZONTAL);
            // Items 0 to 7 get six options, 0 to 5, so an option's position equals its score; item
            // 8 gets the two risk options.
            for (String opt : i < 8 ? cat : risk) {
                RadioButton rb = new RadioButton(this);
                rb.setText(opt);
                answers[i].addView(rb);
            }
            content.addView(answers[i]);
        }
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        int score = 0;
        int k = 0;
        for (int i = 0; i < answers.length; i++) {
            RadioGroup g = answers[i];
            // With nothing checked the id is -1, findViewById finds no view and indexOfChild
            // returns -1, which stops submit at that question.
            k = g.indexOfChild(g.findViewById(g.getCheckedRadioButtonId()));
            if (k < 0) {
                showTip("请回答第" + (i + 1) + "题！");
                return;
            }
            // Only the eight CAT items count; for example, answers 3,2,1,0,4,2,1,0 give a score of
            // 13.
            if (i < 8)
                score += k;
        }
        final PingguFormInNet form = new PingguFormInNet();
        form.type = PingguHis.MANZU;
        form.value = score + "";
        // After the loop, k holds the last question's position: 0 for few exacerbations, 1 for
        // frequent ones. For example, score 13 with k 0 gives index 1, the B group, and score 8
        // with k 1 gives index 2, the C group.
        form.result = groups[(score >= 10 ? 1 : 0) + k * 2];
        // The result screen opens only from the callback passed to save; the score string is
        // parsed back to an int for the extra.
        QtnSavePostBean.save(this, form, new Runnable() {
            @Override
            public void run() {
                TestActivityMy.Launch(TestStep1ActivityMy.this, Integer.parseInt(form.value), form.result);
                finish();
            }
        });
    }
}
