package pelravex.com.huanzhe.modulepinggu.shenghua.bean;

import java.util.List;

/**
 * Answer of /phms/det/bio/list: biochemistry results, newest first.
 */
public class res_shenghua {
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
        /** Test code, "4".."24". */
        public String type;
        public String value;
        public String unit;
        /** Index into the SystemConfig.shenghua_* table of the type. */
        public int result;
    }
}
