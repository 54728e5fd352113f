/*
 * Shows the SIM code and device code taken from the "res" extra and toggles the device's binding
 * for the cached KEY_CHAT_ID. The mode is fixed in onCreate from the "isBinDing" extra. change
 * posts to either the bind or the unbind endpoint, shows the server's msg, and closes the page
 * only when type is "0".
 */
package pelravex.com.huanzhe.moudledoctor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * Shows a device ("res" = "<sim code> <device code>") and binds it to the active member, or
 * unbinds it when "isBinDing" is "0" (already bound).
 */
public class DeviceMsgActivity extends MyBaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.tx_device_sim)
    TextView txSim;
    @BindView(R.id.tx_device_code)
    TextView txCode;
    @BindView(R.id.btn_device)
    Button btnDevice;

    String sim;
    String code;
    boolean bound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_msg);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String res = getIntent().getStringExtra("res");
        // Splits at the first space. For example, "89860012 DEV01" gives sim "89860012" and code
        // "DEV01". With no space, indexOf gives -1, sim becomes "" and substring(0) makes code the
        // whole string.
        int space = res.indexOf(' ');
        sim = space < 0 ? "" : res.substring(0, space);
        code = res.substring(space + 1);
        // Only the exact string "0" means already bound; a missing or any other value offers
        // binding.
        bound = "0".equals(getIntent().getStringExtra("isBinDing"));
        txSim.setText(sim);
        txCode.setText(code);
        btnDevice.setText(bound ? "解除绑定" : "绑定设备");
    }

    @OnClick(R.id.btn_device)
    void change() {
        showProgressDialog("请稍后...");
        // bound is set once in onCreate, so the same screen always calls the same endpoint; after
        // success it finishes instead of flipping modes.
        OkHttpUtils.post()
                .url(SystemConfig.BaseUrl + (bound ? "/API/V2.1/unBindingEquipment" : "/API/V2.1/bindingEquipment"))
                .addParams("userHealthExtId", MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"))
                .addParams("equipmentCodeSim", sim)
                .addParams("equipmentCode", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        disProgressDialog();
                        showTip("操作失败，服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        disProgressDialog();
                        try {
                            JSONObject json = new JSONObject(response);
                            showTip(json.getString("msg"));
                            // On any type other than "0" the page stays open, so the user can read
                            // the message and press again.
                            if ("0".equals(json.getString("type"))) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
