package pelravex.com.huanzhe.modulehomemenu;

/**
 * Answer of /API/V2/getHomeModule: the user's saved home menu as a JSON array text.
 */
public class MenuRes {
    public String statuscode;
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private String moduleJson;

        public String getModuleJson() {
            return moduleJson;
        }
    }
}
