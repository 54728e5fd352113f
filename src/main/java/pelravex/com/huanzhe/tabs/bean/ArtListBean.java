/*
 * Read-only reply for an article list page: success sits at the top and data.records holds one
 * Record per item. Record implements Serializable, so a single record can be put into an Intent or
 * Bundle extra.
 */
package pelravex.com.huanzhe.tabs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /phms/template/art/content/list: one page of articles or videos.
 */
public class ArtListBean {
    private String success;
    private Data data;

    public String getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }

        /**
         * Only Record is Serializable; Data and ArtListBean are not.
         */
        public static class Record implements Serializable {
            public String id;
            public String title;
            public String content;
            public String createTime;
        }
    }
}
