package pelravex.com.huanzhe.modulepinggu.xuetang.bean;

import java.util.List;

/**
 * Answer of /phms/det/bs/list: blood-sugar records, newest first.
 */
public class res_xuetang {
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
        public String sugar;
        /** Index into SystemConfig.xuetangtime. */
        public int xuetangtime;
    }
}
