/*
 * Exposes only getters; with no setters or constructor, its fields can be set only by a reflective
 * parser matching JSON keys to field names, and any key absent from the reply stays null.
 */
package pelravex.com.huanzhe.module_familydoc.bean;

import java.util.List;

/**
 * The "data" of /phms/acc/sign/patient/info: a patient's signed service package.
 */
public class MyContractBean {
    /**
     * All prices and times are kept as strings exactly as received; nothing here parses or formats
     * them.
     */
    private String name;
    private String price;
    private String actualPrice;
    private String doctorId;
    private String doctorName;
    private String packageId;
    private String startTime;
    private String endTime;
    /**
     * Null when the reply has no packageItems key; FamilyDocPackageAdapter's getCount treats a
     * null list as empty.
     */
    private List<PackageItem> packageItems;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<PackageItem> getPackageItems() {
        return packageItems;
    }

    /**
     * One service entry of the package, shown as one row by FamilyDocPackageAdapter.
     */
    public static class PackageItem {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
