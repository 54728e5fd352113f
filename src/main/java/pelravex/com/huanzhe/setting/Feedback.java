/*
 * Feedback form. The title bar's left button closes the screen. The submit click trims the text
 * and, if it is empty, shows a tip. Otherwise it posts the text with the token and fixed model and
 * version values to the addFeedback endpoint.
 */
package pelravex.com.huanzhe.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modulepinggu.xindian.utils.LogUtil;
import pelravex.com.huanzhezhongmu.R;

public class Feedback extends MyBaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.ed_feed)
    EditText edfeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Feedback.this.finish();
            }
        });
    }

    @OnClick(R.id.submit)
    void submit() {
        // Trimming makes text that is only whitespace count as empty.
        String feed = edfeed.getEditableText().toString().trim();
        if (TextUtils.isEmpty(feed)) {
            showTip("请输入意见或者建议！");
        } else {
            // Fixed values "android" and "5.0" are sent as model and version, together with the
            // NimUIKit token.
            OkHttpUtils.post().url(SystemConfig.BaseUrl + "/API/V2/addFeedback")
                    .addParams("token", NimUIKit.token)
                    .addParams("model", "android")
                    .addParams("version", "5.0")
                    .addParams("feedback", feed).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the screen stays open with the text in place, so the user can
                    // submit again.
                    showTip("提交失败！");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The body is only logged; every response that reaches this method shows the
                    // thank-you tip and closes the screen.
                    LogUtil.e(TAG, response);
                    showTip("您提交的意见我们已经收到，感谢您的支持！");
                    Feedback.this.finish();
                }
            });
        }
    }
}
