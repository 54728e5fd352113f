/*
 * Shows the family members tied to the main chat account, lets the user switch which member is
 * active, and lets the main account change a member's relation or delete a member.
 * getAllFamilyUserInfo loads the members, sorts them into list and builds the row adapter, while
 * getFamilyNameInfo loads the relation choices into flist for the overlay list. A tap stores the
 * picked member under KEY_CHAT_ID and closes the screen. A long press opens an action sheet that
 * leads either to the relation overlay, whose confirm button calls setRelation, or to a confirm
 * dialog that calls deleteFamilyUser. After a delete, or a failed relation update, the list is
 * reloaded from the server.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.ApiService;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.moudleaccount.bean.ReasonBean;
import pelravex.com.huanzhe.moudledoctor.adapter.FamilyRelationAdapter;
import pelravex.com.huanzhe.moudledoctor.adapter.FamilySignedAdapter;
import pelravex.com.huanzhe.moudledoctor.bean.AddRelation;
import pelravex.com.huanzhe.moudledoctor.bean.FamilySignedBean;
import pelravex.com.huanzhe.nim_chat.bridge_custom.bean.PatientInfoPostBean;
import pelravex.com.huanzhezhongmu.R;

//我的家人--家人签约页面
public class FamilySignedActivity extends MyBaseActivity {
    @BindView(R.id.family_signed_listivew)
    ListView family_signed_listivew;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.family_relation_checkX)//修改关系布局
            LinearLayout family_Felation_checkX;
    @BindView(R.id.famile_relation_listviewX)//修改关系列表
            ListView famile_Relation_listviewX;
    @BindView(R.id.right_layout)
    RelativeLayout right_layout;//添加成员布局
    /**
     * Members in the order shown by the list view; the tap and long-press handlers index this list
     * by row position, so it has to match the adapter's row order.
     */
    List<FamilySignedBean.InfoBean> list = new ArrayList<>();
    FamilySignedAdapter adapter;

    /**
     * Id of the active member, first read from KEY_CHAT_ID; after each load the row with this id
     * is marked selected.
     */
    String choseuser = "";

    FamilyRelationAdapter fadapter;
    /**
     * family_value is the relation code sent to the server and family_relation is the text put
     * into the row; both are set by a tap in the relation overlay.
     */
    String family_value, family_relation;
    /**
     * Row of the last long-pressed member; it starts negative so that confirming the overlay
     * before any long press sends nothing.
     */
    int changeposition = -3;

    /**
     * Relation choices from the dictionary request, in the same order as the overlay list rows.
     */
    List<AddRelation> flist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_signed);
        ButterKnife.bind(this);
        //当前账号状态
        choseuser = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        //修改关系数据
        getFamilyNameInfo();
        //初始化数据化
        getAllFamilyUserInfo();
        //切换状态
        family_signed_listivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //将字符串保存到本地，以备后用
                adapter.select(position);
                // The choice is kept both in choseuser and in the KEY_CHAT_ID cache, which
                // onResume here and MyDeviceActivity read.
                choseuser = list.get(position).getId();
                MyPreferenceManager.getInstance().setStringCache("KEY_CHAT_ID", list.get(position).getId());
                // A member whose id equals its fid gets the no-argument getMyInfo call and has its
                // relation and name caches emptied; any other member has its info fetched by id
                // and its relation and name cached.
                if (list.get(position).getId().equals(list.get(position).getFid())) {
                    MyUserInfoCache.getInstance().getMyInfo();
                    MyPreferenceManager.getInstance().setStringCache("KEY_RELATIONSHIP", "");
                    MyPreferenceManager.getInstance().setStringCache("KEY_NAME", "");
                } else {
                    MyUserInfoCache.getInstance().getMyInfo(list.get(position).getId());
                    MyPreferenceManager.getInstance().setStringCache("KEY_RELATIONSHIP", list.get(position).getFamilyName());
                    MyPreferenceManager.getInstance().setStringCache("KEY_NAME", list.get(position).getName());
                }
                Toast.makeText(FamilySignedActivity.this, "切换成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        //设置主账号状态
        if (!MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID").equals(NimUIKit.getAccount())) {
            right_text.setText("");
        } else {
            right_text.setText("添加成员");
        }

        //长按修改成员设置
        family_signed_listivew.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is recorded before the checks, so even a refused long press updates
                // changeposition.
                changeposition = position;
                // Edits are refused unless the main account is the active member, and the main
                // account's own row can't be deleted or re-related.
                if (!MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID").equals(NimUIKit.getAccount())) {
                    showTip("非主账号状态下不能执行删除操作！");
                    return true;
                }
                if (list.get(position).getId().equals(NimUIKit.getAccount())) {
                    Toast.makeText(FamilySignedActivity.this, "该账号为主账号不能删除！", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // The id is captured here for the delete path; the relation path instead reads
                // changeposition when the overlay is confirmed.
                startPop("修改与户主关系", "删除", list.get(position).getId());
                return true;
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置主账号状态
        if (!MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID").equals(NimUIKit.getAccount())) {
            right_layout.setVisibility(View.GONE);
        } else {
            right_layout.setVisibility(View.VISIBLE);
        }
    }

    //添加成员
    @OnClick(R.id.right_layout)
    void add() {
        // The new member is always added under the main account, whichever member is active.
        AddMemberActivity.Launch(this, NimUIKit.getAccount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 211 reloads the member list.
        if (resultCode == Activity.RESULT_OK && requestCode == 211) {
            getAllFamilyUserInfo();
        }
    }

    @OnClick(R.id.left_layout)
    void back() {
        finish();
    }

    //关系修改布局点击隐藏
    @OnClick(R.id.view_help1X)
    void hide() {
        family_Felation_checkX.setVisibility(View.GONE);
    }

    //取消修改成员关系
    @OnClick(R.id.family_cancleX)
    void fcancle() {
        family_Felation_checkX.setVisibility(View.GONE);
    }

    //确定修改关系
    @OnClick(R.id.family_sureX)
    void sure() {
        family_Felation_checkX.setVisibility(View.GONE);
        // A negative position means no member was long-pressed yet, and an empty family_value
        // means no relation was picked since the overlay opened; in either case nothing is sent.
        if (changeposition < 0) {
            return;
        }
        if (!TextUtils.isEmpty(family_value)) {
            setRelation(changeposition, family_value);
        }
    }


    //获取全部人员信息
    private void getAllFamilyUserInfo() {
        // The progress dialog shown here is dismissed in both callbacks.
        showProgressDialog("正在请求数据...");
        MyOkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/acc/family/list")
                .addParams("fid", NimUIKit.getAccount())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("addFamily", e.toString());
                        disProgressDialog();
                        showTip("家庭成员信息请求失败，服务器异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("addFamily_onResponse", response);
                        disProgressDialog();
                        FamilySignedBean familySignedBean = new Gson().fromJson(response, FamilySignedBean.class);
                        if ("0".equals(familySignedBean.getSuccess())) {
                            list = familySignedBean.getData();
                            //排序
                            Collections.sort(list, new Comparator<FamilySignedBean.InfoBean>() {

                                @Override
                                public int compare(FamilySignedBean.InfoBean lhs, FamilySignedBean.InfoBean rhs) {
                                    if (TextUtils.isEmpty(lhs.getFamilyName())) {
                                        return TextUtils.isEmpty(rhs.getFamilyName()) ? 0 : -1;//左移
                                    } else if (TextUtils.isEmpty(rhs.getFamilyName())) {
                                        return 1;//右移
                                    } else {
                                        return lhs.getFamilyName().compareTo(rhs.getFamilyName());
                                    }
                                }

                            });
                            // The adapter is rebuilt on every load, which replaces any relation
                            // text changed only in the old adapter.
                            adapter = new FamilySignedAdapter(FamilySignedActivity.this, familySignedBean.getData());
                            family_signed_listivew.setAdapter(adapter);
                            // Marks the active member's row; if choseuser matches no id, no row is
                            // selected.
                            for (int i = 0; i < familySignedBean.getData().size(); i++) {
                                if (familySignedBean.getData().get(i).getId().equals(choseuser)) {
                                    adapter.select(i);
                                }
                            }
                        } else {
                            showTip("家庭成员信息请求失败，服务器异常");
                        }
                    }
                });
    }

    //删除家庭成员
    private void deleteFamilyUser(String userId) {
        showProgressDialog("请稍后...");
        MyOkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/acc/family/delete")
                .addParams("patientId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("addFamily", e.toString());
                        disProgressDialog();
                        showTip("家庭成员删除失败，服务器异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("addFamily_onResponse", response);
                        disProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            // On success "0" the server message is shown and the list reloaded;
                            // otherwise only the message is shown.
                            if ("0".equals(success)) {
                                showTip(message);
                                getAllFamilyUserInfo();
                            } else {
                                showTip(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //弹出框
    private void startPop(String upcontent1, String upcontent, final String id) {
        // Button index 0 is upcontent1 and index 1 is upcontent, so callers pass the
        // relation-change title first and the delete title second.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(upcontent1, upcontent)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                        switch (index) {
                            case 0:
                                family_Felation_checkX.setVisibility(View.VISIBLE);
                                // A pick made for an earlier member is not sent for this one.
                                family_value = null;

                                // The overlay's tap listener is replaced each time this option is
                                // chosen, so picks always write into the fields for the current
                                // edit.
                                famile_Relation_listviewX.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Row 0 of the relation list can't be picked; other rows
                                        // set both the row text and the code to send, and toggle
                                        // the tapped row's check mark.
                                        if (position == 0) {
                                            showTip("不能选择户主");
                                        } else {
                                            ImageView choose = view.findViewById(R.id.famile_relation_choose);
                                            family_relation = flist.get(position).getData();
                                            family_value = flist.get(position).getId();
                                            fadapter.select(position);
                                            if (choose.getVisibility() == View.VISIBLE) {
                                                choose.setVisibility(View.GONE);
                                            } else {
                                                choose.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                });
                                break;
                            case 1:
                                dialog1(id);
                                break;
                            default:
                                break;
                        }

                    }
                }).show();
    }

    //获取修改关系数据源
    private void getFamilyNameInfo() {
        // Loaded once from onCreate; until it answers, flist is empty and fadapter is null, so the
        // overlay list has no rows.
        MyOkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/sys/dict/info")
                .addParams("type", "family_name")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showTip("家庭关系请求失败,服务器异常！");
                        Log.e("addFamily", e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("addFamily_onResponse", response);
                        ReasonBean familyNameInfoBean = new Gson().fromJson(response, ReasonBean.class);
                        if ("0".equals(familyNameInfoBean.getSuccess())) {


                            // flist is cleared before refilling, so a repeated load doesn't
                            // duplicate the choices.
                            flist.clear();
                            for (int i = 0; i < familyNameInfoBean.getData().size(); i++) {
                                flist.add(new AddRelation(familyNameInfoBean.getData().get(i).getValue(), familyNameInfoBean.getData().get(i).getLabel()));
                            }
                            fadapter = new FamilyRelationAdapter(FamilySignedActivity.this, flist);
                            famile_Relation_listviewX.setAdapter(fadapter);


                        } else {
                            showTip("家庭关系请求失败,服务器异常！");
                        }

                    }
                });

    }

    //修改关系
    private void setRelation(int position, String family_value) {
        // The row text changes before the server answers; updateFamilyrelation reloads the list on
        // failure so the row returns to the server's value.
        adapter.ChangedRelation(position, family_relation);
        updateFamilyrelation(list.get(position).getId(), family_value);
    }

    //修改家庭成员关系
    private void updateFamilyrelation(String userEmchart, String family_value) {
        PatientInfoPostBean patientInfoPostBean = new PatientInfoPostBean();
        patientInfoPostBean.setId(userEmchart);
        // Only id and the relation code are set on the body, which is posted as JSON.
        patientInfoPostBean.setFamilyName(family_value);
        MyOkHttpUtils.postString()
                .url(SystemConfig.BaseUrl + ApiService.updateInfo)
                .content(new Gson().toJson(patientInfoPostBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("tag", "onError");
                        e.printStackTrace();
                        disProgressDialog();
                        showTip("修改与主账号关系失败，服务器异常！");
                        // The row already shows the new relation; reloading shows the server's.
                        getAllFamilyUserInfo();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("tag", response);
                        disProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            // On any result other than "0" the list is reloaded to undo the row
                            // change made by setRelation.
                            if ("0".equals(success)) {
                                showTip("修改成功");
                            } else {
                                showTip(message);
                                getAllFamilyUserInfo();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //删除确认对话框
    private void dialog1(final String id) {
        // Deletion runs only after the positive button; the negative button just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您确定要删除该家庭成员及其所有数据么？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteFamilyUser(id);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
