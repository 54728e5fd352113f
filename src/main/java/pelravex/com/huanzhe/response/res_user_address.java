package pelravex.com.huanzhe.response;

import java.util.List;

/**
 * Answer of /phms/sys/area/selectChildById: type ("0" = ok) and the child areas of a parent.
 */
public class res_user_address {
    private String type;
    private List<InfoBean> info;

    public String getType() {
        return type;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
