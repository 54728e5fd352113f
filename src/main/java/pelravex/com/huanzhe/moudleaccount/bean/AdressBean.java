/*
 * Carries one address in five levels: province, city, county, town and village, each as a code and
 * a display name. The field names match ResidentPostBean.Address, so one can be filled from the
 * other level by level.
 */
package pelravex.com.huanzhe.moudleaccount.bean;

/**
 * Reply of /phms/acc/address/info: a patient's address, each level as code and name.
 */
public class AdressBean {
    /**
     * Kept as a string, like the success flags of the other replies, which RegistNew compares with
     * "0".
     */
    private String success;
    private DataBean data;

    public String getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * There are no setters; a level missing from the data stays null.
     */
    public static class DataBean {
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

        public String getProvince() {
            return province;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCity() {
            return city;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getTown() {
            return town;
        }

        public String getTownName() {
            return townName;
        }

        public String getVillage() {
            return village;
        }

        public String getVillageName() {
            return villageName;
        }
    }
}
