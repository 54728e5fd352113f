/*
 * Shows the result of a sleepiness questionnaire score and, for a fresh result, uploads it and
 * messages the doctors. onCreate reads the score and a history flag from the launching Intent,
 * picks one of four bands by score threshold and fills the views. update then reads the band label
 * back from txdes and posts it as a nested JSON record to the server. On a success reply it calls
 * sentToDoc, which sends a text summary to each doctor listed by SystemConfig. The score is
 * static, so it is shared by every instance and outlives the activity.
 */
package pelravex.com.huanzhe.moduleasthma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.modulepinggu.PingguHis;
import pelravex.com.huanzhe.modulepinggu.bean.PingguFormInNet;
import pelravex.com.huanzhe.modulepinggu.bean.QtnSavePostBean;
import pelravex.com.huanzhe.modulepinggu.xindian.utils.LogUtil;
import pelravex.com.huanzhezhongmu.R;

public class SleepTestResult extends MyBaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.tx_total)
    TextView txtotal;
    @BindView(R.id.tx_asthma_score)
    TextView txscore;
    @BindView(R.id.tx_asthma_des)
    TextView txdes;

    @BindView(R.id.tx_des)
    TextView txresult;

    @BindView(R.id.img_score_type)
    ImageView type;


    /**
     * Static, so a value set by one launch carries over to the next; an Intent without a score
     * extra shows whatever was stored last, or 0 on the first run.
     */
    public static int score = 0;

    /**
     * True when the screen is opened to view a past result; set in onCreate from the Intent, and
     * it decides whether update runs.
     */
    boolean his = false;
    /**
     * The index is the band (0 normal to 3 severe) and must match the order of suggestions.
     */
    String[] dess = {"正常", "轻度", "中度", "重度"};
    /**
     * Advice text for each band, indexed the same way as dess.
     */
    String[] suggestions = {"您的状态属于正常！\n身体很健康，请继续保持哦~", "您最近有点轻度嗜睡症状!请注意！\n如果您怀疑患有睡眠呼吸暂停，请与医生联系。"
            , "您最近有点中度嗜睡症状!请注意！\n为了您的健康，请与医生联系。", "您最近有点重度嗜睡症状!请注意！\n为了您的健康，请尽快与医生联系。"};

    /**
     * Always sets the history flag, so a result opened through this method is shown but never
     * uploaded or sent to doctors.
     */
    public static void Launch(Activity from, int score) {
        Intent intent = new Intent(from, SleepTestResult.class);
        intent.putExtra("score", score);
        intent.putExtra("his", true);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asthma_result);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Defaults to false, so a caller that omits the extra gets a fresh result that is
        // uploaded.
        his = getIntent().getBooleanExtra("his", false);

        // -1 marks a missing extra. A real score of -1 cannot be passed this way; the previous
        // static score is kept instead.
        if (getIntent().getIntExtra("score", -1) != -1)
            score = getIntent().getIntExtra("score", -1);
        txscore.setText(score + "");
        txtotal.setText("总分24分");
        // Thresholds are checked from the top down, so each branch covers a range: 20 and up is
        // band 3, 14–19 band 2, 10–13 band 1, and 9 and below band 0. A score of 15 fails the
        // first test and lands in band 2. The last test catches every score under 10, negatives
        // included, so exactly one branch always runs.
        if (score >= 20) {
            txdes.setText(dess[3]);
            txresult.setText(suggestions[3]);
            type.setImageResource(R.mipmap.icon_kun);
        } else if (score >= 14) {
            txdes.setText(dess[2]);
            txresult.setText(suggestions[2]);
            type.setImageResource(R.mipmap.icon_kun);
        } else if (score >= 10) {
            txdes.setText(dess[1]);
            txresult.setText(suggestions[1]);
            type.setImageResource(R.mipmap.icon_sleep);
        } else if (score <= 9) {
            txdes.setText(dess[0]);
            txresult.setText(suggestions[0]);
            type.setImageResource(R.mipmap.icon_happy3);
        }
        // Only a fresh result is uploaded; results opened from history are not
        if (!his)
            update();
        // Posted right after update starts, before the server has replied, so listeners get this
        // event whether or not the upload later succeeds.
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Must run after onCreate has set txdes, because the band label sent to the server is read
     * back from that view.
     */
    public void update() {
        showProgressDialog("正在同步！");
        PingguFormInNet pingguFormInNet = new PingguFormInNet();
        pingguFormInNet.result = txdes.getText().toString();
        pingguFormInNet.value = score + "";
        pingguFormInNet.type = PingguHis.SLEEPTYPE;
        pingguFormInNet.mills = System.currentTimeMillis();
        // The record is serialized first and stored as a string inside the outer body, so the
        // server receives JSON whose content field is itself a JSON string.
        String content = new Gson().toJson(pingguFormInNet);

        QtnSavePostBean qtnSavePostBean = new QtnSavePostBean();
        // The patient id is the value cached under KEY_CHAT_ID.
        qtnSavePostBean.setPatientId(MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"));
        qtnSavePostBean.setType(pingguFormInNet.type + "");
        qtnSavePostBean.setContent(content);

        Log.e(TAG, content);

        MyOkHttpUtils.postString().url(SystemConfig.BaseUrl +
                "/phms/sys/qtn/edit")
                .content(new Gson().toJson(qtnSavePostBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network or HTTP failure the dialog is closed and a generic tip is
                        // shown; nothing is retried and no doctor is messaged.
                        e.printStackTrace();
                        disProgressDialog();
                        showTip("服务器异常！");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, response, true);
                        disProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply missing success or message throws here. That failure is
                            // only printed; the user gets no tip. A refusal without data is shown.
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            // The server signals success with the string "0". Only then are
                            // doctors messaged and CloseEvent(6) posted; any other value shows the
                            // server's message and stops there.
                            if ("0".equals(success)) {
                                showTip(message);
                                sentToDoc();
                                EventBus.getDefault().post(new CloseEvent(6));
                            } else {
                                showTip(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds one text from the user's relationship, the score and the band label, then sends it to
     * each doctor id from SystemConfig.getDocs; an empty list sends nothing.
     */
    void sentToDoc() {
        String msg = "我" + MyUserInfoCache.getInstance().getRelationship() + "的" + "Epworth嗜睡量表评估结果如下：" + "\n";
        msg += "得分" + score + "\n";
        msg += "判断结果为：" + txdes.getText().toString();
        List<String> docs = SystemConfig.getDocs();
        for (int i = 0; i < docs.size(); i++) {
            SystemConfig.sentMessage(docs.get(i), msg);
        }
    }
}
