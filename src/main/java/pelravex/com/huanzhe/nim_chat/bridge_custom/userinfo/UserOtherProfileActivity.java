/*
 * Shows another account's profile. Launch starts the screen with the account id in the "account"
 * extra, and onCreate posts that id with the NIM token to the user-info endpoint. When the reply's
 * type is "0", the avatar and name fill their views and the other fields are joined into one text
 * block. That block has one "label：value" line per non-empty field. Any other type shows the
 * reply's msg, and a network failure shows a failure tip.
 */
package pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfo;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.response.res_user;
import pelravex.com.huanzhezhongmu.R;

/**
 * Another user's or a doctor's profile (extra "account"), read from the server.
 */
public class UserOtherProfileActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.user_head_avatar)
    ImageView headAvatar;
    @BindView(R.id.user_nickname)
    TextView tvNickName;
    @BindView(R.id.tx_user_info)
    TextView txInfo;

    /**
     * Puts the account into the intent, and onCreate reads it back as the "username" request
     * parameter.
     */
    public static void Launch(Activity from, String account, boolean isFriend) {
        from.startActivity(new Intent(from, UserOtherProfileActivity.class).putExtra("account", account));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_other_profile);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; without it, titleBar is still null on the next line.
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is sent on every onCreate, including after the activity is recreated, and
        // its callbacks write into the bound views.
        OkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/API/V2.1/selectUserInfoByUsername")
                .addParams("username", getIntent().getStringExtra("account"))
                .addParams("token", NimUIKit.token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showTip("获取资料失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        res_user ruser = new Gson().fromJson(response, res_user.class);
                        // A type other than "0" counts as a server-side failure: its msg is shown
                        // and no view is touched.
                        if (!"0".equals(ruser.type)) {
                            showTip(ruser.msg);
                            return;
                        }
                        MyUserInfo info = ruser.info;
                        MyUserInfoCache.getInstance().setUserAvatarTemp(UserOtherProfileActivity.this, info.avatar, headAvatar);
                        tvNickName.setText(info.name);
                        StringBuilder text = new StringBuilder();
                        // Sex "0" maps to male and "1" to female; any other value, null included,
                        // gives null, so line() writes no gender line.
                        line(text, "性别", "0".equals(info.sex) ? "男" : "1".equals(info.sex) ? "女" : null);
                        line(text, "医院", info.userHospitall);
                        line(text, "科室", info.userDept);
                        line(text, "职称", info.userProfessionalTitle);
                        line(text, "擅长", info.docSkilled);
                        line(text, "简介", info.docIntroduce);
                        line(text, "电话", info.phone);
                        txInfo.setText(text);
                    }
                });
    }

    /**
     * Appends "label：value" and a newline, skipping null or empty values. For example, userDept
     * null and phone "123" add only "电话：123\n", so the block holds just the filled fields and ends
     * with a newline.
     */
    private void line(StringBuilder text, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            text.append(label).append("：").append(value).append("\n");
        }
    }
}
