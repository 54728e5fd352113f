/*
 * Gson fills the private fields straight from the response, since there are no setters. Callers
 * read the status strings and the record list through the getters.
 */
package pelravex.com.huanzhe.modulepinggu.bean;

import java.util.List;

/**
 * Answer of /phms/sys/qtn/list; each record's content is a JSON string.
 */
public class QtnHisBean {
    private String success;
    private String message;
    private List<Data> data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
