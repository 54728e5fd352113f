/*
 * Shows one ArtListBean record, passed in the intent, as title, creation time and content text.
 * The back arrow in the title bar closes the screen. There is no network call; everything shown
 * comes from the extra.
 */
package pelravex.com.huanzhe.moudleknowledge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.tabs.bean.ArtListBean;
import pelravex.com.huanzhezhongmu.R;

/**
 * One article or video of the knowledge tab (extra "data"): title, date and text.
 */
public class KnowledgeActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tx_kno_title)
    TextView txTitle;
    @BindView(R.id.tx_kno_time)
    TextView txTime;
    @BindView(R.id.tx_kno_content)
    TextView txContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge);
        // This must follow setContentView so the required views can be found.
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the extra is missing, record is null and the setText calls below throw; an extra of
        // another type throws ClassCastException here.
        ArtListBean.Data.Record record = (ArtListBean.Data.Record) getIntent().getSerializableExtra("data");
        txTitle.setText(record.title);
        txTime.setText(record.createTime);
        txContent.setText(record.content);
    }
}
