/*
 * Shows the current user's name and avatar plus a menu of rows that open settings, tasks, devices,
 * family and family-doctor screens. updateUI fills the name and avatar and shows or hides the two
 * scan rows. It runs on every resume, on each RefreshEvent posted to EventBus, and whenever the
 * user-info observer reports a change. Both subscriptions are made in onCreateView and removed in
 * onDestroy. The family-doctor row first asks the server whether the patient has a signed team,
 * then routes by the flag that comes back.
 */
package pelravex.com.huanzhe.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.Call;

import pelravex.com.huanzhe.DemoCache;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseFragment;
import pelravex.com.huanzhe.dialog.BarcodeDialog;
import pelravex.com.huanzhe.event.RefreshEvent;
import pelravex.com.huanzhe.modelzxing.activity.CaptureActivity;
import pelravex.com.huanzhe.module_familydoc.FamilyDoctorActivity;
import pelravex.com.huanzhe.module_familydoc.MyFamilyDoc_package;
import pelravex.com.huanzhe.moudledoctor.DocTaskAllActivity;
import pelravex.com.huanzhe.moudledoctor.FamilySignedActivity;
import pelravex.com.huanzhe.moudledoctor.MyDeviceActivity;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserCurrentProfileActivity;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserOtherProfileActivity;
import pelravex.com.huanzhe.response.res_isFamilyDocTeam;
import pelravex.com.huanzhe.setting.SettingActivity;
import pelravex.com.huanzhezhongmu.R;

public class MyFragment extends MyBaseFragment {

    @BindView(R.id.img_avator)
    RoundedImageView avator;
    @BindView(R.id.tx_name)
    TextView tx_name;
    @BindView(R.id.lin_doc)
    LinearLayout doc;
    @BindView(R.id.lin_scan_code)
    LinearLayout lin_scan_code;
    @BindView(R.id.lin_scan_find)
    LinearLayout lin_scan_find;
    @BindView(R.id.tx_doc)
    TextView txdoc;

    /**
     * When isMianacc is true, the scan rows are shown and the nickname and avatar come from the
     * NimUIKit account. Otherwise the rows are hidden and the account id cached under KEY_CHAT_ID
     * is used. Both branches pass the same two views to MyUserInfoCache to fill.
     */
    private void updateUI() {
        Log.e("MyFragment", "NIM_KIT ACC=" + NimUIKit.getAccount() + "   DemoCache ACC=" + DemoCache.getAccount());
        if (MyPreferenceManager.getInstance().isMianacc()) {
            lin_scan_code.setVisibility(View.VISIBLE);
            lin_scan_find.setVisibility(View.VISIBLE);
            String username = NimUIKit.getAccount();
            MyUserInfoCache.getInstance().setUserNick(username, tx_name);
            MyUserInfoCache.getInstance().setUserAvatar(getContext(), username, avator);
        } else {
            lin_scan_code.setVisibility(View.GONE);
            lin_scan_find.setVisibility(View.GONE);
            String username = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
            MyUserInfoCache.getInstance().setUserNick(username, tx_name);
            MyUserInfoCache.getInstance().setUserAvatar(getContext(), username, avator);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_person, null);
        ButterKnife.bind(this, view);
        // onCreateView can run again on the same fragment when its view is rebuilt. The check
        // keeps a subscriber that is already registered from being registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        registerObserver(true);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded register in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        registerObserver(false);
    }

    /**
     * EventBus of this package finds subscriber methods by the name onEvent and calls them on the
     * posting thread, so this name must stay as it is.
     */
    public void onEvent(RefreshEvent event) {
        updateUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    //个人设置
    @OnClick(R.id.lin_scan_setting)
    void doset() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    //空闲时间
    @OnClick(R.id.lin_doc_time)
    void doctime() {
    }

    //我的任务
    @OnClick(R.id.lin_doc_task)
    void doctask() {
        startActivity(new Intent(getActivity(), DocTaskAllActivity.class));
    }

    //我的收藏
    @OnClick(R.id.lin_scan_fav)
    void mufav() {
        Toast.makeText(getActivity(), "正在升级中", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.lin_scan_find)
    void scanfind() {
        startActivity(new Intent(getActivity(), CaptureActivity.class));
    }

    //我的家庭
    @OnClick(R.id.lin_home)
    void family() {
        startActivity(new Intent(getActivity(),
                FamilySignedActivity.class));
    }

    @OnClick(R.id.lin_scan_code)
    void scancode() {
        new BarcodeDialog(getActivity()).show();
    }

    @OnClick(R.id.lin_my_device)
    void my_device() {
        startActivity(new Intent(getActivity(), MyDeviceActivity.class));
    }

    /**
     * Opens the profile for the id cached under KEY_CHAT_ID, passing true as the second argument.
     */
    @OnClick(R.id.lin_person)
    void person() {
        UserCurrentProfileActivity.Launch(getActivity(),
                MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"), true);
    }

    @OnClick(R.id.lin_jiayi)
    void jiayi() {
        isFamiltDocTeam();
    }

    @OnClick(R.id.lin_familydoc)
    void familydoc() {
        MyFamilyDoc_package.Launch(getActivity(), MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"));
    }

    /**
     * 用户信息变更观察者
     */
    private UserInfoObservable.UserInfoObserver userInfoObserver = new UserInfoObservable.UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            updateUI();
        }
    };

    /**
     * true adds the observer to UserInfoHelper and false removes it; onCreateView and onDestroy
     * make the two calls.
     */
    private void registerObserver(boolean register) {
        if (register) {
            UserInfoHelper.registerObserver(userInfoObserver);
        } else {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }

    /**
     * Sends the cached KEY_CHAT_ID as patientId. The progress dialog shown here is dismissed first
     * in both callbacks, before any parsing.
     */
    public void isFamiltDocTeam() {
        showProgressDialog("加载中。。。");
        MyOkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl + "/phms/acc/sign/team/exist-sign-team-by-patientid")
                .addParams("patientId", MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        disProgressDialog();
                        showTip("服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        disProgressDialog();
                        try {
                            res_isFamilyDocTeam info = new Gson().fromJson(response, res_isFamilyDocTeam.class);
                            // With success "0", the flag decides the route: "0" shows a
                            // not-yet-signed toast, "1" opens FamilyDoctorActivity with the
                            // teamId, and "2" opens the doctorId's profile. Any other flag or
                            // success value does nothing visible.
                            if (info != null && TextUtils.equals(info.success, "0")) {
                                if (TextUtils.equals(info.data.flag, "0")) {
                                    Toast("抱歉，您还没有进行家庭医生签约");
                                } else if (TextUtils.equals(info.data.flag, "1")) {
                                    startActivity(new Intent(getActivity(), FamilyDoctorActivity.class)
                                            .putExtra("teamId", info.data.teamId)
                                    );
                                } else if (TextUtils.equals(info.data.flag, "2")) {
                                    UserOtherProfileActivity.Launch(getActivity(), info.data.doctorId, true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showTip("服务器异常！");
                        }
                    }
                });
    }
}
