/*
 * Hub of the COPD survey: it shows whether each of the three parts is done and opens each part's
 * page, passing the current record id. It also owns the static state that all the part pages
 * share. SixWalk and STactivity2 write their answers straight into beanSave and then call upload,
 * which sends the whole survey and stores the returned id in id_data. onCreate drops that state
 * when the cached KEY_CHAT_ID names a different patient. onResume re-reads the completion flags so
 * that changes made on a part page show on return.
 */
package pelravex.com.huanzhe.moudlecopd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.modulepinggu.PingguHis;
import pelravex.com.huanzhe.modulepinggu.bean.QtnSavePostBean;
import pelravex.com.huanzhezhongmu.R;

/**
 * COPD survey: its parts (1 questionnaire, 2 mMRC, 3 six-minute walk) and whether each is done.
 * All parts write into beanSave, which is saved whole as one type-6 questionnaire record (id_data).
 * Both belong to one patient: opened for another patient, the survey starts anew.
 */
public class EntryCopd extends MyBaseActivity {
    /**
     * Written in place by the part pages while they are open, so it is never copied. It is
     * replaced only in onCreate, when the patient changes.
     */
    public static SaveBean beanSave = new SaveBean();
    /**
     * Null until the first successful upload; after that it holds the server's record id, so later
     * saves send that id and edit the same record instead of adding one.
     */
    public static String id_data;
    /** The patient (KEY_CHAT_ID) whose survey beanSave and id_data hold. */
    static String patient;

    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    @BindView(R.id.tx_st) TextView txst;
    @BindView(R.id.tx_mmrc) TextView txmmrc;
    @BindView(R.id.tx_walk) TextView txwalk;

    @OnClick(R.id.lin_st)
    void gost() {
        open(STactivity.class);
    }

    @OnClick(R.id.lin_mmrc)
    void gommrc() {
        open(MMRCActivity.class);
    }

    @OnClick(R.id.lin_walk)
    void gowalk() {
        open(SixWalk.class);
    }

    /**
     * The id is read when the page is opened, so a page opened before the first save carries null
     * and creates the record itself.
     */
    void open(Class<?> c) {
        startActivity(new Intent(this, c).putExtra("id", id_data));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String me = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        // TextUtils.equals counts two nulls as equal, so a null cache on first use does not reset
        // anything; switching from patient A to B clears both the answers and the record id.
        if (!TextUtils.equals(me, patient)) {
            patient = me;
            beanSave = new SaveBean();
            id_data = null;
        }
        setContentView(R.layout.activity_entry_copd);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PingguHis.Launch(EntryCopd.this, PingguHis.MANDIAOCHA);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed here rather than in onCreate because the part pages set completes while this
        // activity is paused behind them.
        txst.setText(state(1));
        txmmrc.setText(state(2));
        txwalk.setText(state(3));
    }

    /**
     * The keys are parts 1 to 3. A part never saved has no entry; get returns null,
     * Boolean.TRUE.equals(null) is false, so it shows 未完成.
     */
    String state(int part) {
        return Boolean.TRUE.equals(beanSave.completes.get(part)) ? "已完成" : "未完成";
    }

    /** Saves beanSave as the type-6 record id (a new one when empty); on success closes the survey pages. */
    static void upload(final MyBaseActivity act, String id) {
        act.showProgressDialog("保存中,请稍后...");
        // Set before serialising, so the content sent carries this save's time.
        beanSave.mills = System.currentTimeMillis();
        QtnSavePostBean postBean = new QtnSavePostBean();
        postBean.setPatientId(MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"));
        // The whole survey is sent on every save, so saving one part also re-sends whatever the
        // other parts hold in memory.
        postBean.setContent(new Gson().toJson(beanSave));
        postBean.setType("" + PingguHis.MANDIAOCHA);
        // Null or empty leaves the id unset, which the class comment describes as making a new
        // record.
        if (!TextUtils.isEmpty(id)) {
            postBean.setId(id);
        }
        MyOkHttpUtils.postString()
                .url(SystemConfig.BaseUrl + "/phms/sys/qtn/edit")
                .content(new Gson().toJson(postBean))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                act.disProgressDialog();
                act.showTip("服务器异常！");
            }

            @Override
            public void onResponse(String response, int i) {
                act.disProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    act.showTip(jsonObject.getString("message"));
                    // The server reports success as the string "0"; any other value only shows the
                    // message, and the calling page stays open.
                    if ("0".equals(jsonObject.getString("success"))) {
                        // Kept so the next save from any part updates this record.
                        id_data = jsonObject.getJSONObject("data").getString("id");
                        // A CloseEvent carrying 6, the same number as the record type, is posted
                        // before the calling page finishes itself.
                        EventBus.getDefault().post(new CloseEvent(6));
                        act.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The whole survey as saved; mills is when it was last saved (shown in the history). */
    public static class SaveBean {
        public long mills;
        /**
         * Stays -1 until a choice is stored here.
         */
        public int mmrcchosed = -1;
        /**
         * Keyed by part number 1 to 3; true is put just before that part's upload.
         */
        public Map<Integer, Boolean> completes = new HashMap<>();
        /**
         * Nested answer maps; STactivity2 counts answered questions as the sum of the inner maps'
         * sizes.
         */
        public Map<Integer, Map<Integer, Integer>> Objs = new HashMap<>();
        /**
         * Keys are the resource entry names of SixWalk's views, such as "ed_age", plus "pause".
         */
        public Map<String, String> walk = new HashMap<>();
    }
}
