/*
 * Lists the entries of one dictionary type, each a value with its display label.
 */
package pelravex.com.huanzhe.moudleaccount.bean;

import java.util.List;

/**
 * Reply of /phms/sys/dict/info: the entries of one dictionary type.
 */
public class ReasonBean {
    private String success;
    private List<DataBean> data;

    public String getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A value paired with the label to show for it.
     */
    public static class DataBean {
        private String value;
        private String label;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
}
