/*
 * Holds one page of blood-oxygen readings. Measurement time, oxygen and heart rate are all
 * strings, read directly from the public fields.
 */
package pelravex.com.huanzhe.modulepinggu.xueyang.bean;

import java.util.List;

/**
 * Answer of /phms/det/bo/list: blood-oxygen records, newest first.
 */
public class res_xueyang {
    private String success;
    private List<Item> data;

    public String getSuccess() {
        return success;
    }

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        public String meaTime;
        public String oxygen;
        public String heartRate;
    }
}
