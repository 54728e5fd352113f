/*
 * Collects a new family member's name, ID number, sex, birth date, phone, relation and avatar, and
 * posts them to the server as a new patient record under the user passed in the launching intent.
 * onCreate loads the relation choices from a dictionary endpoint and the household head's address,
 * which is copied into the shared residentPostBean. Fields can be filled by hand, by the ID input
 * dialog, by an IdCardEvent, or by OCR on a card photo taken with the camera activity. save()
 * validates in a fixed order. It then either verifies the phone first or goes straight to the
 * avatar step and addFamily, which posts the bean and finishes with RESULT_OK on success.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.util.FileUtil;
import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.module_idscan.IdCardEvent;
import pelravex.com.huanzhe.moudleaccount.DialogInputIdcard;
import pelravex.com.huanzhe.moudleaccount.bean.AdressBean;
import pelravex.com.huanzhe.moudleaccount.bean.ReasonBean;
import pelravex.com.huanzhe.moudleaccount.bean.ResidentBean;
import pelravex.com.huanzhe.moudleaccount.bean.ResidentPostBean;
import pelravex.com.huanzhe.moudleaccount.bean.UploadBean;
import pelravex.com.huanzhe.moudledoctor.adapter.FamilyRelationAdapter;
import pelravex.com.huanzhe.moudledoctor.bean.AddRelation;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserProfileManager;
import pelravex.com.huanzhe.util.StringUtil;
import pelravex.com.huanzhezhongmu.R;

/**
 * Relies on inherited members from MyBaseActivity, such as zoompath, REQ_CROP, TAG, showTip,
 * Toast(String), sysphoto and sysablum, since none are declared here.
 */
public class AddMemberActivity extends MyBaseActivity {

    /**
     * Request code for the ID card camera; onActivityResult only starts OCR for results carrying
     * this code.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.family_name_edit)
    EditText family_name_edit;
    @BindView(R.id.family_id_num_edit)
    TextView family_id_num_edit;
    @BindView(R.id.family_relation_edit)
    TextView family_relation_Tx;
    @BindView(R.id.family_relation_check)
    LinearLayout family_relation_check;
    @BindView(R.id.famile_relation_listview)
    ListView famile_relation_listview;
    @BindView(R.id.profile_image)
    CircleImageView headAvatar;
    @BindView(R.id.family_birth)
    TextView txbirth;
    @BindView(R.id.family_sex)
    TextView txsex;
    @BindView(R.id.et_phone)
    EditText et_phone;

    /**
     * Server URL of the built-in avatar picked in setAvatar; addFamily sends it directly when
     * useDefHead is true, with no upload.
     */
    private String defurl = "";

    /**
     * True after one of the four default avatars is picked and false after camera or gallery;
     * save() and VerPhone use it to choose between addFamily(defurl) and uploadUserAvatar().
     */
    private boolean useDefHead = false;
    /**
     * Sex code sent to the server: "0" for 男 and "1" for 女. The ID dialog, IdCardEvent, OCR and
     * the sex picker set it, and save() rejects an empty value.
     */
    private String usersex = "";
    /**
     * Birth date in yyyy-MM-dd form; save() overwrites it with the text of txbirth, so the label
     * is what is finally sent.
     */
    private String userbirth = "";
    private String userphone = "";

    /**
     * Relation label text; save() replaces it with the text of family_relation_Tx before
     * validating.
     */
    String family_relation;
    /**
     * Relation id sent as familyName by addFamily; only sure() assigns it.
     */
    String family_value;
    // Value of the relation row last tapped; it becomes family_value only when sure() is pressed.
    String family_value_tapped;

    /**
     * Avatar path returned by the upload service, passed on to addFamily.
     */
    String avatorurl;

    FamilyRelationAdapter adapter;
    /**
     * Relation choices filled by getFamilyNameInfo; the list click listener indexes this same list
     * by row position, so it must stay in step with the adapter.
     */
    List<AddRelation> list = new ArrayList<>();
    /**
     * Id of the household user from the "user" intent extra; sent as fid and used by getDefAddress
     * to find the head's cached info.
     */
    String username = "";

    String family_name;

    /**
     * format1 parses compact OCR birth dates and format2 rewrites them, e.g. "19900307" becomes
     * "1990-03-07".
     */
    SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Gives picker dates the same yyyy-MM-dd shape as scanned ones, so save() sends one format.
     */
    private SimpleDateFormat simFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Refreshed from family_id_num_edit by judgeIdcard on each save, so the visible text always
     * wins over earlier assignments.
     */
    String family_id_num;

    /**
     * Starts the screen with request code 211; the caller gets RESULT_OK only after addFamily
     * succeeds, and otherwise receives no result set here.
     */
    public static void Launch(Activity from, String user){
        Intent intent = new Intent(from,AddMemberActivity.class);
        intent.putExtra("user",user);
        from.startActivityForResult(intent,211);
    }

    @OnClick(R.id.card)
    void inputIdcard(){
        DialogInputIdcard dialogInputIdcard = new DialogInputIdcard(AddMemberActivity.this);
        // The dialog hands back an already-checked ID with its derived sex code and birth date.
        // The name field is left untouched.
        dialogInputIdcard.setLisenter(new DialogInputIdcard.IdcardCheckedLisenter() {
            @Override
            public void rightIdcard(String sex, String birth,String id) {

                // 根据身份证号，自动填入性别
                userbirth = birth;
                usersex = sex;
                family_id_num = id;
                family_id_num_edit.setText(id);
                txbirth.setText(birth);
                // Shows "0" as 男 and any other code as 女.
                txsex.setText(usersex.equals("0")?"男":"女");

            }
        });
        dialogInputIdcard.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        // Must run before any view field is touched; the title bar listener below needs titleBar
        // bound.
        ButterKnife.bind(this);

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read before getDefAddress, which looks the household head up by this value.
        username = getIntent().getStringExtra("user");

        // Both requests run at the same time, and each shows and dismisses the progress dialog on
        // its own.
        getFamilyNameInfo();
        getDefAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus registration only happens in goScan, so the check avoids unregistering a
        // subscriber that was never added.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.tv_scan)
    void goScan(){
        // Registers for IdCardEvent only when a scan is started; the check keeps repeated taps
        // from registering twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        idcard();
    }

    /**
     * Opens the camera for the card front. outputFilePath tells it where to save the image, and
     * onActivityResult re-derives the same path from FileUtil to read it back.
     */
    private void idcard(){
            // 正面扫描
        Intent intent = new Intent(AddMemberActivity.this, CameraActivity.class);
            intent.putExtra("outputFilePath",
            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("nativeEnable", true);
            intent.putExtra("nativeEnableManual",true);
            intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    /**
     * EventBus calls this on the main thread by its method name. Sex text maps "男" to "0" and
     * anything else to "1"; a birth string that fails to parse leaves the birth fields unchanged,
     * but the success tip is still shown.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(IdCardEvent event){
        if (event.success){
            family_name_edit.setText(event.name);
            family_id_num_edit.setText(event.num);
            txsex.setText(event.sex);
            usersex = event.sex.equals("男")?"0":"1";
            try {
                Date date = format1.parse(event.birth);
                userbirth = format2.format(date);
                txbirth.setText(userbirth);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            showTip("身份证识别成功，请核对信息后提交！");

        }else {
            showTip("身份证识别失败！请重新识别或手动输入");
        }
    }

    @OnClick(R.id.ll_setAvatar)
    void setAvatar(){
        // Indices 0–3 pick a built-in avatar, setting defurl and the local preview together.
        // Indices 4 and 5 clear useDefHead and open the camera or gallery, after which save()
        // needs a non-empty zoompath before it uploads.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("默认头像（男童）", "默认头像（女童）","默认头像（男）","默认头像（女）","拍照", "图库")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index){
                            case 0:
                                useDefHead = true;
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
                            case 4:
                                useDefHead = false;
                                sysphoto();
                                break;
                            case 5:
                                useDefHead = false;
                                sysablum();
                                break;
                        }

                    }
                }).show();
    }

    /**
     * Sends the saved card image to OCR with direction detection and compression quality 20. The
     * result callback fills each field in its own try block, so a failure on one field still lets
     * the others be filled.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置照片压缩质量
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {

            @Override
            public void onResult(IDCardResult result) {

                if (result != null) {
                    try {

                        if (result.getName() != null) {
                            // Each OCR field wraps its text in getWords(); the null checks skip
                            // fields the service did not return.
                            family_name_edit.setText(result.getName().getWords());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        showTip("身份证识别失败！");
                    }
                    try {
                        if (result.getIdNumber() != null) {
                            family_id_num_edit.setText(result.getIdNumber().getWords());
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        showTip("身份证识别失败！");
                    }

                    try {
                        if (result.getGender() != null) {
                            txsex.setText(result.getGender().getWords());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        showTip("身份证识别失败！");
                    }

                    try {
                        if (result.getGender() != null) {
                            // Same mapping as the scan event: "男" gives "0", any other gender text
                            // gives "1".
                            usersex = result.getGender().getWords().equals("男")?"0":"1";
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        showTip("身份证识别失败！");
                    }

                    try{
                        if (result.getGender() != null) {
                            txsex.setText(result.getGender().getWords());
                            usersex = result.getGender().getWords().equals("男")?"0":"1";
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        showTip("身份证识别失败！");
                    }

                    try{
                        if (result.getBirthday() != null){
                            // OCR birthdays come compact, e.g. "19851120", and are stored and
                            // shown as "1985-11-20".
                            Date date = format1.parse(result.getBirthday().getWords());
                            userbirth = format2.format(date);
                            txbirth.setText(userbirth);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                        // Runs for every non-null result, even when some fields failed above.
                        showTip("身份证识别成功，请核对信息后提交！");
                }

            }

            @Override
            public void onError(OCRError error) {
                    // 调用失败
                    Toast(error.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both the camera and the crop request.
        if (resultCode == RESULT_OK) {

            // 身份证识别回调
            if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
            }


            // The crop result is decoded from zoompath into the round avatar preview; other
            // request codes, including the camera's, fall to default.
            switch (requestCode){
                case REQ_CROP:
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bm = BitmapFactory.decodeFile(zoompath,options);
                    headAvatar.setImageBitmap(bm);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.ll_select_birth)
    void setBirth(){
        // Only year, month and day are offered, formatted by simFormat.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the label changes here; save() picks the date up from txbirth later.
                txbirth.setText(simFormat.format(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.show();
    }

    @OnClick(R.id.ll_select_sex)
    void setSex(){
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("男", "女")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index){
                            case 0:

                                // Label and code change together, so the sex shown always matches
                                // the code sent.
                                txsex.setText("男");
                                usersex = "0";
                                break;
                            case 1:
                                txsex.setText("女");
                                usersex = "1";
                                break;
                        }

                    }
                }).show();
    }

    @OnClick(R.id.family_relation_cancle)
    void cancle(){
        // Closes the relation panel without applying the tapped row, so family_value keeps its
        // last confirmed value.
        family_relation_check.setVisibility(View.GONE);
    }

    @OnClick(R.id.family_relation_sure)
    void sure(){
        // Confirms the tapped row: the label shows it and family_value takes its id. save() reads
        // the relation back from this label.
        family_relation_check.setVisibility(View.GONE);
        family_relation_Tx.setText(family_relation);
        family_value = family_value_tapped;
    }

    @OnClick(R.id.family_id_num_check)
    void hide(){
        // Tapping the ID number area also closes an open relation panel.
        family_relation_check.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_family_relation)
    void relation(){

        family_relation_check.setVisibility(View.VISIBLE);

        // The listener is set again each time the panel opens and reads from list and adapter,
        // which getFamilyNameInfo fills.
        famile_relation_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ImageView choose = view.findViewById(R.id.famile_relation_choose);
                // The choice is recorded as soon as a row is tapped. The relation label and
                // family_value only change when sure() is pressed, and save() reads the relation
                // text from that label.
                family_relation = list.get(position).getData();
                family_value_tapped = list.get(position).getId();
                adapter.select(position);
                // Toggles the check mark on the tapped row view alongside
                // adapter.select(position).
                if (choose.getVisibility() == View.VISIBLE){
                    choose.setVisibility(View.GONE);
                }else {
                    choose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.title_bar)
    void back(){
        finish();
    }

    /**
     * Checks only the shape of the ID number, with no check-digit arithmetic. Empty text or any
     * length other than 15 or 18 fails. An 18-character ID needs a six-digit region not starting
     * with 0, a year starting 1–9, month 01–12, a day, three digits and a final digit or X; e.g.
     * "110101199003071234" matches.
     */
    private boolean judgeIdcard(){
        family_id_num = family_id_num_edit.getText().toString();
        if (!TextUtils.isEmpty(family_id_num)){
            Log.e("no","长度 ："+String.valueOf(family_id_num.length())+"    " + family_id_num);
            if(family_id_num.length()==15){
                // 15-digit form: a leading 1–9, seven more digits, month 01–12, a day and three
                // digits.
                Pattern p = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
                Matcher strMachter=p.matcher(family_id_num);
                if(strMachter.matches()){
                    return true;
                }else {
                    return false;
                }
            }else if(family_id_num.length()==18) {

                //判定身份证码是否正确
                Pattern p = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|[X|x])$");
                Matcher strMachter=p.matcher(family_id_num);
                if(strMachter.matches()){
                    return true;
                }else {
                    return false;
                }
            }else {
                return false;
            }
        }
        return false;
    }

    @OnClick(R.id.btn_save)
    void save(){

        // All values are re-read from the views here, so hand edits override scanned or dialog
        // values.
        family_relation = family_relation_Tx.getText().toString();
        family_name = family_name_edit.getText().toString();
        userbirth = txbirth.getText().toString();
        userphone = et_phone.getText().toString();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(family_name_edit.getWindowToken(), 0); //强制隐藏键盘
        imm.hideSoftInputFromWindow(family_id_num_edit.getWindowToken(), 0); //强制隐藏键盘

        Log.e("tag", family_name + ";;" + family_relation);
        // Checks run in order: relation, ID, name, sex. The first failure shows a tip and stops.
        // The birth date is not checked.
        if (TextUtils.isEmpty(family_relation)){
            showTip("家庭关系不能为空");
        }else if (!judgeIdcard()){
            showTip("身份证格式有误！");
        }else if (TextUtils.isEmpty(family_name)){
            showTip("添加成员姓名不能为空");
        }
        else if (TextUtils.isEmpty(usersex)){
            showTip("请选择用户性别！");
        }else if (TextUtils.isEmpty(userphone)){

            if (!useDefHead){
                // A photo avatar needs the cropped file path; without one, nothing is sent.
                if (TextUtils.isEmpty(zoompath)){
                    showTip("请选择头像！");
                }else {
                    uploadUserAvatar();
                }
            }else {
                addFamily(defurl);
            }
        }else {
            // With a phone entered, VerPhone repeats the same avatar step once the server accepts
            // the number.
            VerPhone(userphone);
        }
    }

    /**
     * Uploads the file at zoompath with the session token from NimUIKit. On success "0" the first
     * returned path becomes the avatar for addFamily; any other code dismisses the dialog with no
     * message.
     */
    private void uploadUserAvatar(){
        showProgressDialog("请稍后...");
        Log.e("zoompath",""+zoompath);
        File file = new File(zoompath);
        String token = NimUIKit.token;

        UserProfileManager.getInstance().uploadUserAvatar(file, "avatar.jpg", token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //上传失败！
                Log.e(TAG,"上传失败");
                disProgressDialog();
                showTip("头像上传失败，请检查网络或点击重试！");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG,""+response);
                disProgressDialog();

                UploadBean bean = new Gson().fromJson(response,UploadBean.class);
                if (bean.getSuccess().equals("0")){
                    avatorurl = bean.getData().get(0).getPath();
                    addFamily(avatorurl);
                }
            }
        });
    }

    /**
     * Fills the shared residentPostBean, whose address fields were filled earlier by
     * getDefAddress, and posts it as JSON. On success "0" it sets RESULT_OK for the caller,
     * reloads friends into the user info cache and finishes; otherwise it shows the server message
     * and stays open.
     */
    private void addFamily(String avatorurl){
        showProgressDialog("请稍后...");
        Log.e(TAG,username + " " + family_name+" "+family_relation + " "+ family_id_num + " " + usersex + " "+ userbirth + " " + avatorurl);
        residentPostBean.setAvatar(avatorurl);
        residentPostBean.setName(family_name);
        residentPostBean.setSex(usersex);
        residentPostBean.setIdcard(family_id_num);
        residentPostBean.setBirthday(userbirth);
        residentPostBean.setPhone(userphone);
        residentPostBean.setFid(username);
        // The relation is sent as its dictionary id from family_value, not as the label text.
        residentPostBean.setFamilyName(family_value);

        MyOkHttpUtils.postString()
                .url(SystemConfig.BaseUrl+"/phms/acc/patient/create")
                .content(new Gson().toJson(residentPostBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        disProgressDialog();
                        Log.e(TAG, "更新失败");
                        showTip("创建用户失败，请检查网络或点击重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "updateUserInfo res=" + response);
                        disProgressDialog();
                        ResidentBean bean = new Gson().fromJson(response,ResidentBean.class);
                        if (bean.getSuccess().equals("0")){
                            showTip(bean.getMessage());
                            AddMemberActivity.this.setResult(RESULT_OK);
                            // Asks the user info cache to reload the friend list from the server
                            // before the screen closes.
                            MyUserInfoCache.getInstance().getAllFriendsFromServer(false);
                            finish();
                        }else {
                            showTip(bean.getMessage());
                        }
                    }
                });

    }

    /**
     * Shared between getDefAddress, which fills its address, and addFamily, which fills the rest
     * and posts it.
     */
    private ResidentPostBean residentPostBean = new ResidentPostBean();
    /**
     * 上传前检查手机号码
     */
    private void VerPhone(String phone){
        if (!StringUtil.checkPhoneMobile(phone)){
            Toast("请输入正确手机号！");
        }else {
            MyOkHttpUtils
                    .post()
                    .url(SystemConfig.BaseUrl+"/phms/acc/common/verify/phone")
                    .addParams("phone", phone)
                    .addParams("userType","1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            Toast.makeText(AddMemberActivity.this,"网络错误",Toast.LENGTH_LONG).show();
                        }
                        @Override
                        public void onResponse(String response, int id) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String success = jsonObject.getString("success");
                                String message = jsonObject.getString("message");
                                if ("0".equals(success)) {
                                    if (!useDefHead){

                                        if (TextUtils.isEmpty(zoompath)){
                                            showTip("请选择头像！");
                                        }else {
                                            uploadUserAvatar();
                                        }
                                    }else {
                                        addFamily(defurl);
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
    }

    /**
     * Loads the "family_name" dictionary. The loop starts at index 1, so the first entry is left
     * out; a five-entry reply gives four rows. Each row is built from an entry's value and label,
     * and the click listener reads getData() as the shown relation and getId() as the value sent.
     */
    private void getFamilyNameInfo() {
        showProgressDialog("请稍后...");
        MyOkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl + "/phms/sys/dict/info")
                .addParams("type", "family_name")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        disProgressDialog();
                        showTip("家庭关系请求失败,服务器异常！");
                        Log.e("addFamily", e.toString());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        disProgressDialog();
                        Log.e("addFamily_onResponse", response);
                        ReasonBean familyNameInfoBean = new Gson().fromJson(response, ReasonBean.class);
                        if ("0".equals(familyNameInfoBean.getSuccess())){
                            list.clear();
                            for (int i=1;i<familyNameInfoBean.getData().size();i++) {
                                list.add(new AddRelation(familyNameInfoBean.getData().get(i).getValue(),familyNameInfoBean.getData().get(i).getLabel()));
                            }

                            // The adapter is made only after a successful reply, so the relation
                            // list stays empty until then.
                            adapter = new FamilyRelationAdapter(AddMemberActivity.this,list);
                            famile_relation_listview.setAdapter(adapter);

                        }else {
                            showTip("家庭关系请求失败,服务器异常！");
                        }
                    }
                });
    }

    /**
     * Id of the household head, found through the user info cache; empty means no address request
     * is made.
     */
    String userid = "";

    /**
     * Copies the household head's ten address fields, codes and names, into residentPostBean so
     * the new member gets the same address. A reply Gson cannot parse leaves res null and shows
     * the failure tip.
     */
    private void getDefAddress(){

        if (MyUserInfoCache.getInstance().getUserInfo(username)!=null) {
            userid = MyUserInfoCache.getInstance().getUserInfo(username).id;
        }

        if (!TextUtils.isEmpty(userid)){
            showProgressDialog("请稍后...");
            MyOkHttpUtils
                    .post()
                    .url(SystemConfig.BaseUrl + "/phms/acc/address/info")
                    .addParams("id", userid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            disProgressDialog();
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            disProgressDialog();
                            Log.e(TAG,response);

                            AdressBean res = null;
                            try {
                                res = new Gson().fromJson(response, AdressBean.class);
                            }catch (Exception e){

                            }

                            if (res==null){
                                showTip("获取户主地址失败！");
                            }else {
                                if (res.getSuccess().equals("0")){
                                    residentPostBean.getAddress().setProvince(res.getData().getProvince());
                                    residentPostBean.getAddress().setProvinceName(res.getData().getProvinceName());
                                    residentPostBean.getAddress().setCity(res.getData().getCity());
                                    residentPostBean.getAddress().setCityName(res.getData().getCityName());
                                    residentPostBean.getAddress().setCounty(res.getData().getCounty());
                                    residentPostBean.getAddress().setCountyName(res.getData().getCountyName());
                                    residentPostBean.getAddress().setTown(res.getData().getTown());
                                    residentPostBean.getAddress().setTownName(res.getData().getTownName());
                                    residentPostBean.getAddress().setVillage(res.getData().getVillage());
                                    residentPostBean.getAddress().setVillageName(res.getData().getVillageName());
                                }else {
                                    showTip("获取户主地址失败！");
                                }
                            }
                        }
                    });
        }
    }

}
