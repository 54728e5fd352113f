/*
 * Runs a thirteen-question checklist that turns the user's age into an adjusted age. Tapping a
 * question row toggles its checkbox. On submit, the entered age is read and a fixed offset is
 * added or subtracted for each checked box. The total is then passed to HeartTestResult.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

public class HeartTest extends MyBaseActivity {
    /**
     * The numeric arguments are resource ids for the clickable rows; each qN handler flips only
     * cbN.
     */
    @OnClick(2131231530)
    void q1() {
        toggle(cb1);
    }

    @OnClick(2131231535)
    void q2() {
        toggle(cb2);
    }

    @OnClick(2131231536)
    void q3() {
        toggle(cb3);
    }

    @OnClick(2131231537)
    void q4() {
        toggle(cb4);
    }

    @OnClick(2131231538)
    void q5() {
        toggle(cb5);
    }

    @OnClick(2131231539)
    void q6() {
        toggle(cb6);
    }

    @OnClick(2131231540)
    void q7() {
        toggle(cb7);
    }

    @OnClick(2131231541)
    void q8() {
        toggle(cb8);
    }

    @OnClick(2131231542)
    void q9() {
        toggle(cb9);
    }

    @OnClick(2131231531)
    void q10() {
        toggle(cb10);
    }

    @OnClick(2131231532)
    void q11() {
        toggle(cb11);
    }

    @OnClick(2131231533)
    void q12() {
        toggle(cb12);
    }

    @OnClick(2131231534)
    void q13() {
        toggle(cb13);
    }

    @OnClick(2131230945)
    void submit() {
        // An empty or whitespace-only age shows a tip and stops, so nothing is launched.
        if (TextUtils.isEmpty(edage.getText().toString().trim())) {
            showTip("请输入您的实际年龄！");
        } else {
            // parseInt throws for text that is not a whole number within int range, for example
            // "4a".
            age = Integer.parseInt(edage.getText().toString().trim());
            // Reset on every submit, so pressing submit twice does not add the offsets twice.
            mixage = 0;
            // Boxes 1–9 add between 1 and 5 years each, up to 30 in total; boxes 10–13 subtract up
            // to 12. For example, age 50 with boxes 2, 6 and 11 checked gives 50 + 4 + 5 − 5 = 54.
            if (cb1.isChecked()) {
                mixage += 1;
            }
            if (cb2.isChecked()) {
                mixage += 4;
            }
            if (cb3.isChecked()) {
                mixage += 4;
            }
            if (cb4.isChecked()) {
                mixage += 3;
            }
            if (cb5.isChecked()) {
                mixage += 4;
            }
            if (cb6.isChecked()) {
                mixage += 5;
            }
            if (cb7.isChecked()) {
                mixage += 2;
            }
            if (cb8.isChecked()) {
                mixage += 3;
            }
            if (cb9.isChecked()) {
                mixage += 4;
            }
            if (cb10.isChecked()) {
                mixage -= 2;
            }
            if (cb11.isChecked()) {
                mixage -= 5;
            }
            if (cb12.isChecked()) {
                mixage -= 3;
            }
            if (cb13.isChecked()) {
                mixage -= 2;
            }
            // age now holds the adjusted value; the raw input is not kept.
            age += mixage;
            HeartTestResult.Launch(HeartTest.this, age);
        }
    }

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.cb4)
    CheckBox cb4;
    @BindView(R.id.cb5)
    CheckBox cb5;
    @BindView(R.id.cb6)
    CheckBox cb6;
    @BindView(R.id.cb7)
    CheckBox cb7;
    @BindView(R.id.cb8)
    CheckBox cb8;
    @BindView(R.id.cb9)
    CheckBox cb9;
    @BindView(R.id.cb10)
    CheckBox cb10;
    @BindView(R.id.cb11)
    CheckBox cb11;
    @BindView(R.id.cb12)
    CheckBox cb12;
    @BindView(R.id.cb13)
    CheckBox cb13;
    @BindView(R.id.ed_age)
    EditText edage;
    /**
     * Both fields are overwritten on each valid submit and are only read inside submit.
     */
    int age = 0;
    int mixage = 0;

    /**
     * Flips the box's state; the rows call this so that tapping anywhere in a row behaves like
     * tapping the box.
     */
    private void toggle(CheckBox cb) {
        if(cb.isChecked()){
            cb.setChecked(false);
        }else{
            cb.setChecked(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_test);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
