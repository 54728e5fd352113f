/*
 * Multi-level area picker in which each instance shows one level, from type 1 (province) down to
 * type 5 (village). It loads that level's children of parentID from the server and records the
 * tapped item's id and name into the passed AddressBean. For levels 1 to 4 it starts a new
 * instance with type + 1, the tapped id as parentID and the bean. At level 5 it posts the bean on
 * EventBus; every instance still registered then finishes in onEvent(AddressBean), closing the
 * whole chain at once.
 */
package pelravex.com.huanzhe.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.response.AddressBean;
import pelravex.com.huanzhe.response.res_user_address;
import pelravex.com.huanzhezhongmu.R;

/**
 * 选择省市区联动
 */

public class StrokeProvinceListActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.lv_address)
    ListView lvAddress;

    /**
     * Id of the parent area whose children are listed; empty requests the top level.
     */
    String parentID = "";
    /**
     * Last server response. Item clicks index ress.getInfo() by list position, which matches
     * because the adapter is built from that same list.
     */
    res_user_address ress;
    private AddressAdapter adapter;
    private AddressBean addressBean;
    /**
     * Picker level, 1 to 5, taken from the intent in initData; it defaults to 1.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stroke_address);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutVisibility(View.GONE);
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "onItemClick: " + type + "----------" + ress.getInfo().get(position).getId() + "---------" + ress.getInfo().get(position).getName());
                // Each level writes only its own id and name pair, so the bean accumulates one
                // pair per step down the chain.
                if (type == 1) {
                    addressBean.setProvinceId(ress.getInfo().get(position).getId());
                    addressBean.setProvinceName(ress.getInfo().get(position).getName());
                } else if (type == 2) {
                    addressBean.setCityId(ress.getInfo().get(position).getId());
                    addressBean.setCityName(ress.getInfo().get(position).getName());
                } else if (type == 3) {
                    addressBean.setCountyId(ress.getInfo().get(position).getId());
                    addressBean.setCountyName(ress.getInfo().get(position).getName());
                } else if (type == 4) {
                    addressBean.setTownId(ress.getInfo().get(position).getId());
                    addressBean.setTownName(ress.getInfo().get(position).getName());
                } else if (type == 5) {
                    addressBean.setVillageId(ress.getInfo().get(position).getId());
                    addressBean.setVillageName(ress.getInfo().get(position).getName());
                }
                Log.e(TAG, "initData1: " + addressBean.toString());

                // Posting also reaches this instance and every earlier one still registered, so
                // all of them finish.
                if (type == 5) {
                    EventBus.getDefault().post(addressBean);
                    finish();
                } else {
                    // Example: at type 2, tapping a city with id X starts a type 3 picker that
                    // lists the children of X.
                    startActivity(new Intent(mContext, StrokeProvinceListActivity.class).putExtra("type", type + 1).putExtra("parentID", ress.getInfo().get(position).getId()).putExtra("addressBean", addressBean));
                }
            }
        });
    }

    private void initData() {
        // A missing type extra gives level 1.
        type = getIntent().getIntExtra("type", 1);
        parentID = getIntent().getStringExtra("parentID");
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        Log.e(TAG, "initData1: " + type);
        Log.e(TAG, "initData2: " + parentID);
        if (type == 1) {
            titleBar.setTitle("选择省");
        } else if (type == 2) {
            titleBar.setTitle("选择市");
        } else if (type == 3) {
            titleBar.setTitle("选择区（县）");
        } else if (type == 4) {
            titleBar.setTitle("选择社区中心（乡）");
        } else if (type == 5) {
            titleBar.setTitle("选择社区（村）");
        }

        // Both branches are equivalent for empty input: a null or empty parentID is sent as "".
        if (!TextUtils.isEmpty(parentID)) {
            getCity(parentID);
        } else {
            getCity("");
        }
    }

    private void getCity(String parentID) {
        OkHttpUtils.getInstance();
        // POSTs parentID as a form parameter to selectChildById and builds the list adapter from
        // the callback.
        OkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/sys/area/selectChildById")
                .addParams("parentID", parentID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("areaList", e.toString());
                        disProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("areaList", response);
                        disProgressDialog();
                        // ress is replaced even when the type is not "0"; in that case no new
                        // adapter is set.
                        ress = new Gson().fromJson(response, res_user_address.class);
                        // Only a response type of "0" fills the list.
                        if ("0".equals(ress.getType())) {
                            adapter = new AddressAdapter(mContext, ress.getInfo(), R.layout.item_city);
                            lvAddress.setAdapter(adapter);
                        }
                    }
                });
    }

    /**
     * Any posted AddressBean closes this picker, whichever level posted it.
     */
    public void onEvent(AddressBean event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
