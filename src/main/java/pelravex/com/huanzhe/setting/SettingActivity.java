/*
 * Settings screen that shows the installed version, opens the account, about and upload screens,
 * logs out, and shows how many local measurement records are not yet uploaded. On every resume a
 * background task queries the measurement table for rows with upNet 0 in six type groups, and the
 * UI thread sums their sizes into count. EventBus is registered in onCreate and unregistered in
 * onDestroy. Between those calls, a posted UpdateChecker reveals llNew, and a CloseEvent of type 1
 * closes the screen.
 */
package pelravex.com.huanzhe.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import de.greenrobot.event.EventBus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.MyApplication;
import pelravex.com.huanzhe.UpdateModule.UpdateChecker;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.modeldb.DataBaseHelper;
import pelravex.com.huanzhe.modeldb.Measurerecord;
import pelravex.com.huanzhe.module_autosys.AutoSys_Upload;
import pelravex.com.huanzhe.modulepinggu.xindian.utils.LogUtil;
import pelravex.com.huanzhe.nim_chat.config.preference.Preferences;
import pelravex.com.huanzhezhongmu.R;

public class SettingActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tx_version)
    TextView txversion;
    @BindView(R.id.tx_noupload)
    TextView txnoupload;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    /**
     * Six result lists, one per type group, are replaced by doInBackground and read by
     * onPostExecute. They start empty so their sizes are 0 if a query throws before the list is
     * assigned.
     */
    List<Measurerecord> xuyadatas = new ArrayList<>();
    List<Measurerecord> tiwendatas = new ArrayList<>();
    List<Measurerecord> shenghuadatas = new ArrayList<>();
    List<Measurerecord> xueyangdatas = new ArrayList<>();
    List<Measurerecord> xuetangdatas = new ArrayList<>();
    List<Measurerecord> feigongdatas = new ArrayList<>();
    /**
     * Running total of unuploaded rows. It is reset in onPreExecute so repeated resumes do not add
     * onto the previous total.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
        // Fallback version, kept only when the package lookup throws NameNotFoundException.
        String versionName = "V 1.0";
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
            LogUtil.e(TAG, "versionName！=" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, "无法获得版本号！");
        }
        txversion.setText("V " + versionName);
        // On creation the checker runs checkIsNew; tapping the version row instead runs
        // checkForDialog.
        UpdateChecker checker = new UpdateChecker(this);
        checker.checkIsNew();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.lin_account) void goaccount(){
        startActivity(new Intent(SettingActivity.this,AccountManager.class));
    }
    @OnClick(R.id.lin_version) void goversion(){
        UpdateChecker checker = new UpdateChecker(this);
        checker.checkForDialog();
    }
    @OnClick(R.id.lin_about) void goabout(){
        startActivity(new Intent(SettingActivity.this,AboutUs.class));
    }
    @OnClick(R.id.lin_feedback) void gofeedback(){
        showTip("正在升级中");
    }
    @OnClick(R.id.btn_logout) void logout(){
        // Order: clear stored credentials, run MainActivity.logout, post CloseEvent(4) to other
        // subscribers, finish this screen, and finally log out of the NIM auth service.
        removeLoginState();
        MainActivity.logout(this, false);
        // This screen's own onEvent(CloseEvent) only finishes on type 1, so it ignores this 4 and
        // relies on the explicit finish below.
        EventBus.getDefault().post(new CloseEvent(4));
        finish();
        NIMClient.getService(AuthService.class).logout();
    }
    /**
     * greenrobot EventBus 2 delivers onEvent on the posting thread, so because this touches a
     * view, the UpdateChecker must be posted from the UI thread.
     */
    public void onEvent(UpdateChecker event) {
        llNew.setVisibility(View.VISIBLE);
    }
    /**
     * 清除登录状态
     */
    private void removeLoginState() {
        // Stored values are overwritten with empty strings rather than removed.
        Preferences.saveUserPass("");
        MyPreferenceManager.getInstance().setStringCache("KEY_RELATIONSHIP", "");
        MyPreferenceManager.getInstance().setStringCache("KEY_NAME", "");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the count refreshes after returning from the upload screen.
        new LoadNoUpDataTask().execute();
    }
    class LoadNoUpDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the sum in onPostExecute starts from
            // zero.
            count=0;

        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Each query selects measure records of one type whose upNet is 0, newest date
                // first. Here it is type 21; the next queries use 22, 0, 2, the range group and 1.
                tiwendatas= dataBaseHelper.getHelper(MyApplication.getInstance()).getMeasureDao().queryBuilder()
                        .orderBy("date", false).where().eq("type", 21).and().eq("upNet", 0).query();

                feigongdatas= dataBaseHelper.getHelper(MyApplication.getInstance()).getMeasureDao().queryBuilder()
                        .orderBy("date", false).where().eq("type", 22).and().eq("upNet", 0).query();

                xuyadatas= dataBaseHelper.getHelper(MyApplication.getInstance()).getMeasureDao().queryBuilder()
                        .orderBy("date", false).where().eq("type", 0).and().eq("upNet", 0).query();

                xueyangdatas= dataBaseHelper.getHelper(MyApplication.getInstance()).getMeasureDao().queryBuilder()
                        .orderBy("date", false).where().eq("type", 2).and().eq("upNet", 0).query();

                // The chain selects types 4 to 20, plus 24 and 23, joined with or(), together with
                // upNet 0.
                shenghuadatas= dataBaseHelper.getHelper(MyApplication.getInstance()).getMeasureDao().queryBuilder()
                        .orderBy("date", false).where().between("type",4,20).or().eq("type", 24).or().eq("type", 23).and().eq("upNet", 0).query();

                xuetangdatas= dataBaseHelper.getHelper(MyApplication.getInstance()).getMeasureDao().queryBuilder()
                        .orderBy("date", false).where().eq("type", 1).and().eq("upNet", 0).query();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Example: 3 rows of type 21 and 2 rows of type 0, with the other lists empty, give
            // count 5 and the text "5条数据未同步". A count of 0 shows the all-synced message instead.
            count+=tiwendatas.size();
            count+=feigongdatas.size();
            count+=xuyadatas.size();
            count+=xueyangdatas.size();
            count+=shenghuadatas.size();
            count+=xuetangdatas.size();
            if(count==0){
                txnoupload.setText("所有数据已同步至服务器");
            }else {
                txnoupload.setText(count+"条数据未同步");
            }

        }
    }
    @OnClick(R.id.lin_upload) void goNoUpLoad(){
        Intent it = new Intent(SettingActivity.this,AutoSys_Upload.class);
        startActivity(it);
    }
    /**
     * Only type 1 closes this screen; other types, including the 4 posted by logout, are ignored.
     */
    public void onEvent(CloseEvent event) {
        if (event.type==1){
            finish();
        }

    }
}
