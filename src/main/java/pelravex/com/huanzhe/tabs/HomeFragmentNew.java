/*
 * Builds the patient home screen and keeps its cards current from several HTTP endpoints.
 * onCreateView inflates and binds the layout, builds two binding dialogs (phone plus verification
 * code, and ID card) and, until any dialog button has been pressed once, may show one of them
 * depending on the "flag" extra of the hosting activity's intent. Each onResume rebuilds the
 * banner, reloads today's prescription tasks, restores the three shortcut menus from a preference
 * cache, sets the account label and fetches the latest measurement. Every request runs
 * asynchronously with a StringCallback whose response is parsed with Gson or JSONObject and
 * written into the bound views. Fields such as docusername, testType, chosed, menus, list, curDate
 * and timeCount carry state between these callbacks and the click handlers.
 */
package pelravex.com.huanzhe.tabs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.ApiService;
import com.netease.nim.uikit.an_yihuxibridge.GsonUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfo;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseFragment;
import pelravex.com.huanzhe.module_familydoc.bean.MyContractBean;
import pelravex.com.huanzhe.modulehome.littlekno;
import pelravex.com.huanzhe.modulehomemenu.MenuEditActivityOld;
import pelravex.com.huanzhe.modulehomemenu.MenuRes;
import pelravex.com.huanzhe.modulehomemenu.MyMultipleItem;
import pelravex.com.huanzhe.modulepinggu.BloodHistory;
import pelravex.com.huanzhe.modulepinggu.bean.BloodHistoryList;
import pelravex.com.huanzhe.modulepinggu.shenghua.bean.res_shenghua;
import pelravex.com.huanzhe.modulepinggu.xindian.utils.LogUtil;
import pelravex.com.huanzhe.modulepinggu.xuetang.bean.res_xuetang;
import pelravex.com.huanzhe.modulepinggu.xueya.bean.res_xueya;
import pelravex.com.huanzhe.modulepinggu.xueyang.bean.res_xueyang;
import pelravex.com.huanzhe.moudleaccount.BaseInfoActivity;
import pelravex.com.huanzhe.moudleaccount.bean.SMSPostBean;
import pelravex.com.huanzhe.moudledoctor.Askpage;
import pelravex.com.huanzhe.moudledoctor.FamilySignedActivity;
import pelravex.com.huanzhe.moudlepresc.BeanPrescTask;
import pelravex.com.huanzhe.moudlepresc.EntryPrescActivity;
import pelravex.com.huanzhe.moudlepresc.PrescTaskAdapter;
import pelravex.com.huanzhe.nim_chat.bridge_custom.bean.PatientInfoPostBean;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserOtherProfileActivity;
import pelravex.com.huanzhe.nim_chat.session.SessionHelper;
import pelravex.com.huanzhe.response.res_user;
import pelravex.com.huanzhe.util.Base64Util;
import pelravex.com.huanzhe.util.RsaUitl;
import pelravex.com.huanzhe.widget.MyDialog;
import pelravex.com.huanzhezhongmu.R;

/**
 * Acts as the banner's click listener, but onSliderClick is empty, so tapping the banner has no
 * effect.
 */
public class HomeFragmentNew extends MyBaseFragment implements BaseSliderView.OnSliderClickListener {
    /**
     * Bit mask applied to a RecentContact tag; a set lowest bit marks the contact as pinned.
     */
    public static final long RECENT_TAG_STICKY = 1;
    /**
     * Orders recent contacts with pinned ones first, then by time, newest first. For example, a
     * contact with tag 1 against one with tag 0 gives sticky = 1 and returns -1, so the pinned one
     * comes first. Between two unpinned contacts with times 200 and 100, time = 100 returns -1, so
     * the later one comes first.
     */
    private static Comparator<RecentContact> comp = new Comparator<RecentContact>() {

        @Override
        public int compare(RecentContact o1, RecentContact o2) {
            // 先比较置顶tag
            long sticky = (o1.getTag() & RECENT_TAG_STICKY) - (o2.getTag() & RECENT_TAG_STICKY);
            if (sticky != 0) {
                return sticky > 0 ? -1 : 1;
            } else {
                // The long difference is reduced to its sign instead of being returned directly,
                // so large time gaps cannot overflow when narrowed to an int.
                long time = o1.getTime() - o2.getTime();
                return time == 0 ? 0 : (time > 0 ? -1 : 1);
            }
        }
    };
    /**
     * The dialog widgets below are not bound by ButterKnife; bangding and idcardbangding assign
     * them with findViewById when onCreateView runs.
     */
    EditText PhoneNum;
    /**
     * Because idcardbangding runs after bangding, btn_sure and btn_tao end up holding the ID card
     * dialog's buttons; the listeners already set on the phone dialog's buttons are not affected
     * by that.
     */
    Button btn_sure;
    Button btn_tao;
    Button get_yan;
    Dialog dialog;
    Dialog dialog1;
    View view_dialog;
    View view_dialog1;
    EditText yan_zheng_ma;
    @BindView(R.id.slider)
    SliderLayout mDemoSlider;
    @BindView(R.id.img_menu1)
    ImageView img_menu1;
    @BindView(R.id.tx_menu_name1)
    TextView tx_menu1;
    @BindView(R.id.tx_menu_des1)
    TextView tx_des1;
    @BindView(R.id.img_menu2)
    ImageView img_menu2;
    @BindView(R.id.tx_menu_name2)
    TextView tx_menu2;
    @BindView(R.id.tx_menu_des2)
    TextView tx_des2;
    @BindView(R.id.img_menu3)
    ImageView img_menu3;
    @BindView(R.id.tx_menu_name3)
    TextView tx_menu3;
    @BindView(R.id.tx_menu_des3)
    TextView tx_des3;
    @BindView(R.id.tx_class_title)
    TextView txtitle;
    @BindView(R.id.tx_class_content)
    TextView txcontent;
    /**
     * Countdown that throttles the get-code button; it is created only after a successful SMS
     * request and is cancelled in onDestroy.
     */
    private TimeCount timeCount;
    @BindView(R.id.account_number)
    TextView account_name;
    @BindView(R.id.list_today_yao)
    ListView listView;
    /**
     * Copied from the hosting activity's intent in onCreateView. "1" selects the phone-binding
     * dialog and "2" selects the personal-info check. The ID card confirm button clears it to "".
     */
    String flag;
    /**
     * Today's prescription tasks as last returned by the server; click positions from the list
     * view index into this list.
     */
    private List<BeanPrescTask.InfoBean> list;
    /**
     * Account id of the signed doctor. While it is empty, the doctor card stays hidden and the
     * nick and chat clicks do nothing.
     */
    String docusername = "";
    @BindView(R.id.img_doc_avatar)
    ImageView docava;
    @BindView(R.id.tx_doc_nick)
    TextView docnick;
    @BindView(R.id.tx_doc_level)
    TextView doclevle;
    @BindView(R.id.tx_doc_hos)
    TextView dochos;
    @BindView(R.id.div_last_chat)
    View divchat;
    @BindView(R.id.lin_least_chat)
    LinearLayout linearLayoutchat;
    /**
     * Parses the measurement time that the server sends in the pattern yyyy-MM-dd HH:mm.
     */
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Shorter display pattern that dataConver uses for the measurement card.
     */
    SimpleDateFormat format2 = new SimpleDateFormat("MM/dd/HH:mm");
    /**
     * Day-only pattern used for the date parameter of the prescription requests.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Refreshed by initYongyao on each resume. It is reused after a task is marked, so the reload
     * asks for the same day as the list already on screen.
     */
    Date curDate = new Date(System.currentTimeMillis());
    /**
     * Stays 0 here. It picks the default menu set and the disease parameter of getKnoList, where 0
     * is sent as "2".
     */
    private int sickType = 0;
    /**
     * Bound by a raw resource id; opens the medication entry screen, the same target as yongyao.
     */
    @OnClick(2131231588)
    void goyongyao(){
        startActivity(new Intent(getActivity(), EntryPrescActivity.class));
    }

    @BindView(R.id.img_testhub)
    ImageView imgmedhub;
    @BindView(R.id.tx_celiang_date)
    TextView txceliangdate;
    @BindView(R.id.tx_celiang_xiangmu)
    TextView txceliangxiangmu;
    @BindView(R.id.tx_celiang_zhi1)
    TextView txceliangzhi1;
    @BindView(R.id.tx_celiang_zhi2)
    TextView txceliangzhi2;
    @BindView(R.id.tx_celiang_jieguo)
    TextView txceliangjieguo;
    @OnClick(R.id.bmp_health)
    void gohealth(){
        BloodHistory.Launch(getActivity());
    }
    // 最近测量类型：1血压 2血氧 4血糖 5~19生化
    int testType = -1;
    @OnClick(R.id.btn_next)
    void next(){


    }
    /**
     * Maps the latest measurement type to a history tab index: 4 gives 0, 1 gives 2, 2 gives 1,
     * and 5 through 19 give 3. For example, testType 7 opens tab 3. Type 3, values of 20 or more,
     * and -1 open nothing.
     */
    @OnClick(R.id.imgbtn_medhub)
    void goHis() {
        if (testType != -1) {
            if (testType == 4) {
                BloodHistory.Launch(getActivity(), 0);
            }
            if (testType == 1) {
                BloodHistory.Launch(getActivity(), 2);
            }
            if (testType == 2) {
                BloodHistory.Launch(getActivity(), 1);
            }
            if(testType>4&&testType<20){
                BloodHistory.Launch(getActivity(),3);
            }

        }
    }

    /**
     * Reads the cached profile of the current account (KEY_CHAT_ID), parses its lastDetType into
     * testType and asks getCeliangData to fill the measurement card. If lastDetType is empty,
     * testType keeps its previous value and no request is sent.
     */
    void initLastMear() {
        MyUserInfoCache.getInstance().getUserInfoChild(MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"), new RequestCallback<MyUserInfo>() {
            @Override
            public void onSuccess(MyUserInfo myUserInfo) {
                if (myUserInfo != null) {
                    if (!TextUtils.isEmpty(myUserInfo.lastDetType)) {
                        testType = Integer.parseInt(myUserInfo.lastDetType);
                        getCeliangData(testType);
                    }


                } else {
                    // A null profile only shows a toast; failures and exceptions from the cache
                    // lookup are ignored and the card keeps its old content.
                    Toast("联系人不存在！");
                }
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /**
     * Converts a server time from format1 to format2. It returns "" for empty input and also when
     * parsing fails, because the exception is caught and back keeps its initial value.
     */
    String dataConver(String date) {
        String back = "";

        try {
            if (!TextUtils.isEmpty(date)) {
                Date temp = format1.parse(date);
                back = format2.format(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return back;
    }

    /**
     * Independent if blocks, one per measurement type, each post a BloodHistoryList as JSON to
     * that type's list endpoint. Whichever response arrives fills the shared measurement card from
     * the first record. Types 1, 2, 4 and 5 through 19 each send exactly one request; any other
     * value sends none. The ranges match the tab mapping in goHis.
     */
    void getCeliangData(int type) {
        Log.e("getCeliangData", "type=" + type);
        if (type == 1) {
            BloodHistoryList bloodHistoryList = new BloodHistoryList();
            bloodHistoryList.patientId = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
            // Only the newest record is wanted, so the limit is "1". The other filters are sent as
            // fixed strings, with blank start and current dates.
            bloodHistoryList.limit = "1";
            bloodHistoryList.uploaded = "0";
            bloodHistoryList.startDate = "";
            bloodHistoryList.currentDate = "";
            MyOkHttpUtils.postString()
                    .url(SystemConfig.BaseUrl + "/phms/det/bp/list")
                    .content(new Gson().toJson(bloodHistoryList))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }


                @Override
                public void onResponse(String response, int id) {
                    res_xueya xyres = new Gson().fromJson(response, res_xueya.class);
                    // A success value of "0" means the request succeeded, the same convention as
                    // the other endpoints in this class. Any other value, or an empty data list,
                    // leaves the card unchanged.
                    if (TextUtils.equals(xyres.getSuccess(), "0")) {
                        if (xyres.getData() != null && xyres.getData().size() != 0) {
                            try {
                                // The placeholder image is hidden only once a record is available
                                // to show.
                                imgmedhub.setVisibility(View.GONE);
                                txceliangdate.setText(dataConver(xyres.getData().get(0).getMeaTime()));
                                txceliangxiangmu.setText("血压");
                                txceliangzhi1.setText(xyres.getData().get(0).high + "/" + xyres.getData().get(0).low + " mmHg");
                                // The high and low readings are parsed to ints only to classify
                                // them. A non-numeric value throws, and the catch below then
                                // leaves the card partly updated, with date, label and value text
                                // already set.
                                int h = Integer.parseInt(xyres.getData().get(0).high);
                                int l = Integer.parseInt(xyres.getData().get(0).low);

                                txceliangzhi2.setText(xyres.getData().get(0).heartRate + " bmp");
                                // jisuanXueya returns one index that is used in both hubs and
                                // colors_xueya, so those two arrays must stay aligned entry for
                                // entry.
                                int re = SystemConfig.jisuanXueya(h, l);
                                txceliangjieguo.setText(SystemConfig.hubs[re]);
                                txceliangjieguo.setTextColor(Color.parseColor(SystemConfig.colors_xueya[re]));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

        if (type == 4) {
            BloodHistoryList bloodHistoryList = new BloodHistoryList();
            bloodHistoryList.patientId = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
            bloodHistoryList.limit = "1";
            bloodHistoryList.uploaded = "0";
            bloodHistoryList.startDate = "";
            bloodHistoryList.currentDate = "";
            MyOkHttpUtils.getInstance().postString()
                    .url(SystemConfig.BaseUrl + "/phms/det/bs/list")
                    .content(new Gson().toJson(bloodHistoryList))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }


                @Override
                public void onResponse(String response, int id) {
                    Log.e("home xueya", "res=" + response);
                    res_xuetang xyres = new Gson().fromJson(response, res_xuetang.class);
                    if (TextUtils.equals(xyres.getSuccess(), "0")) {
                        if (xyres.getData() != null && xyres.getData().size() != 0) {
                            try {
                                imgmedhub.setVisibility(View.GONE);
                                txceliangdate.setText(dataConver(xyres.getData().get(0).meaTime));
                                txceliangxiangmu.setText("血糖");
                                float sugar = Float.parseFloat(xyres.getData().get(0).sugar);
                                // The record's xuetangtime is an int index into the
                                // SystemConfig.xuetangtime label array. The same value is passed
                                // as a string to jisuanxuetang below.
                                txceliangzhi1.setText(SystemConfig.xuetangtime[xyres.getData().get(0).xuetangtime]);
                                txceliangzhi2.setText(sugar + " mmol/L");
                                // The index returned here selects both the label in xuetanghub and
                                // the color in colors_xuetang.
                                int re = SystemConfig.jisuanxuetang(xyres.getData().get(0).sugar, String.valueOf(xyres.getData().get(0).xuetangtime));
                                txceliangjieguo.setText(SystemConfig.xuetanghub[re]);
                                txceliangjieguo.setTextColor(Color.parseColor(SystemConfig.colors_xuetang[re]));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
        if (type == 2) {
            BloodHistoryList bloodHistoryList = new BloodHistoryList();
            bloodHistoryList.patientId = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
            bloodHistoryList.limit = "1";
            bloodHistoryList.uploaded = "0";
            bloodHistoryList.startDate = "";
            bloodHistoryList.currentDate = "";
            MyOkHttpUtils.postString()
                    .url(SystemConfig.BaseUrl + "/phms/det/bo/list")
                    .content(new Gson().toJson(bloodHistoryList))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }


                @Override
                public void onResponse(String response, int id) {
                    res_xueyang xyres = new Gson().fromJson(response, res_xueyang.class);
                    if (TextUtils.equals(xyres.getSuccess(), "0")) {
                        if (xyres.getData() != null && xyres.getData().size() != 0) {
                            try {
                                imgmedhub.setVisibility(View.GONE);
                                txceliangdate.setText(dataConver(xyres.getData().get(0).meaTime));
                                txceliangxiangmu.setText("血氧");
                                // Oxygen saturation is parsed to an int both for the percent
                                // display and for jisuanxueyang's classification.
                                int oxy = Integer.parseInt(xyres.getData().get(0).oxygen);
                                //指标1
                                txceliangzhi1.setText(oxy + " %");
                                //指标2
                                txceliangzhi2.setText(xyres.getData().get(0).heartRate + " bmp");
                                int re = SystemConfig.jisuanxueyang(oxy);
                                txceliangjieguo.setText(SystemConfig.xueyanghub[re]);
                                txceliangjieguo.setTextColor(Color.parseColor(SystemConfig.colors_xueyang[re]));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

        // Strictly between 4 and 20, so 5 through 19 all share the biochemistry endpoint.
        if (4 < type && type < 20) {
            BloodHistoryList bloodHistoryList = new BloodHistoryList();
            bloodHistoryList.patientId = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
            bloodHistoryList.limit = "1";
            bloodHistoryList.uploaded = "0";
            bloodHistoryList.startDate = "";
            bloodHistoryList.currentDate = "";
            MyOkHttpUtils.postString()
                    .url(SystemConfig.BaseUrl + "/phms/det/bio/list")
                    .content(new Gson().toJson(bloodHistoryList))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }


                @Override
                public void onResponse(String response, int id) {
                    res_shenghua xyres = new Gson().fromJson(response, res_shenghua.class);
                    if (TextUtils.equals(xyres.getSuccess(), "0")) {
                        // Unlike the other branches, this one hides the placeholder on any
                        // successful response, even when the data list is empty.
                        imgmedhub.setVisibility(View.GONE);
                        if (xyres.getData() != null && xyres.getData().size() != 0) {
                            try {

                                txceliangdate.setText(dataConver(xyres.getData().get(0).meaTime));
                                txceliangxiangmu.setText("生化");

                                txceliangzhi1.setText(xyres.getData().get(0).value);
                                txceliangzhi2.setText(xyres.getData().get(0).unit);
                                // The record's own type string picks the label array: "4" through
                                // "8" each have their own array, and every other type falls
                                // through to shenghua_niao. The color always comes from
                                // colors_shenghua, indexed by the same result value.
                                if (TextUtils.equals(xyres.getData().get(0).type, "4")) {
                                    txceliangjieguo.setText(SystemConfig.shenghua_xuetang[xyres.getData().get(0).result]);
                                } else if (TextUtils.equals(xyres.getData().get(0).type, "5")) {
                                    txceliangjieguo.setText(SystemConfig.shenghua_xuedanguchun[xyres.getData().get(0).result]);

                                } else if (TextUtils.equals(xyres.getData().get(0).type, "6")) {
                                    txceliangjieguo.setText(SystemConfig.shenghua_xuesanzhi[xyres.getData().get(0).result]);

                                } else if (TextUtils.equals(xyres.getData().get(0).type, "7")) {
                                    txceliangjieguo.setText(SystemConfig.shenghua_xuegaomizhi[xyres.getData().get(0).result]);

                                } else if (TextUtils.equals(xyres.getData().get(0).type, "8")) {
                                    txceliangjieguo.setText(SystemConfig.shenghua_xuetongti[xyres.getData().get(0).result]);
                                } else {
                                    txceliangjieguo.setText(SystemConfig.shenghua_niao[xyres.getData().get(0).result]);

                                }
                                txceliangjieguo.setTextColor(Color.parseColor(SystemConfig.colors_shenghua[xyres.getData().get(0).result]));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.tx_doc_nick)
    void goDocMsg() {
        if (!TextUtils.isEmpty(docusername)) {
            UserOtherProfileActivity.Launch(getActivity(), docusername, true);
        }

    }

    @OnClick(R.id.img_doc_chat)
    void goDocChat() {
        if (!TextUtils.isEmpty(docusername)) {
            SessionHelper.startP2PSession(getActivity(), docusername);
        }
    }

    /**
     * Shows or hides the doctor card and its divider depending on docusername. When a doctor is
     * set, avatar and nick come from the user-info cache, and department and hospital come from
     * getDocInfoFromNet.
     */
    void showDocMsg() {
        Log.e("showDocMsg", "username=" + docusername);
        if (TextUtils.isEmpty(docusername)) {
            linearLayoutchat.setVisibility(View.GONE);
            divchat.setVisibility(View.GONE);
        } else {
            linearLayoutchat.setVisibility(View.VISIBLE);
            divchat.setVisibility(View.VISIBLE);
            MyUserInfoCache.getInstance().setUserAvatar(getContext(), docusername, docava);
            MyUserInfoCache.getInstance().setUserNick(docusername, docnick);
            getDocInfoFromNet();
        }
    }

    /**
     * Posts the doctor's username and the UI kit token. A response type of "0" writes userDept
     * into the level view and userHospitall into the hospital view; any other type, or a network
     * error, blanks both.
     */
    void getDocInfoFromNet() {
        OkHttpUtils.getInstance()
                .post()
                .url(SystemConfig.BaseUrl + "/API/V2.1/selectUserInfoByUsername")
                .addParams("username", docusername)
                .addParams("token", NimUIKit.token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                doclevle.setText("");
                dochos.setText("");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("asyncGetUserInfosuccess", "response=" + response, true);
                res_user ruser = new Gson().fromJson(response, res_user.class);
                LogUtil.e("ceshi", "" + ruser.msg);
                if(ruser.type.equals("0")){
                    doclevle.setText(ruser.info.userDept);
                    dochos.setText(ruser.info.userHospitall);
                }else {
                    doclevle.setText("");
                    dochos.setText("");
                }
            }
        });
    }

    /**
     * Sorts the list in place with comp; an empty list returns at once without sorting.
     */
    private void sortRecentContacts(List<RecentContact> list) {
        if (list.size() == 0) {
            return;
        }
        Collections.sort(list, comp);
    }

    /**
     * Hides the doctor card first, then asks the server for the signing record of the logged-in
     * account. If a record comes back, its doctor id becomes docusername and showDocMsg shows the
     * card again.
     */
    void initLastChat() {
        linearLayoutchat.setVisibility(View.GONE);

        MyOkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/acc/sign/patient/info")
                .addParams("patientId", NimUIKit.getAccount())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                        disProgressDialog();
                        showTip("获取用户签约信息失败，服务器异常");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        disProgressDialog();
                        Log.e(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String success = jsonObject.getString("success");
                            // The message value is read and discarded. getString throws a
                            // JSONException when the key is absent, which the catch below absorbs.
                            jsonObject.getString("message");
                            String data = jsonObject.getString("data");
                            if ("0".equals(success)) {
                                // data is converted again from its string form into
                                // MyContractBean, and getDoctorId gives the account used for the
                                // card, profile and chat.
                                MyContractBean myContractBean = GsonUtils.GsonToBean(data, MyContractBean.class);
                                //获取签约医生ID,头像等展示在首页
                                docusername = myContractBean.getDoctorId();
                                showDocMsg();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @OnClick(2131232361)
    void yongyao() {
        startActivity(new Intent(getActivity(), EntryPrescActivity.class));
    }

    /**
     * Takes a fresh current time on each call, so a screen left open overnight asks for the new
     * day on the next resume.
     */
    void initYongyao() {
        curDate = new Date(System.currentTimeMillis());
        getPrescriptionUserByToday(format.format(curDate));
    }

    /**
     * The first shortcut slot. Menu ids 14 and 15 open Askpage in modes 1 and 2; any other id
     * starts the activity class stored in toPage. This relies on updateMenu having already filled
     * menus.
     */
    @OnClick(R.id.fra_home_menu_1)
    void goMenu1() {
        if (menus.get(0).menu_id == 14) {
            Askpage.Launch(getActivity(), 1);
        } else if (menus.get(0).menu_id == 15) {
            Askpage.Launch(getActivity(), 2);
        } else
            startActivity(new Intent(getActivity(), menus.get(0).toPage));
    }

    @OnClick(R.id.fra_home_menu_2)
    void goMenu2() {

        if (menus.get(1).menu_id == 14) {
            Askpage.Launch(getActivity(), 1);
        } else if (menus.get(1).menu_id == 15) {
            Askpage.Launch(getActivity(), 2);
        } else
            startActivity(new Intent(getActivity(), menus.get(1).toPage));
    }

    @OnClick(R.id.fra_home_menu_3)
    void goMenu3() {
        if (menus.get(2).menu_id == 14) {
            Askpage.Launch(getActivity(), 1);
        } else if (menus.get(2).menu_id == 15) {
            Askpage.Launch(getActivity(), 2);
        } else
            startActivity(new Intent(getActivity(), menus.get(2).toPage));
    }

    @OnClick(R.id.tx_menu_guanli)
    void menuguanli() {
        startActivity(new Intent(getActivity(), MenuEditActivityOld.class));
    }

    /**
     * The resolved shortcut items. Positions 0 to 2 drive the three slots and their click
     * handlers. initCacheMenu also assigns the default list here before updateMenu rebuilds it.
     */
    List<MyMultipleItem> menus = new ArrayList<>();

    void loadMenu() {
        //获取缓存中的路由表
        initCacheMenu();
    }

    /**
     * Calls MyMultipleItem.getData before reading MyMultipleItem.maps. It then replaces each
     * chosen entry with the map entry for its menu_id, so icons, names and targets come from the
     * map rather than from the cached JSON. Entries after the third are added to menus but never
     * shown.
     */
    void updateMenu() {
        MyMultipleItem.getData();
        menus.clear();
        for (int i = 0; i < chosed.size(); i++) {
            menus.add(MyMultipleItem.maps.get(chosed.get(i).menu_id));
            if (i == 0) {
                img_menu1.setImageResource(menus.get(i).icon);
                tx_menu1.setText(menus.get(i).name);
            }
            if (i == 1) {
                img_menu2.setImageResource(menus.get(i).icon);
                tx_menu2.setText(menus.get(i).name);
            }
            if (i == 2) {
                img_menu3.setImageResource(menus.get(i).icon);
                tx_menu3.setText(menus.get(i).name);
            }
        }

    }

    /**
     * Reads the chosen-menu JSON from the preference cache. When the cache is empty, it stores the
     * defaults for sickType and uses those. If the stored list has fewer than 3 entries, it clears
     * the key and calls itself, which takes the empty-cache path, then returns and runs updateMenu
     * once more. For example, a cached list of 2 items is replaced by the defaults.
     */
    void initCacheMenu() {
        String json = MyPreferenceManager.getInstance().getStringCache("iou7713");

        if (TextUtils.isEmpty(json)) {
            menus = MyMultipleItem.getDefault(sickType);
            json = new Gson().toJson(menus);
            MyPreferenceManager.getInstance().setStringCache("iou7713", json);
        }
        Type type = new TypeToken<List<MyMultipleItem>>() {
        }.getType();
        chosed = new Gson().fromJson(json, type);
        if (chosed.size() < 3) {
            MyPreferenceManager.getInstance().setStringCache("iou7713", "");
            initCacheMenu();
        }
        updateMenu();
    }

    /**
     * Menu selection as deserialized from cache or server; updateMenu reads only menu_id from its
     * entries.
     */
    List<MyMultipleItem> chosed;

    /**
     * Fetches the module list for the current account. A statuscode of "0" replaces chosed. Only a
     * list of at least 3 entries is written to the same cache key and applied with updateMenu.
     */
    void initNetMenu() {
        OkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/API/V2/getHomeModule")
                .addParams("username", MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("getHomeModule", "" + response);
                        MenuRes menuRes = new Gson().fromJson(response, MenuRes.class);
                        if (menuRes.statuscode.equals("0")) {
                            Type type = new TypeToken<List<MyMultipleItem>>() {
                            }.getType();
                            chosed = new Gson().fromJson(menuRes.getInfo().getModuleJson(), type);
                            if (chosed.size() >= 3) {
                                MyPreferenceManager.getInstance().setStringCache("iou7713", menuRes.getInfo().getModuleJson());
                                updateMenu();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one health tip for the disease type. sickType 0 is sent as "2", and any other value
     * is sent as its own number, so sickType 3 sends "3". A response without info throws inside
     * the try, and the title and content keep their text.
     */
    private void getKnoList() {
        OkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/API/V2/healthForumInfo")
                .addParams("disease", sickType == 0 ? "2" : sickType + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("home kno", "" + response);
                        littlekno kno = new Gson().fromJson(response, littlekno.class);
                        try {
                            txtitle.setText(kno.info.forumTitle);
                            txcontent.setText(kno.info.forumContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @OnClick(R.id.btn_huanceshebei)
    void infamily() {
        startActivity(new Intent(getActivity(), FamilySignedActivity.class));
    }

    /**
     * onResume calls this every time, so all slides are removed first to avoid duplicates. The map
     * holds a single local drawable, keyed by its description, and each slide carries that key in
     * its bundle under "extra". Slides change every 8000 ms.
     */
    private void initSlider() {
        mDemoSlider.removeAllSliders();
        HashMap<String, Integer> url_maps = new HashMap<String, Integer>();
        url_maps.put("Hannibal", R.drawable.banner);

        for (String name : url_maps.keySet()) {
            DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
            textSliderView
                    .description(name)
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);

            mDemoSlider.addSlider(textSliderView);
        }
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider.setDuration(8000);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    /**
     * Runs every time the fragment becomes visible: banner, today's tasks, cached menus, account
     * label, then the latest measurement. Each request updates only its own views, so the order of
     * their responses does not matter.
     */
    @Override
    public void onResume() {
        super.onResume();

        initSlider();
        initYongyao();
        loadMenu();
        // When both the relationship and KEY_NAME are set, the label is the name followed by the
        // relationship in parentheses; for a name "A" and relationship "B" it shows "A(B)".
        // Otherwise it shows a fixed title.
        if (!TextUtils.isEmpty(MyUserInfoCache.getInstance().getRelationship()) && !TextUtils.isEmpty(MyPreferenceManager.getInstance().getStringCache("KEY_NAME"))) {
            account_name.setText(MyPreferenceManager.getInstance().getStringCache("KEY_NAME") + "(" + MyUserInfoCache.getInstance().getRelationship() + ")");
        } else {
            account_name.setText("宜嘉中牟");
        }
        initLastMear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so onTick and onFinish no longer touch get_yan after the
        // fragment is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    View content;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; ButterKnife binds the @BindView fields against this view,
        // and the fragment returns it.
        content = inflater.inflate(R.layout.frag_home_new, container, false);
        flag = getActivity().getIntent().getStringExtra("flag");
        Log.e(TAG, "onCreateView: " + flag);
        // Binding must come before any code that touches the annotated views.
        ButterKnife.bind(this, content);

        // Both dialogs are built on every onCreateView, but they are shown only by the checks
        // below, by showDialog, or never.
        bangding();
        idcardbangding();
        // KEY_FIRST_LOGIN stays empty until any button in either dialog has been pressed, because
        // every one of them sets it to "1"; after that no dialog appears here again.
        if (TextUtils.isEmpty(MyPreferenceManager.getInstance().getStringCache("KEY_FIRST_LOGIN"))) {
            if ("1".equals(flag)) {
                // The phone dialog is offered only when no phone number is cached.
                if (TextUtils.isEmpty(MyPreferenceManager.getInstance().getStringCache("KEY_PHONE"))) {
                    dialog.show();
                }

            } else if ("2".equals(flag)) {
                try {
                    // Missing or invalid cached JSON leaves userInfo null or throws; either way
                    // the exception is caught and no dialog is shown.
                    MyUserInfo userInfo = new Gson().fromJson(MyPreferenceManager.getInstance().getStringCache("KEY_MYINFO_CACHE"), MyUserInfo.class);
                    // Any one of the six profile fields being empty opens the prompt that leads to
                    // BaseInfoActivity.
                    if (TextUtils.isEmpty(userInfo.idcard) || TextUtils.isEmpty(userInfo.province) || TextUtils.isEmpty(userInfo.city) || TextUtils.isEmpty(userInfo.county) || TextUtils.isEmpty(userInfo.town) || TextUtils.isEmpty(userInfo.village)) {
                        showDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.e(TAG, "onResume1: ");
        }
        return content;
    }


    /**
     * Builds the phone-binding dialog from dialog_layout. Touches outside it do not close it, and
     * its three buttons confirm, skip or request a code.
     */
    private void bangding() {
        view_dialog = getActivity().getLayoutInflater().inflate(R.layout.dialog_layout, null);
        dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);

        dialog.addContentView(view_dialog, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        btn_sure = view_dialog.findViewById(R.id.bang_ding_sure);
        btn_tao = view_dialog.findViewById(R.id.bang_ding_tiaoguo);
        get_yan = view_dialog.findViewById(R.id.get_yan);
        PhoneNum = view_dialog.findViewById(R.id.phone_num);
        yan_zheng_ma = view_dialog.findViewById(R.id.yan_zheng_ma);

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first-login mark is written before validation, so even a rejected attempt
                // stops the dialog from reappearing on later launches.
                MyPreferenceManager.getInstance().setStringCache("KEY_FIRST_LOGIN", "1");
                String phoneNum = PhoneNum.getText().toString();
                String yan_z_m = yan_zheng_ma.getText().toString();
                Log.e("tag", "手机号 " + phoneNum);
                if (TextUtils.isEmpty(phoneNum)) {
                    Toast("手机号不能为空！");
                } else if (TextUtils.isEmpty(yan_z_m)) {
                    Toast("请输入验证码！");
                } else {
                    Toast.makeText(getActivity(), "手机号 ： " + phoneNum + "yanzhengma  " + yan_z_m, Toast.LENGTH_SHORT).show();

                    // Binds the phone only; the idcard argument is empty, and bang_ding reads the
                    // code itself from yan_zheng_ma.
                    bang_ding(phoneNum, "");
                }
            }
        });
        // Skip closes the dialog and marks first login done without binding anything.
        btn_tao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("tag", "手机号 ");
                dialog.dismiss();
                MyPreferenceManager.getInstance().setStringCache("KEY_FIRST_LOGIN", "1");
            }
        });
        get_yan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("tag", "手机号 ");
                MyPreferenceManager.getInstance().setStringCache("KEY_FIRST_LOGIN", "1");
                // A code is requested only for a non-empty number; sendSMS does not check the
                // number's format.
                if (!TextUtils.isEmpty(PhoneNum.getText().toString())) {
                    sendSMS(PhoneNum.getText().toString());
                } else {
                    showTip("请输入手机号！");
                }
            }
        });

    }

    /**
     * Builds the ID card dialog with its own confirm and skip buttons, reusing the btn_sure and
     * btn_tao fields.
     */
    private void idcardbangding() {
        view_dialog1 = getActivity().getLayoutInflater().inflate(R.layout.dialog_idcard_laayout, null);
        dialog1 = new Dialog(getActivity(), R.style.Dialog);
        dialog1.setCanceledOnTouchOutside(false);

        dialog1.addContentView(view_dialog1, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        btn_sure = view_dialog1.findViewById(R.id.bang_ding_sure);
        btn_tao = view_dialog1.findViewById(R.id.bang_ding_tiaoguo);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyPreferenceManager.getInstance().setStringCache("KEY_FIRST_LOGIN", "1");
                // Clears flag, so later code that checks it for "1" or "2" no longer matches.
                flag = "";
                EditText idcard_num = view_dialog1.findViewById(R.id.idcard_num);
                String str = idcard_num.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    // EditText.length gives the length of the same text as str. 15 characters
                    // selects the shorter pattern and 18 the longer one; any other length is
                    // rejected with a format toast.
                    if (idcard_num.length() == 15) {
                        Log.e("no", "长度 ：" + String.valueOf(idcard_num.length()) + "    " + idcard_num);
                        // 15 digits: a nonzero first digit, seven digits, a month from 00 to 12, a
                        // two-digit day and three digits. A match sends the ID with an empty
                        // phone.
                        Pattern p = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
                        Matcher strMachter = p.matcher(str);
                        if (strMachter.matches()) {
                            Log.e("sure", str);
                            bang_ding("", str);
                        } else {
                            Toast.makeText(getActivity(), "格式不正确", Toast.LENGTH_SHORT).show();
                        }
                    } else if (str.length() == 18) {
                        Log.e("no", "长度 ：" + String.valueOf(str.length()) + "    " + str);

                        // 18 characters: a nonzero digit and five digits, a four-digit year
                        // starting with a nonzero digit, month, day, three digits, and a final
                        // digit or X in either case.
                        Pattern p = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|[X|x])$");
                        Matcher strMachter = p.matcher(str);
                        if (strMachter.matches()) {
                            Log.e("sure", str);
                            bang_ding("", str);
                        } else {
                            Toast.makeText(getActivity(), "格式不正确", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "格式不正确", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showTip("请输入身份证号！");
                }
            }
        });
        btn_tao.setOnClickListener(new View.OnClickListener() {
            // Skip marks first login done and closes the dialog without binding.
            @Override
            public void onClick(View view) {
                MyPreferenceManager.getInstance().setStringCache("KEY_FIRST_LOGIN", "1");
                dialog1.dismiss();
            }
        });

    }

    /****
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * Takes the total duration and the tick interval in milliseconds; sendSMS uses 60000 and
         * 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            get_yan.setText("获取验证码");
            get_yan.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds left; for example, 59400 ms remaining shows 59.
            get_yan.setText(millisUntilFinished / 1000 + "秒后点击重发");
        }
    }

    /**
     * Shows a progress dialog and posts the phone number. The type field carries the RSA
     * encryption of RsaUitl.getData(phone) under the bundled public key, encoded in Base64. An
     * exception during encryption is caught by the outer try, which closes the progress dialog and
     * sends no request.
     */
    private void sendSMS(String userphone) {
        try {
            showProgressDialog("正在发送验证码...");
            SMSPostBean smsPostBean = new SMSPostBean();
            smsPostBean.setMobile(userphone);
            smsPostBean.setType(Base64Util.encode(RsaUitl.encryptByPublicKey(RsaUitl.getData(userphone), Base64Util.decode(RsaUitl.publickey))));
            smsPostBean.setClientType("YJJK_USER");
            MyOkHttpUtils.postString()
                    .url(SystemConfig.BaseUrl + "/phms/sys/common/sms")
                    .content(new Gson().toJson(smsPostBean))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            disProgressDialog();
                            // The exact class is compared, so subclasses of these exceptions get
                            // the generic server-error message.
                            if (e.getClass().equals(UnknownHostException.class) || e.getClass().equals(SocketTimeoutException.class)) {
                                showTip("网络连接错误，请检查您的手机网络！");
                            } else {
                                showTip("服务器错误，发送验证码失败！");
                            }
                            get_yan.setEnabled(true);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            disProgressDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String success = jsonObject.getString("success");
                                String errmsg = jsonObject.getString("message");
                                if ("0".equals(success)) {
                                    // On success the button stays disabled for 60000 ms with 1000
                                    // ms ticks, and TimeCount.onFinish enables it again.
                                    get_yan.setEnabled(false);
                                    timeCount = new TimeCount(60000, 1000);
                                    timeCount.start();
                                } else {
                                    showTip(errmsg);
                                    get_yan.setEnabled(true);
                                    // On a server-side refusal any earlier countdown is stopped
                                    // and the button is enabled at once.
                                    if (timeCount != null) {
                                        timeCount.cancel();//存在 取消
                                    }
                                }

                            } catch (JSONException e) {
                                // A response that is not valid JSON, or lacks success or message,
                                // only enables the button again.
                                get_yan.setEnabled(true);
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            disProgressDialog();
        }
    }

    /**
     * Fetches the current account's medication tasks for the given day. Each successful response
     * builds a new adapter over the returned list. Both the adapter's inner click and a row click
     * mark the task at that position through updatePrescriptionUserById.
     */
    private void getPrescriptionUserByToday(String requestdata) {
        String username = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        MyOkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/med/getPrescriptionUserByToday")
                .addParams("patientId", username)
                .addParams("date", requestdata)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("prescriptionID", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("prescriptionID", response);
                        BeanPrescTask beanPrescTask = new Gson().fromJson(response, BeanPrescTask.class);
                        if ("0".equals(beanPrescTask.getSuccess())) {
                            // Kept in a field so both click callbacks index the same list the
                            // adapter shows.
                            list = beanPrescTask.getData();
                            final PrescTaskAdapter adapter = new PrescTaskAdapter(getActivity(), beanPrescTask.getData(), new PrescTaskAdapter.ItemInClic() {
                                @Override
                                public void click(int position) {
                                    updatePrescriptionUserById(list.get(position).getPrescriptionUserId());
                                }
                            });
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    updatePrescriptionUserById(list.get(position).getPrescriptionUserId());
                                }
                            });
                            // Called after setAdapter so it measures the rows that were just set.
                            SystemConfig.setListViewHeightBasedOnChildren(listView, 0);
                        }
                    }
                });
    }

    /**
     * Marks one prescription task by its id. On success it reloads the list for curDate so the
     * change shows; otherwise it shows the server's message.
     */
    private void updatePrescriptionUserById(String requestid) {
        MyOkHttpUtils.post()
                .url(SystemConfig.BaseUrl + "/phms/med/updatePrescriptionUserById")
                .addParams("id", requestid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("prescriptionID", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("prescriptionID", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String success = jsonObject.getString("success");
                            String errmsg = jsonObject.getString("message");
                            if (TextUtils.equals(success, "0")) {
                                getPrescriptionUserByToday(format.format(curDate));

                            } else {
                                showTip(errmsg);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Shared by both dialogs: one of phone or idcard is filled and the other is "". The code
     * always comes from the phone dialog's field, so the ID card path sends whatever that field
     * holds. On success it caches a non-empty ID card and dismisses whichever dialog is showing.
     */
    private void bang_ding(String phone, String idcard) {
        String username = MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        PatientInfoPostBean patientInfoPostBean = new PatientInfoPostBean();
        patientInfoPostBean.setId(username);
        patientInfoPostBean.setPhone(phone);
        patientInfoPostBean.setIdcard(idcard);
        patientInfoPostBean.setCode(yan_zheng_ma.getText().toString());
        MyOkHttpUtils.postString()
                .url(SystemConfig.BaseUrl + ApiService.updateInfo)
                .content(new Gson().toJson(patientInfoPostBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("tag", call.toString() + "===================" + e.toString());
                        showTip("绑定失败，请重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("respone", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String success = jsonObject.getString("success");
                            String errmsg = jsonObject.getString("message");
                            if ("0".equals(success)) {
                                showTip(errmsg);
                                // Only the ID card is cached here; a bound phone number is not
                                // written to KEY_PHONE.
                                if (!TextUtils.isEmpty(idcard)) {
                                    MyPreferenceManager.getInstance().setStringCache("KEY_IDCARD", idcard);
                                }
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                if (dialog1 != null && dialog1.isShowing()) {
                                    dialog1.dismiss();
                                }
                            } else {
                                showTip(errmsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a modal prompt with only a confirm button, so it cannot be dismissed by back or
     * outside touches. Confirming opens BaseInfoActivity with isHome set to true.
     */
    private void showDialog(){
        final MyDialog myDialog = new MyDialog(getActivity(),R.style.DialogTheme);
        myDialog.setYesColor(getResources().getColor(R.color.rgb_2d99f4));
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setCancelable(false);
        myDialog.setNoVisibility(View.GONE);
        myDialog.setFengeVisibility(View.GONE);
        myDialog.setTitle("提示");
        myDialog.setMessage("为确保医患数据准确记录，请完善您的个人信息");
        myDialog.setYesOnclickListener("好的",new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myDialog.dismiss();
                startActivity(new Intent(getActivity(),BaseInfoActivity.class).putExtra("isHome",true));
            }
        });
        myDialog.show();
    }
}
