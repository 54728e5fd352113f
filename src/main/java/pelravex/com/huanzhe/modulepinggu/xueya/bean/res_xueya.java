/*
 * Holds one page of blood-pressure readings as strings. Only meaTime is private and read through
 * getMeaTime; high, low and heartRate are read directly.
 */
package pelravex.com.huanzhe.modulepinggu.xueya.bean;

import java.util.List;

/**
 * Answer of /phms/det/bp/list: blood-pressure records, newest first.
 */
public class res_xueya {
    private String success;
    private List<Item> data;

    public String getSuccess() {
        return success;
    }

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private String meaTime;
        public String high;
        public String low;
        public String heartRate;

        public String getMeaTime() {
            return meaTime;
        }
    }
}
