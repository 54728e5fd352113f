/*
 * Shows the ID number supplied by the caller and lets the user enter a new one. change opens
 * DialogInputIdcard, whose listener supplies the sex, birth date and number. save posts these with
 * the cached chat id to the update endpoint. On a "0" success code it updates the cached ID card
 * and any cached user info, then closes the screen.
 */
package pelravex.com.huanzhe.modulechat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.ApiService;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfo;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.moudleaccount.DialogInputIdcard;
import pelravex.com.huanzhezhongmu.R;

/**
 * Shows the bound ID card (extra "idcard") and replaces it with a new valid number on the server.
 */
public class ChangeIdCardActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tx_idcard)
    TextView txIdcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_idcard);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra is concatenated as the text "null" after the prefix.
        txIdcard.setText("你的身份证号：" + getIntent().getStringExtra("idcard"));
    }

    @OnClick(R.id.btn_change_idcard)
    void change() {
        DialogInputIdcard dialog = new DialogInputIdcard(this);
        // rightIdcard is the only path to save; the dialog decides what it hands over.
        dialog.setLisenter(new DialogInputIdcard.IdcardCheckedLisenter() {
            @Override
            public void rightIdcard(String sex, String birth, String id) {
                save(sex, birth, id);
            }
        });
        dialog.show();
    }

    /**
     * idcard is final so that the response callback can store it after a success.
     */
    private void save(String sex, String birth, final String idcard) {
        final String username = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        Map<String, String> map = new HashMap<>();
        // The patient record is addressed by the cached chat id, the same key that the other
        // screens use.
        map.put("id", username);
        map.put("idcard", idcard);
        map.put("sex", sex);
        // sex and birth are sent exactly as the dialog produced them.
        map.put("birthday", birth);
        MyOkHttpUtils.postString()
                .url(SystemConfig.BaseUrl + ApiService.updateInfo)
                .content(new Gson().toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure leaves every cache unchanged and the screen open.
                        showTip("修改失败，服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Caches change only on success; otherwise the server message is shown
                            // and the user can try again.
                            if ("0".equals(jsonObject.getString("success"))) {
                                MyPreferenceManager.getInstance().setStringCache("KEY_IDCARD", idcard);
                                // The in-memory user entry is updated only if one is already
                                // cached; none is created here.
                                MyUserInfo info = MyUserInfoCache.getInstance().getUserInfo(username);
                                if (info != null) {
                                    info.idcard = idcard;
                                }
                                showTip("修改成功");
                                finish();
                            } else {
                                showTip(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
