/*
 * Flat holder for user and doctor profile fields, and also the NIM user-info object that the chat
 * UI reads the account, name and avatar from. ORMLite stores only the fields marked @DatabaseField
 * in the MyUserInfo table, keyed by the generated ids. The other fields live only in memory, and
 * the nested lists hold related users and follow-up records.
 */
package com.netease.nim.uikit.an_yihuxibridge;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.List;

@DatabaseTable(tableName = "MyUserInfo")
public class MyUserInfo implements UserInfoProvider.UserInfo {
    public String result = "";
    public String id;//用户ID
    public boolean cache = false;
    public String docSkilled;
    public String userDept;
    public String docIntroduce;
    public String userHospitall;
    public String orgLabel;
    public String initialLetter;
    public String userProfessionalTitle;

    @DatabaseField
    public String identityCard;
    @DatabaseField
    public String emchatID;
    @DatabaseField
    public String familyEmchatID;
    @DatabaseField
    public String bindStatus;
    public String userCreatTime;
    public String province;
    public String provinceName;
    public String indentityCard;
    public  List<MyUserInfo> familyUsers;
    public  List<MyUserInfo> childUsers;
    public String intro;
    public String userWeight;
    public String departmentLabel;
    public String title;
    public  List<FocusFollowBean> focusFollow;
    public String familyName;

    public String visitingTime;

    public String fid;
    public String f11;
    public boolean exp;

    @DatabaseField
    public String userNickName = "";
    public String name;
    @DatabaseField
    public String userHeadPic;

    public String doctorId;

    public String sex;//用户性别
    public String userSex;


    public String userBirthday;
    public String userPhone;
    public String userID;

    public String type;//用户类别
    @DatabaseField
    public String userType;//用户类别

    public String village;//村
    public String town;
    public String townName;
    public String county;
    public String countyName;
    public String city;
    public String phone;//个人电话
    @DatabaseField
    public String isDoctor;//是否是医生
    public String userHeight;
    public String hasEditAuthority;//是否可以编辑
    public String titleLabel;
    public String weight;//体重

    public String villageName;//村
    public String realname;//真实姓名
    public String userCallOutTime;
    public String skill;//技能
    public String poor;

    public String dept;
    public String deptLabel;
    public String org;
    public String avatar;
    public String poorReason;
    public String height;

    public String lastDetType;
    public String isPoor;
    public String poorType;
    public String userPassword;
    public String cityName;
    public String realName;//真实姓名
    public String department;//科室

    public String physiological;//“生理和疾病状态”字段
    public String disease;//病史
    public String physiologicalStatus;//生理状态

    public String followUp;//是否需要随访
    public String followReason;
    public String reminded;
    public String rejectReason;
    public String lastDetTime;
    public String status;
    @DatabaseField
    public String isFollow;
    public String isAcceptMessage;
    /**
     * Primary key that ORMLite generates on insert. It is separate from id, the account string,
     * which is not a column.
     */
    @DatabaseField(generatedId=true)
    public long ids;
    public String idcard;
    public String birthday;

    @Override
    public String getAccount() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        // One fixed account id gets a bundled drawable URI instead of a network address. For any
        // other record, id must be non-null or this call throws.
        if (id.equalsIgnoreCase("YJXM10001")) {
            return "drawable://" + R.drawable.xiaomi;
        }
        String s = null;
        try {
            // An avatar containing "http" is used as a full URL; anything else is prefixed with
            // fileurl, so "/img/a.png" becomes fileurl + "/img/a.png". A null avatar throws inside
            // the try, which leaves s null.
            s = avatar.contains("http") ? avatar : ApiService.fileurl + avatar;
        } catch (Exception e) {
            // avatar 为空时返回 null
        }
        return s;
    }

    /**
     * Sets only id; every other field keeps its default.
     */
    public MyUserInfo(String username) {
        id = username;
    }
    /**
     * No-argument constructor, which ORMLite needs in order to build objects when reading rows.
     */
    public MyUserInfo() {
    }

    /**
     * Follow-up record held in focusFollow. Being a non-static inner class, each instance needs an
     * enclosing MyUserInfo.
     */
    public class FocusFollowBean {
        public String id;
        public String patientId;
        public String type;
        public String status;
        public String confirmationTime;
        public String count;//总共服务数
        public String recoveryTime;
    }
}
