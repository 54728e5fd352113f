/*
 * Shows one account's profile and lets the user edit it row by row. load fills every row from
 * MyUserInfoCache and runs on each resume, so changes made on other screens show up on return.
 * Field edits go through save, which posts the account id plus key/value pairs as JSON and calls
 * load again only if success is "0". A new avatar is cropped, uploaded, and its returned path
 * saved. The phone, condition, family doctor, address and contacts rows open other screens.
 */
package pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.ApiService;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfo;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.module_familydoc.MyFamilyDoc_package;
import pelravex.com.huanzhe.modulechat.ui.ChangePhoneNumActivity;
import pelravex.com.huanzhe.modulechat.ui.PatientAddressActivity;
import pelravex.com.huanzhe.moudleaccount.DialogInputIdcard;
import pelravex.com.huanzhe.moudleaccount.MyCntacts;
import pelravex.com.huanzhe.moudleaccount.bean.UploadBean;
import pelravex.com.huanzhe.sickmodule.SickShowActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * The user's own profile (extra "account"). Each row shows the server's stored value; edits are
 * saved through /phms/acc/patient/update and the profile is read again.
 */
public class UserCurrentProfileActivity extends MyBaseActivity {
    /**
     * Row order here is the order of the choice list. sure() maps the checked row to the string
     * saved, so reordering changes what gets stored.
     */
    private static final String[] STATES = {"健康", "孕期", "哺乳期", "术后恢复期", "慢病稳定期"};
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.user_head_avatar)
    ImageView headAvatar;
    @BindView(R.id.user_nickname)
    TextView tvNickName;
    @BindView(R.id.user_username)
    TextView tvUsername;
    @BindView(R.id.user_sex)
    TextView tvsex;
    @BindView(R.id.user_address)
    TextView tvaddress;
    @BindView(R.id.user_doc)
    TextView tvauth;
    @BindView(R.id.user_high)
    TextView txhigh;
    @BindView(R.id.user_weight)
    TextView txweight;
    @BindView(R.id.user_birth)
    TextView txbirth;
    @BindView(R.id.user_card_id)
    TextView txuser_card_id;
    @BindView(R.id.user_sheng_li_sta)
    TextView user_sheng_li_sta;
    @BindView(R.id.sheng_li_sta_check)
    LinearLayout sheng_li_sta_check;
    @BindView(R.id.shengli_listview)
    ListView shengli_listview;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.user_phone)
    TextView userphone;
    /**
     * The account id from the intent. It is the id key in every save, the key for load, and the
     * extra for the family doctor and address screens.
     */
    private String account;
    /**
     * Starts as an object built from the account, so handlers that read user have a value before
     * the first load returns.
     */
    private MyUserInfo user;

    /**
     * Only the account goes into the intent.
     */
    public static void Launch(Activity from, String account, boolean isMain) {
        from.startActivity(new Intent(from, UserCurrentProfileActivity.class).putExtra("account", account));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_current_profile);
        ButterKnife.bind(this);
        account = getIntent().getStringExtra("account");
        user = new MyUserInfo(account);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Single-choice mode is what lets sure() read the selection with getCheckedItemPosition.
        shengli_listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        shengli_listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, STATES));
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        MyUserInfoCache.getInstance().getUserInfoChild(account, new RequestCallback<MyUserInfo>() {
            @Override
            public void onSuccess(MyUserInfo info) {
                // A null result leaves the rows as they are.
                if (info == null) {
                    return;
                }
                user = info;
                MyUserInfoCache.getInstance().setUserAvatarTemp(UserCurrentProfileActivity.this, user.avatar, headAvatar);
                tvNickName.setText(user.name);
                tvUsername.setText(user.id);
                // "0" shows 男 and "1" shows 女, the same codes csex saves; any other value shows
                // blank.
                tvsex.setText("0".equals(user.sex) ? "男" : "1".equals(user.sex) ? "女" : "");
                txbirth.setText(user.birthday);
                txhigh.setText(user.height);
                txweight.setText(user.weight);
                txuser_card_id.setText(user.idcard);
                userphone.setText(user.phone);
                // Blank when provinceName is empty. Otherwise the five parts are joined with
                // single spaces, province through village.
                tvaddress.setText(TextUtils.isEmpty(user.provinceName) ? "" : user.provinceName + " " + user.cityName + " "
                        + user.countyName + " " + user.townName + " " + user.villageName);
                user_sheng_li_sta.setText(user.physiologicalStatus);
            }

            // A failure code is ignored: the rows keep their earlier values and no tip is shown.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
                showTip("服务器异常！");
            }
        });
    }

    /** Saves key/value pairs for this account, then reads the profile again. */
    private void save(String... pairs) {
        Map<String, String> map = new HashMap<>();
        map.put("id", account);
        // Reads pairs as key then value. save("idcard", id, "sex", sex, "birthday", birth) yields
        // a map of id, idcard, sex and birthday. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        MyOkHttpUtils.postString()
                .url(SystemConfig.BaseUrl + ApiService.updateInfo)
                .content(new Gson().toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showTip("服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            showTip(jsonObject.getString("message"));
                            // The server's message is shown in every case, but the profile is
                            // reloaded only on "0".
                            if ("0".equals(jsonObject.getString("success"))) {
                                load();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Prefills the current value. OK saves the trimmed text under key, including an empty string;
     * 取消 just closes.
     */
    private void edit(String title, final String key, String value) {
        final EditText editText = new EditText(this);
        editText.setText(value);
        new AlertDialog.Builder(this).setTitle(title).setView(editText).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save(key, editText.getText().toString().trim());
                    }
                }).show();
    }

    @OnClick(R.id.user_head_avatar)
    void cheader() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "图库")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // The sheet has two extra buttons, so index 0 is the camera and any other
                        // index is the gallery.
                        if (index == 0) {
                            sysphoto();
                        } else {
                            sysablum();
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled. The cropped file at zoompath is uploaded, and the
        // first returned entry's path is saved as avatar, which load then displays.
        if (requestCode == REQ_CROP && resultCode == RESULT_OK) {
            UserProfileManager.getInstance().uploadUserAvatar(new File(zoompath), "avatar.jpg", NimUIKit.token, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showTip("头像上传失败！服务器异常！");
                }

                @Override
                public void onResponse(String response, int id) {
                    UploadBean bean = new Gson().fromJson(response, UploadBean.class);
                    if ("0".equals(bean.getSuccess())) {
                        save("avatar", bean.getData().get(0).getPath());
                    } else {
                        showTip("头像上传失败！");
                    }
                }
            });
        }
    }

    @OnClick(R.id.rl_phone)
    void changePhoen() {
        startActivity(new Intent(this, ChangePhoneNumActivity.class));
    }

    @OnClick(R.id.rl_sick)
    void gosick() {
        startActivity(new Intent(this, SickShowActivity.class));
    }

    @OnClick(R.id.rl_yuan_wai)
    void yuanwaisuifang() {
        // Only a followUp of "1" shows the reason; any other value shows that no follow-up is
        // arranged.
        showTip("1".equals(user.followUp) ? "需要院外随访：" + user.followReason : "暂无院外随访安排");
    }

    @OnClick(R.id.rl_familydoc)
    void familydoc() {
        MyFamilyDoc_package.Launch(this, account);
    }

    @OnClick(R.id.rl_address)
    void setAddress() {
        startActivity(new Intent(this, PatientAddressActivity.class).putExtra("username", account));
    }

    @OnClick(R.id.rl_nickname)
    void cnick() {
        edit("昵称", "name", user.name);
    }

    @OnClick(R.id.rl_high)
    void sethigh() {
        edit("身高(cm)", "height", user.height);
    }

    @OnClick(R.id.rl_weight)
    void setweight() {
        edit("体重(kg)", "weight", user.weight);
    }

    @OnClick(R.id.rl_birth)
    void setbirth() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1: the initial 1990, 0, 1 saves
                // "1990-01-01". The picker always opens on that date, not on the stored birthday.
                save("birthday", String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, 1990, 0, 1).show();
    }

    @OnClick(R.id.rl_sex)
    void csex() {
        new AlertDialog.Builder(this).setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is 0 for 男 and 1 for 女, stored as "0" or "1" to match load's mapping.
                save("sex", String.valueOf(which));
            }
        }).show();
    }

    @OnClick(R.id.rl_card_id)
    void idCard() {
        DialogInputIdcard dialog = new DialogInputIdcard(this);
        dialog.setLisenter(new DialogInputIdcard.IdcardCheckedLisenter() {
            @Override
            public void rightIdcard(String sex, String birth, String id) {
                // All three values go in one call, so there is one request and one reload.
                save("idcard", id, "sex", sex, "birthday", birth);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.rl_doc_do)
    void cdoc() {
        MyCntacts.Launch(this, "");
    }

    @OnClick(R.id.rl_more)
    void cmore() {
        // Values are joined into the text as they are; a null field appears as "null".
        new AlertDialog.Builder(this).setTitle("更多信息")
                .setMessage("账号：" + user.id + "\n户主账号：" + user.fid + "\n家庭关系：" + user.familyName)
                .setPositiveButton("确定", null).show();
    }

    @OnClick(R.id.rl_sheng_li_sta)
    void shegnlistate() {
        // Opens the inline picker; sure or cancel hides it again.
        sheng_li_sta_check.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.shegnli_sure)
    void sure() {
        // INVALID_POSITION means nothing is checked, so nothing is saved, though the panel still
        // closes. The checked row is kept between openings.
        int position = shengli_listview.getCheckedItemPosition();
        if (position != ListView.INVALID_POSITION) {
            save("physiologicalStatus", STATES[position]);
        }
        sheng_li_sta_check.setVisibility(View.GONE);
    }

    @OnClick(R.id.sheng_li_cancle)
    void cancle() {
        sheng_li_sta_check.setVisibility(View.GONE);
    }

    @OnClick(R.id.view_help)
    void viewhelp() {
        new AlertDialog.Builder(this).setTitle("说明")
                .setMessage("生理状态帮助医生了解您目前的身体情况，请选择最符合的一项。")
                .setPositiveButton("确定", null).show();
    }
}
