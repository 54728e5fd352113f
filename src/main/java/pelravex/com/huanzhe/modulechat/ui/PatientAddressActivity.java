/*
 * Picks an address for a patient and writes it to the server. onCreate registers on the default
 * EventBus and opens the area picker at once through choose(). The chosen AddressBean arrives in
 * onEvent, which posts every area id and name, plus the joined address text, to the updateInfo
 * endpoint. A reply whose success is "0" closes the activity with RESULT_OK. Any other reply or a
 * network error only shows a tip and leaves the screen open. The register call in onCreate is
 * paired with the unregister in onDestroy.
 */
package pelravex.com.huanzhe.modulechat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.ApiService;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.response.AddressBean;
import pelravex.com.huanzhe.setting.StrokeProvinceListActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * Starts the 5-level area picker at level 1, saves the chosen address for the patient in extra
 * "username" and returns it as String extra "address".
 */
public class PatientAddressActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_address);
        ButterKnife.bind(this);
        // Registered before the picker opens, so an AddressBean posted on the default bus while
        // this activity is alive reaches onEvent.
        EventBus.getDefault().register(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the picker straight away, so the user does not have to tap tx_choose; the same
        // method also serves that button if they return without choosing.
        choose();
    }

    @OnClick(R.id.tx_choose)
    void choose() {
        startActivity(new Intent(mContext, StrokeProvinceListActivity.class).putExtra("type", 1).putExtra("addressBean", new AddressBean()));
    }

    /**
     * EventBus 2 finds this handler by its onEvent name and calls it for each AddressBean posted
     * while the activity is registered, on the posting thread.
     */
    public void onEvent(AddressBean bean) {
        // The five names are joined with single spaces, for example "P C X T V". A null name
        // becomes the text "null" through string concatenation.
        final String address = bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getCountyName() + " " + bean.getTownName() + " " + bean.getVillageName();
        Map<String, String> map = new HashMap<>();
        // The patient id is not stored here; it comes from the "username" extra the caller
        // supplied.
        map.put("id", getIntent().getStringExtra("username"));
        map.put("province", bean.getProvinceId());
        map.put("provinceName", bean.getProvinceName());
        map.put("city", bean.getCityId());
        map.put("cityName", bean.getCityName());
        map.put("county", bean.getCountyId());
        map.put("countyName", bean.getCountyName());
        map.put("town", bean.getTownId());
        map.put("townName", bean.getTownName());
        map.put("village", bean.getVillageId());
        map.put("villageName", bean.getVillageName());
        map.put("address", address);
        // The body is the whole map serialised as one JSON object, posted to BaseUrl plus
        // updateInfo.
        MyOkHttpUtils.postString()
                .url(SystemConfig.BaseUrl + ApiService.updateInfo)
                .content(new Gson().toJson(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showTip("地址保存失败！服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // success is compared as the text "0"; a numeric 0 in the reply also
                            // matches, because JSONObject.getString converts numbers to strings.
                            if ("0".equals(jsonObject.getString("success"))) {
                                // The address built above is handed back to the caller in the
                                // "address" extra.
                                setResult(RESULT_OK, new Intent().putExtra("address", address));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
