package pelravex.com.huanzhe.moudleaccount.bean;

import java.util.List;

/**
 * Answer of the file upload: success ("0" = ok) and the stored files' paths.
 */
public class UploadBean {
    private String success;
    private List<DataBean> data;

    public String getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
