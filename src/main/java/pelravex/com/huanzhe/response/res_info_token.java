/*
 * Gson fills this reply's private fields by reflection, since no setters exist. success is read as
 * a string, message carries the server's text, and data holds the patient record.
 */
package pelravex.com.huanzhe.response;

/**
 * Answer of /phms/acc/patient/info/token. The data fields carry MyUserInfo's names, so its JSON
 * (KEY_MYINFO_CACHE) reads back as a MyUserInfo.
 */
public class res_info_token {
    private String success;
    private String message;
    private DataBean data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The patient record, where each address level pairs a code with a name, such as province and
     * provinceName; only id, name, avatar, idcard and phone have getters here.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String avatar;
        private String idcard;
        private String phone;
        private String sex;
        private String birthday;
        private String province;
        private String provinceName;
        private String city;
        private String cityName;
        private String county;
        private String countyName;
        private String town;
        private String townName;
        private String village;
        private String villageName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getPhone() {
            return phone;
        }
    }
}
