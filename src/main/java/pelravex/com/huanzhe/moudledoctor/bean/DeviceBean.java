/*
 * Holds a reply's type and a nested result that says whether a device is bound and gives the
 * device code and SIM code. The fields have getters only, so nothing in the app changes them after
 * the object is built.
 */
package pelravex.com.huanzhe.moudledoctor.bean;

/**
 * Reply of /API/V2.1/isBindingEquipment; isBindingEquipment is "NO" when no device is bound.
 */
public class DeviceBean {
    private String type;
    private Result result;

    public String getType() {
        return type;
    }

    public Result getResult() {
        return result;
    }

    /**
     * All three values are strings; the binding flag is compared as text, not as a boolean.
     */
    public static class Result {
        private String isBindingEquipment;
        private String equipmentCodeSim;
        private String equipmentCode;

        public String getIsBindingEquipment() {
            return isBindingEquipment;
        }

        public String getEquipmentCodeSim() {
            return equipmentCodeSim;
        }

        public String getEquipmentCode() {
            return equipmentCode;
        }
    }
}
