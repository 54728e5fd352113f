/*
 * Lets the patient ask the family doctors a question of the type given at launch. send checks the
 * text, then sends it as a message to every doctor listed by SystemConfig.getDocs, prefixing the
 * type's title, and closes the page.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import java.util.List;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * Ask the family doctors a question (type 1: health, type 2: medication); it goes to each of
 * them as a message.
 */
public class Askpage extends MyBaseActivity {
    /**
     * Index 0 is a placeholder so that type 1 and type 2 index their titles directly.
     */
    static final String[] TITLES = {"", "健康咨询", "用药咨询"};

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.ed_question)
    EditText edQuestion;
    int type;

    public static void Launch(Activity from, int type) {
        from.startActivity(new Intent(from, Askpage.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askpage);
        ButterKnife.bind(this);
        // Without an extra, the page opens as a health question (type 1).
        type = getIntent().getIntExtra("type", 1);
        titleBar.setTitle(TITLES[type]);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_ask_send)
    void send() {
        String text = edQuestion.getText().toString().trim();
        List<String> docs = SystemConfig.getDocs();
        // Empty text is reported first, so a patient with no doctors who typed nothing sees the
        // prompt to enter a question.
        if (TextUtils.isEmpty(text)) {
            showTip("请输入您的问题");
        } else if (docs.isEmpty()) {
            showTip("您还没有签约家庭医生");
        } else {
            for (int i = 0; i < docs.size(); i++) {
                // For example, type 2 with the text 咳嗽 sends 【用药咨询】咳嗽 to each doctor in turn.
                SystemConfig.sentMessage(docs.get(i), "【" + TITLES[type] + "】" + text);
            }
            showTip("已发送给您的医生");
            finish();
        }
    }
}
