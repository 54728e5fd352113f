/*
 * Shows a single-choice question with five answers and saves the answer together with the rest of
 * the shared answer object `EntryCopd.beanSave`. The answer is kept in `checkedid` as an index
 * from 0 to 4 for `rb1` to `rb5`, and `onCreate` restores it from `beanSave.mmrcchosed`. `save`
 * copies the index back into `beanSave`, then `update` posts the serialized `beanSave` to the
 * server. After a response whose `success` is "0", `update` stores the returned record id in
 * `EntryCopd.id_data`, closes the screen and messages every doctor from `SystemConfig.getDocs()`.
 */
package pelravex.com.huanzhe.moudlecopd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modulepinggu.PingguHis;
import pelravex.com.huanzhe.modulepinggu.bean.QtnSavePostBean;
import pelravex.com.huanzhe.modulepinggu.xindian.utils.LogUtil;
import pelravex.com.huanzhe.widget.MyRadioGroup;
import pelravex.com.huanzhezhongmu.R;

public class MMRCActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.rg_chose)
    MyRadioGroup radioGroup;
    /**
     * -1 means nothing is chosen yet, and `save` refuses to continue while it stays -1. Otherwise
     * it is 0 to 4, matching `rb1` to `rb5`.
     */
    int checkedid = -1;
    /**
     * Read from the "id" intent extra. It is only put on the post when it is non-empty.
     */
    private String id;
    /**
     * Tapping a whole row checks its radio button, and the listener set in `onCreate` then updates
     * `checkedid`.
     */
    @OnClick(R.id.lin1)
    void lin1(){radioGroup.check(R.id.rb1);}
    @OnClick(R.id.lin2)
    void lin2(){radioGroup.check(R.id.rb2);}
    @OnClick(R.id.lin3)
    void lin3(){radioGroup.check(R.id.rb3);}
    @OnClick(R.id.lin4)
    void lin4(){radioGroup.check(R.id.rb4);}
    @OnClick(R.id.lin5)
    void lin5(){radioGroup.check(R.id.rb5);}
    public void update() {
        showProgressDialog("保存中,请稍后...");
        Gson gson = new Gson();
        // The whole shared `beanSave` is serialized, so answers that other screens stored in it
        // are sent in the same request.
        String json = gson.toJson(EntryCopd.beanSave);
        QtnSavePostBean postBean = new QtnSavePostBean();
        postBean.setPatientId(MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"));
        postBean.setContent(json);
        // Empty-string concatenation turns the numeric type constant into the string the post bean
        // expects.
        postBean.setType("" + PingguHis.MANDIAOCHA);
        if (!TextUtils.isEmpty(id)) {
            postBean.setId(id);
        }
        MyOkHttpUtils
                .postString()
                .url(SystemConfig.BaseUrl + "/phms/sys/qtn/edit")
                .content(new Gson().toJson(postBean))
                .build().execute(new StringCallback() {
            // On a network failure `beanSave` keeps the new answer, but nothing is marked as saved
            // on the server.
            @Override
            public void onError(Call call, Exception e, int id) {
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
                    // `getString` throws `JSONException` if a key is missing. The catch below only
                    // prints it, and the progress dialog has already been dismissed.
                    String success = jsonObject.getString("success");
                    String message = jsonObject.getString("message");
                    // Example: {"success":"0","message":"ok","data":{"id":"12"}} shows "ok", sets
                    // `EntryCopd.id_data` to "12" and closes the screen. Any other success value
                    // only shows the message.
                    if ("0".equals(success)) {
                        showTip(message);
                        EntryCopd.id_data = jsonObject.getJSONObject("data").getString("id");
                        // `finish` does not stop this method, so `sentToDoc` still runs after it.
                        finish();
                        sentToDoc();
                    }else{
                        showTip(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    void sentToDoc() {//通知医生
        // Prefixes the relationship from `MyUserInfoCache`, so each doctor gets the same text.
        String msg = "我"+MyUserInfoCache.getInstance().getRelationship()+"的 mMRC呼吸困难量表："+"已填,请查看";
        List<String> docs= SystemConfig.getDocs();
        for (int i = 0; i < docs.size(); i++) {
            SystemConfig.sentMessage(docs.get(i),msg);
        }
    }
    /**
     * Stores the choice into `beanSave` before uploading, so the answer stays in memory even if
     * the request fails.
     */
    @OnClick(R.id.btn_save)
    void  save(){
      if (checkedid==-1){
          showTip("请您做出选择后再点击保存！");
      }else {
          EntryCopd.beanSave.mmrcchosed = checkedid;
          // This branch is reached only with `checkedid` not -1, so key 2 of `completes` is set to
          // true.
          if (checkedid!=-1){
              EntryCopd.beanSave.completes.put(2,true);
          }else {
              EntryCopd.beanSave.completes.put(2,false);
          }
          update();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmrc);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        // The radio buttons are checked here before the listener below is attached, so restoring
        // does not pass through it. `checkedid` already holds the restored value.
        checkedid = EntryCopd.beanSave.mmrcchosed;
        if (checkedid!=-1){
            // Values outside 0 to 4 check no button, but `checkedid` keeps that value.
            switch (checkedid){
                case 0:
                    radioGroup.check(R.id.rb1);
                    break;
                case 1:
                    radioGroup.check(R.id.rb2);
                    break;
                case 2:
                    radioGroup.check(R.id.rb3);
                    break;
                case 3:
                    radioGroup.check(R.id.rb4);
                    break;
                case 4:
                    radioGroup.check(R.id.rb5);
                    break;
            }
        }
        radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // The inverse of the restore mapping above. A checked id not listed here leaves
                // `checkedid` unchanged.
                switch (checkedId) {
                    case R.id.rb1:
                        checkedid = 0;
                        break;
                    case R.id.rb2:
                        checkedid = 1;
                        break;
                    case R.id.rb3:
                        checkedid = 2;
                        break;
                    case R.id.rb4:
                        checkedid = 3;
                        break;
                    case R.id.rb5:
                        checkedid = 4;
                        break;
                }
            }
        });


    }
}
