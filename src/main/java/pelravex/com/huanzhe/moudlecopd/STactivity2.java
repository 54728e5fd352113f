/*
 * Final page of the questionnaire part. It counts the answers held in EntryCopd.beanSave.Objs,
 * marks part 1 as done and uploads the whole survey under the record id it was opened with.
 */
package pelravex.com.huanzhe.moudlecopd;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import java.util.Map;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * Last page of the questionnaire part: how many questions are answered, and saving the part.
 */
public class STactivity2 extends MyBaseActivity {
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    @BindView(R.id.tx_count) TextView txcount;
    private String id;

    @OnClick(R.id.btn_save)
    void save() {
        // Marked before the upload, so the sent content already records part 1 as done; the flag
        // stays true in memory even if the upload fails.
        EntryCopd.beanSave.completes.put(1, true);
        EntryCopd.upload(this, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_st2);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        int n = 0;
        // Total answers across all inner maps; for example, maps of sizes 3 and 5 show 已回答 8 题.
        for (Map<Integer, Integer> m : EntryCopd.beanSave.Objs.values()) {
            n += m.size();
        }
        txcount.setText("已回答 " + n + " 题");
    }
}
