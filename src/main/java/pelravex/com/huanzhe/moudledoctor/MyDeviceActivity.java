/*
 * Shows whether the active family member has a device bound, and sends the user either to scanning
 * or to the device details. Each resume posts the member id from KEY_CHAT_ID to the binding check,
 * which fills isBinding and BinDingCode and sets the status label. jump then reads those two
 * fields to choose the next screen.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modelzxing.activity.CaptureActivity;
import pelravex.com.huanzhe.moudledoctor.bean.DeviceBean;
import pelravex.com.huanzhezhongmu.R;

public class MyDeviceActivity extends MyBaseActivity {


    @BindView(R.id.id_bang_ding)
    TextView id_bang_ding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_device);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.left_layout)
    void back() {
        finish();
    }




    /**
     * Both stay empty until a binding check answers with type "0", and keep their old values if a
     * later check fails.
     */
    String isBinding = "";
    String BinDingCode = "";

    @OnClick(R.id.id_go_jump)
    void jump() {
        // An unbound member ("NO") goes to the scanner with from set to "1"; otherwise the device
        // screen opens with the code and isBinDing "0". Before any answer both fields are empty
        // and the tap does nothing.
        if (!TextUtils.isEmpty(isBinding) && "NO".equals(isBinding)) {
            startActivity(new Intent(this, CaptureActivity.class).putExtra("from", "1"));
        } else if (!TextUtils.isEmpty(BinDingCode)) {
            startActivity(new Intent(this, DeviceMsgActivity.class).putExtra("res",BinDingCode).putExtra("isBinDing", "0"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the label is refreshed whenever the screen comes back to the
        // foreground.
        isBindingEquipment();
    }


    private void isBindingEquipment() {
        OkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl + "/API/V2.1/isBindingEquipment")
                .addParams("userHealthExtId", MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged; the label and both fields keep their earlier
                        // values.
                        Log.e("tag", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("tag", response);
                        DeviceBean res = new Gson().fromJson(response, DeviceBean.class);
                        if (res.getType().equals("0")) {
                            isBinding = res.getResult().getIsBindingEquipment();
                            // The code joins the two parts with a space, so after any type "0"
                            // answer it is non-empty, and jump can open the device screen whenever
                            // isBinding is not "NO".
                            BinDingCode = res.getResult().getEquipmentCodeSim() + " " + res.getResult().getEquipmentCode();
                            // Any value other than "NO" counts as bound.
                            if ("NO".equals(res.getResult().getIsBindingEquipment())) {
                                id_bang_ding.setText("未绑定");
                                id_bang_ding.setTextColor(getResources().getColor(R.color.tx_sub));
                            } else {
                                id_bang_ding.setText("已绑定");
                                id_bang_ding.setTextColor(getResources().getColor(R.color.tx_blue));
                            }
                        }
                    }
                });
    }
}
