/*
 * Collects a patient's nickname, ID card number, address and avatar, then submits them and signs
 * the user in. The confirm button runs a chain: `sure` validates the form, `uploadUserAvatar` runs
 * only for a photo the user picked, then `updateUserInfo`, `loginBase` (token lookup) and
 * `loginyunxin` (NIM login) follow, and on success `MainActivity` opens and this screen finishes.
 * The address arrives either as the result of `PatientAddressActivity` (request code 1) or as an
 * `AddressBean` posted on EventBus. When started with `isHome`, the form is prefilled from the
 * cached user info and the user cannot navigate back.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfo;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.DemoCache;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.modulechat.ui.PatientAddressActivity;
import pelravex.com.huanzhe.modulepinggu.xindian.utils.LogUtil;
import pelravex.com.huanzhe.moudleaccount.bean.UploadBean;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserProfileManager;
import pelravex.com.huanzhe.nim_chat.config.preference.Preferences;
import pelravex.com.huanzhe.nim_chat.config.preference.UserPreferences;
import pelravex.com.huanzhe.response.AddressBean;
import pelravex.com.huanzhe.response.res_info_token;
import pelravex.com.huanzhezhongmu.R;

public class BaseInfoActivity extends MyBaseActivity {
    @BindView(R.id.profile_image)
    CircleImageView headAvatar;
    @BindView(R.id.ed_nick)
    EditText ednick;
    @BindView(R.id.btn_sure)
    Button btnSure;
    String nick;
    String idCard;
    String address;
    String avatorurl;
    private ProgressDialog dialog;
    /**
     * When true, `sure` sends `defurl` as the avatar URL and skips the upload; when false, an
     * image at `zoompath` must exist and is uploaded first.
     */
    private boolean useDefHead = false;

    /**
     * Holds the pending NIM login future; `onLoginDone` resets it to null when the login ends
     * either way.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Set true whenever a progress dialog is shown and false when the user cancels it.
     */
    private boolean progressShow;
    private String HXusername;
    String currentPassword;
    String currentPhone;
    @BindView(R.id.ed_idcard)
    TextView edIdcard;
    @BindView(R.id.ed_address)
    TextView edAddress;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    /**
     * Avatar URL used when `useDefHead` is true; it starts empty, so it must be set by a preset
     * pick or by the cached avatar in `isHome` mode.
     */
    private String defurl = "";

    /**
     * True when the caller passed `isHome`; it hides the title bar's back area and makes
     * `onBackPressed` ignore the back key.
     */
    private boolean isHome = false;
    protected ProgressDialog pd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseinfo);
        ButterKnife.bind(this);
        // Registration is required for `onEvent(AddressBean)` to receive addresses; `onDestroy`
        // unregisters it.
        EventBus.getDefault().register(this);

        requestBasicPermission();
        try {
            // `getExtras()` returns null when the intent carries no extras, and a null cached user
            // also throws; both land in the catch, so `isHome` stays false or the prefill stops
            // partway.
            isHome = getIntent().getExtras().getBoolean("isHome", false);
            if (isHome) {
                titleBar.setLeftLayoutVisibility(View.GONE);
                String id = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
                MyUserInfo user = MyUserInfoCache.getInstance().getUserInfo(id);
                MyUserInfoCache.getInstance().setUserAvatar(this, id, headAvatar);
                ednick.setText(user.name);
                // Marks the cached avatar as already chosen, so `sure` can resubmit it without a
                // new picture.
                useDefHead = true;
                defurl = user.avatar;
                if (!TextUtils.isEmpty(user.idcard)) {
                    edIdcard.setText(user.idcard);
                }
                // The address is shown only when all five parts are non-empty, joined with no
                // separator in the order province, city, county, town, village.
                if (!TextUtils.isEmpty(user.provinceName) && !TextUtils.isEmpty(user.cityName) && !TextUtils.isEmpty(user.countyName) && !TextUtils.isEmpty(user.villageName) && !TextUtils.isEmpty(user.townName)) {
                    edAddress.setText(user.provinceName + user.cityName + user.countyName + user.townName + user.villageName);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only closes this screen; in `isHome` mode this area is hidden, so it cannot be tapped.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @OnClick(R.id.profile_image)
    void setAvatar() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("默认头像（男童）", "默认头像（女童）", "默认头像（男）", "默认头像（女）","拍照", "图库")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Indexes follow the button titles: 0 to 3 are the preset heads, 4 is the
                        // camera and 5 is the gallery.
                        switch (index) {
                            case 4:
                                // A camera or gallery pick clears `useDefHead`, so `sure` will
                                // demand `zoompath` and upload it instead of sending `defurl`.
                                useDefHead = false;
                                sysphoto();
                                break;
                            case 5:
                                useDefHead = false;
                                sysablum();
                                break;
                            case 0:
                                useDefHead = true;
                                // Each preset pairs a server URL from `SystemConfig` with a local
                                // drawable shown at once, so no upload is needed.
                                defurl = SystemConfig.def_boy;
                                headAvatar.setImageResource(R.mipmap.baseinfo_boy);
                                break;
                            case 1:
                                useDefHead = true;
                                defurl = SystemConfig.def_girl;
                                headAvatar.setImageResource(R.mipmap.baseinfo_girl);
                                break;
                            case 2:
                                useDefHead = true;
                                defurl = SystemConfig.def_man;
                                headAvatar.setImageResource(R.mipmap.men);
                                break;
                            case 3:
                                useDefHead = true;
                                defurl = SystemConfig.def_women;
                                headAvatar.setImageResource(R.mipmap.women);
                                break;
                        }
                    }
                }).show();
    }


    @OnClick(R.id.btn_sure)
    void sure() {
        // Checks run in order: nickname, ID card, address, then avatar; the first empty one shows
        // its tip and stops. For example, a blank nickname stops here even if everything else is
        // filled.
        nick = ednick.getEditableText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showTip("请输入昵称！");
            return;
        }
        idCard = edIdcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            showTip("请输入身份证！");
            return;
        }
        if (TextUtils.isEmpty(edAddress.getText().toString().trim())) {
            showTip("请选择地址！");
            return;
        }
        // With a custom picture, the upload callback later calls `updateUserInfo`; with a preset
        // or cached avatar, the update is sent directly.
        if (!useDefHead) {
            if (TextUtils.isEmpty(zoompath)) {
                showTip("请选择头像！");
                return;
            } else
                uploadUserAvatar();
        } else {
            updateUserInfo(nick, defurl, idCard);
        }
    }


    /**
     * Sends the patient id cached under `KEY_CHAT_ID` with the nickname, avatar URL and ID card,
     * and passes empty strings for the four other fields. A `success` value of "0" moves on to
     * `loginBase`; any other value shows the server's `message`.
     */
    private void updateUserInfo(String nick, String avatarUrl, String cardid) {
        String id = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        Log.e("updateUserInfo", " username=" + id + " ava=" + avatarUrl + " nick=" + nick+cardid);

        UserProfileManager.getInstance().uppatientInfo(id, nick, avatarUrl, "", "", "", "", cardid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                Log.e(TAG, "更新失败");
                showTip("用户信息更新失败！服务器异常！");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, response + "");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String success = jsonObject.getString("success");
                    String message = jsonObject.getString("message");
                    if ("0".equals(success)) {
                        loginBase();
                    } else
                        showTip(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Uploads the file at `zoompath` under the name "avatar.jpg" with `NimUIKit.token`. On success
     * it feeds the returned path into `updateUserInfo`, together with the `nick` and `idCard`
     * fields that `sure` stored before calling this method.
     */
    private void uploadUserAvatar() {
        dialog = ProgressDialog.show(this,  getString(R.string.dl_update_photo), getString(R.string.dl_waiting));

        LogUtil.e("zoompath",zoompath+"");
        final File file = new File(zoompath);
        UserProfileManager.getInstance().uploadUserAvatar(file, "avatar.jpg", NimUIKit.token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(TAG,"上传失败");
                showTip("头像上传失败！服务器异常！");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(TAG,response+"");
                // The dialog is closed before parsing, so a bad response still leaves no dialog on
                // screen.
                dialog.dismiss();
                UploadBean bean = new Gson().fromJson(response, UploadBean.class);
                if (bean.getSuccess().equals("0")) {
                    // Only the first entry of the returned data list is used as the avatar URL.
                    avatorurl = bean.getData().get(0).getPath();
                    updateUserInfo(nick, avatorurl, idCard);
                } else
                    Log.e(TAG,"上传失败");
            }
        });

    }

    /**
     * Posts `CloseEvent(1)` when both a password and a phone are cached, otherwise
     * `CloseEvent(0)`. It then shows a non-dismissable-by-touch dialog and requests the patient
     * token info. On success it caches the account id, ID card and lower-cased account, and goes
     * on to the NIM login only when the profile has both an avatar and a name.
     */
    void loginBase() {

        currentPassword = MyPreferenceManager.getInstance().getStringCache("KEY_PASS");
        currentPhone = MyPreferenceManager.getInstance().getStringCache("KEY_PHONE");
        // Only whether a password is stored gets logged, never its value
        Log.e(TAG, "currentPassword" + (TextUtils.isEmpty(currentPassword) ? "" : "***"));
        Log.e(TAG, "currentPhone" + currentPhone);
        if (!TextUtils.isEmpty(currentPassword) && !TextUtils.isEmpty(currentPhone)) {
            EventBus.getDefault().post(new CloseEvent(1));
        } else
            EventBus.getDefault().post(new CloseEvent(0));

        // This dialog is left open for `loginyunxin`, which reuses it instead of opening a second
        // one.
        progressShow = true;
        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressShow = false;
            }
        });
        pd.setMessage("个人信息完善成功，正在登陆...");
        pd.show();

        MyOkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl + "/phms/acc/patient/info/token")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Checking `isFinishing` avoids dismissing a dialog whose activity is
                        // already closing.
                        if (!isFinishing() && pd.isShowing()) {
                            pd.dismiss();
                        }
                        showTip("登陆失败！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, response);
                        Gson gson = new Gson();
                        res_info_token bean = gson.fromJson(response, res_info_token.class);
                        if (bean != null && TextUtils.equals(bean.getSuccess(), "0")) {
                            NimUIKit.setAccount(bean.getData().getId());
                            MyPreferenceManager.getInstance().setStringCache("KEY_CHAT_ID", bean.getData().getId());
                            MyPreferenceManager.getInstance().setStringCache("KEY_IDCARD", bean.getData().getIdcard());
                            // The lower-cased id stored here is what `loginyunxin` reads back as
                            // the NIM account.
                            DemoCache.setAccount(bean.getData().getId().toLowerCase());
                            // Both fields must be non-empty before the profile is cached and login
                            // continues. If either is empty, the dialog closes and the user is
                            // asked to complete the profile.
                            if (!TextUtils.isEmpty(bean.getData().getAvatar()) && !TextUtils.isEmpty(bean.getData().getName())) {
                                MyPreferenceManager.getInstance().setStringCache("KEY_MYINFO_CACHE", gson.toJson(bean.getData()));
                                loginyunxin();
                            } else {
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                                showTip("基础资料未能补充完善，请您补充！");
                            }
                        } else {
                            // When the body does not parse into a bean, a generic failure tip
                            // replaces the server message.
                            showTip(bean != null ? bean.getMessage() : "登陆失败！");
                            if (!isFinishing() && pd.isShowing()) {
                                pd.dismiss();
                            }
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored. `REQ_CROP` shows the image decoded from `zoompath`, and
        // code 1 is the address request started in `onViewClicked`.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CROP:
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(zoompath, options);
                    headAvatar.setImageBitmap(bitmap);
                    break;
                case 1:
                    // An empty or absent `address` extra keeps the previously shown address.
                    if (data != null) {
                        String selectedAddress = data.getStringExtra("address");
                        if (!TextUtils.isEmpty(selectedAddress))
                            edAddress.setText(selectedAddress);
                    }
                    break;
            }

        }


    }

    /**
     * When `loginBase` left its dialog showing, that dialog is reused and only its message is
     * kept; otherwise it is configured and shown here. The account comes from `DemoCache`, which
     * `loginBase` set just before.
     */
    private void loginyunxin() {
        if (pd == null) {
            pd = new ProgressDialog(this);
        }
        if (!pd.isShowing()) {
            pd.setCanceledOnTouchOutside(false);
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    progressShow = false;
                }
            });
            pd.setMessage(getString(R.string.Is_landing));
            pd.show();
        }
        final String account = DemoCache.getAccount();
        Log.e(TAG, "loginyunxin");
        // 登录
        loginRequest = NimUIKit.doLogin(new LoginInfo(account, "123456"), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Log.e(TAG, "login success");
                // The dialog is closed before `MainActivity` launches and this activity finishes.
                // The account and password are saved first so the saved values match the login
                // that succeeded.
                onLoginDone();
                DemoCache.setAccount(account);
                saveLoginInfo(account, "123456");
                // 初始化消息提醒配置
                initNotificationConfig();
                MainActivity.Launch(BaseInfoActivity.this,"2");
                finish();
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "yunxin errro code=" + code);
                onLoginDone();
                showTip("登录失败云信失败，错误码：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                showTip("登录云信失败！");
                onLoginDone();
            }
        });
    }

    /**
     * Applies the saved notification toggle. If no status bar config was saved, it falls back to
     * `DemoCache`'s config and saves that, so later calls read the saved one.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 初始化通知栏消息提醒
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * Stores the account and the password used for the NIM login in `Preferences`.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserPass(token);
    }

    /**
     * Runs on success, failure and exception alike, so the dialog never stays open after a login
     * attempt.
     */
    private void onLoginDone() {
        loginRequest = null;
        if (pd != null) {
            pd.dismiss();
        }
    }

    /**
     * EventBus calls this handler for each posted `AddressBean` while the activity is registered.
     * Unlike the prefill in `onCreate`, it joins the five parts with single spaces.
     */
    public void onEvent(AddressBean event) {

        Log.e(TAG, "onEvent: " + event.toString());
        String address = event.getProvinceName() + " " + event.getCityName() + " " + event.getCountyName() + " " + event.getTownName() + " " + event.getVillageName();
        edAddress.setText(address);

    }

    /**
     * The ID card field is filled only through `rightIdcard`, which receives the number the dialog
     * accepted; the sex and birth values it also passes are not used. The address field starts
     * `PatientAddressActivity` with request code 1, which `onActivityResult` matches.
     */
    @OnClick({R.id.ed_idcard, R.id.ed_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_idcard:
                DialogInputIdcard dialogInputIdcard=new DialogInputIdcard(this);
                dialogInputIdcard.setLisenter(new DialogInputIdcard.IdcardCheckedLisenter() {
                    @Override
                    public void rightIdcard(String sex, String birth, String id) {
                        edIdcard.setText(id);
                    }
                });
                dialogInputIdcard.show();
                break;
            case R.id.ed_address:
                Intent intent = new Intent(mContext, PatientAddressActivity.class);
                intent.putExtra("username", MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"));
                intent.putExtra("baseinfo","baseinfo");
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * In `isHome` mode the back key is swallowed; together with the hidden back area, this keeps
     * the user on this screen until login finishes it.
     */
    @Override
    public void onBackPressed() {
        if (!isHome) {
            super.onBackPressed();
        }
    }
}
