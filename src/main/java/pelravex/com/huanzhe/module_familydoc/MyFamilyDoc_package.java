/*
 * Shows the contract a family member has signed with a family doctor. onCreate reads the
 * "username" extra, hides the contract section, and starts two requests back to back: a profile
 * lookup through MyUserInfoCache and a sign-status POST. The two replies can arrive in either
 * order. When the status is not "0", the contract section is shown and a second POST fetches the
 * contract details. Those details are parsed into myContractBean and drawn by fillUI. Each request
 * shows a progress dialog and dismisses it in every one of its callbacks. The score button does
 * nothing until myContractBean is set.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.an_yihuxibridge.DateCalculationUtils;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.GsonUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfo;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.module_familydoc.bean.MyContractBean;
import pelravex.com.huanzhezhongmu.R;

public class MyFamilyDoc_package extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.package_list)
    ListView listView;
    @BindView(R.id.tx_package_subname)
    TextView packagesubname;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.tx_user_name)
    TextView txusername;
    @BindView(R.id.tx_user_releation)
    TextView txreleation;
    @BindView(R.id.tx_use_date)
    TextView txdate;
    @BindView(R.id.tx_user_info)
    TextView txinfo;
    @BindView(R.id.tx_docname)
    TextView tx_docname;
    @BindView(R.id.tx_package)
    TextView txpackage;
    @BindView(R.id.tx_all_pay)
    TextView txallpay;
    @BindView(R.id.tx_self_pay)
    TextView txselfpay;
    @BindView(R.id.lin_sign)
    LinearLayout linsign;
    String username;
    private FamilyDocPackageAdapter adapter;
    private MyContractBean myContractBean;
    /**
     * sf2 parses the server's start and end timestamps, and sf1 formats them again for display.
     * The display keeps only year, month and day, joined by dots, so the time of day is dropped.
     */
    SimpleDateFormat sf1 = new SimpleDateFormat("yyyy.MM.dd");
    SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Requires myContractBean to be non-null. It is only called from the success branch of
     * getMySignInfo, right after the bean is assigned. Both prices are shown with the 元 suffix
     * appended.
     */
    private void fillUI(){
        txpackage.setText(myContractBean.getName());
        txallpay.setText(myContractBean.getPrice()+"元");
        txselfpay.setText(myContractBean.getActualPrice()+"元");
        tx_docname.setText(myContractBean.getDoctorName());
        Date start,end;
        // Both timestamps are parsed before any text is written. If either one fails to parse, the
        // date line is left untouched. The exception is caught here, so the package list below is
        // still filled.
        try {
            start=sf2.parse(myContractBean.getStartTime());
            end=sf2.parse(myContractBean.getEndTime());
            txdate.setText(sf1.format(start)+"  至  "+sf1.format(end));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Each call builds a fresh adapter over the bean's package items, replacing any adapter
        // set earlier.
        adapter=new FamilyDocPackageAdapter(this,myContractBean.getPackageItems());
        listView.setAdapter(adapter);
    }
    /**
     * The extra key "username" must match the key read in onCreate.
     */
    public static void Launch(Activity from,String username){
        Intent intent=new Intent(from,MyFamilyDoc_package.class);
        intent.putExtra("username", username);
        from.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfamilydoc_package);
        ButterKnife.bind(this);

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The value is passed as-is to both requests below, even if the extra is absent.
        username=getIntent().getStringExtra("username");
        // The section stays hidden unless judge reports a status other than "0".
        linsign.setVisibility(View.GONE);
        // The profile lookup and judge run at the same time, and each one opens its own progress
        // dialog.
        asyncFetchUserInfo(username);
        judge();
    }

    public void asyncFetchUserInfo(String username) {
        showProgressDialog("正在加载...");
        Log.e(TAG, "asyncFetchUserInfo userame=" + username);
        MyUserInfoCache.getInstance().getUserInfoChild(username, new RequestCallback<MyUserInfo>() {
            @Override
            public void onSuccess(MyUserInfo user) {
                MyFamilyDoc_package.this.disProgressDialog();
                if (user != null) {
                    txusername.setText(user.name);
                    MyUserInfoCache.getInstance().setUserAvatarTemp(MyFamilyDoc_package.this, user.avatar, avatar);
                    // A sex value of "0" is shown as 男; every other value is shown as 女.
                    txinfo.setText("性别：" + (user.sex.equals("0") ? "男" : "女") + "    年龄：" + DateCalculationUtils.age(user.birthday));
                    // An empty or null familyName is labelled as household head. Any other value
                    // is wrapped in parentheses.
                    txreleation.setText(TextUtils.isEmpty(user.familyName) ? "(户主)" : ("(" + user.familyName + ")"));
                } else {
                    Toast("未查询到该联系人！");
                    finish();
                }
            }

            @Override
            public void onFailed(int code) {
                disProgressDialog();
                Toast("服务器异常！");
                finish();
            }

            @Override
            public void onException(Throwable throwable) {
                disProgressDialog();
                Toast("服务器异常！");
                finish();
            }
        });
    }
    @OnClick(R.id.btn_score)
    void goScore(){
        // Does nothing until getMySignInfo has succeeded and set myContractBean.
        if (myContractBean == null) return;
        // Passes the contract's doctor and package ids, together with the patient username, to the
        // rating screen.
        JudgeDoc.Launch(this,myContractBean.getDoctorId(),username,myContractBean.getPackageId());
    }
    /**
     * POSTs the patient id to the sign-status endpoint. Only success "0" together with a
     * data.status other than "0" goes on to fetch the contract. Every other outcome shows the
     * server's message instead.
     */
    public void judge() {
        showProgressDialog("请稍后...");
        Log.e(TAG, username);
        MyOkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl + ("/phms/acc/sign/status"))
                .addParams("patientId", username)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        disProgressDialog();
                        // Unlike the profile lookup, a network error here shows a tip but leaves
                        // the screen open.
                        showTip("获取签约状态失败！服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, response);
                        disProgressDialog();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // getString throws JSONException when a key is missing. That exception
                            // falls into the catch below, which only logs it.
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            if ("0".equals(success)) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String status = data.getString("status");
                                if (!status.equals("0")) {
                                    linsign.setVisibility(View.VISIBLE);
                                    getMySignInfo();
                                } else {
                                    showTip(message);
                                }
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
     * Fetches the full contract for the same patient id. It runs only after judge has made the
     * contract section visible.
     */
    private void getMySignInfo() {
        showProgressDialog("请稍后...");
        MyOkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl + "/phms/acc/sign/patient/info")
                .addParams("patientId", username)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        disProgressDialog();
                        showTip("获取用户签约信息失败，服务器异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        disProgressDialog();
                        Log.e(TAG, response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            // optString is used so that a missing "data" key does not throw. The
                            // missing key is then left to GsonToBean.
                            String data = jsonObject.optString("data");
                            if ("0".equals(success)) {
                                // The new bean must be assigned before fillUI, because fillUI
                                // reads only this field. Assigning it also enables goScore.
                                myContractBean = GsonUtils.GsonToBean(data, MyContractBean.class);
                                fillUI();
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
