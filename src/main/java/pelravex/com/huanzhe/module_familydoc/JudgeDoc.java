/*
 * Lets a user rate a doctor and write a review, then posts both as JSON to the sign scores
 * endpoint. Callers start the screen through Launch, which puts the doctor id, user name and
 * package id into the intent. onCreate reads these back into fields and shows the doctor's
 * nickname from the user-info cache. Pressing submit builds a SignScorePostBean from those fields
 * plus the current rating and text. The screen closes only when the server answers with success
 * "0".
 */
package pelravex.com.huanzhe.module_familydoc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.module_familydoc.bean.SignScorePostBean;
import pelravex.com.huanzhezhongmu.R;

public class JudgeDoc extends MyBaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tx_docname)
    TextView docname;
    @BindView(R.id.ed_judge)
    EditText editText;
    @BindView(R.id.ratingbar)
    SimpleRatingBar simpleRatingBar;


    /**
     * These start empty, but onCreate overwrites them with the intent extras, which are null if a
     * caller started the screen without Launch.
     */
    String docid = "";
    String username = "";
    String packageid = "";

    /**
     * The extra keys here have to match the ones onCreate reads: "docid", "username" and
     * "packageid".
     */
    public static void Launch(Activity from,
                              String userDocExtId,
                              String username,
                              String packageid) {
        Intent intent = new Intent(from, JudgeDoc.class);
        intent.putExtra("docid", userDocExtId);
        intent.putExtra("username", username);
        intent.putExtra("packageid", packageid);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judgedoc);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        docid = getIntent().getStringExtra("docid");
        username = getIntent().getStringExtra("username");
        packageid = getIntent().getStringExtra("packageid");
        // The name view is filled from the user-info cache, keyed by the doctor id.
        MyUserInfoCache.getInstance().setUserNick(docid,docname);
        simpleRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
            }
        });
    }

    @OnClick(R.id.btn_submit)
    void gosub() {
        // Leading and trailing spaces are dropped. An empty review is still submitted.
        String judge = editText.getEditableText().toString().trim();
        // The rating is truncated to a whole number before it becomes a string, e.g. 3.5 stars are
        // sent as "3".
        String score = (int) simpleRatingBar.getRating() + "";
        showProgressDialog("请稍后...");
        SignScorePostBean signScorePostBean = new SignScorePostBean();
        signScorePostBean.setDoctorId(docid);
        // The user name from the intent is sent as the patient id.
        signScorePostBean.setPatientId(username);
        signScorePostBean.setPackageId(packageid);
        signScorePostBean.setScore(score);
        signScorePostBean.setContent(judge);
        // postString sends the serialized bean as the request body rather than as form parameters.
        MyOkHttpUtils.postString()
                .url(SystemConfig.BaseUrl + "/phms/acc/sign/scores")
                .content(new Gson().toJson(signScorePostBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        disProgressDialog();
                        // On failure the screen stays open with the input intact, so the user can
                        // submit again.
                        showTip("提交评分失败，服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, response);
                        disProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws when either key is missing. The catch below then
                            // only prints the error, and the screen stays open with no tip shown.
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            // finish is reached only when success is "0". Any other value shows
                            // the server message and keeps the screen open.
                            if ("0".equals(success)) {
                                showTip("评价成功！");
                                finish();
                            } else {
                                showTip(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
