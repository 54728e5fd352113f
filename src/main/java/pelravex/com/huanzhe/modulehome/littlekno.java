package pelravex.com.huanzhe.modulehome;

/**
 * Answer of /API/V2/healthForumInfo: the health tip shown on the home tab.
 */
public class littlekno {
    public Info info;

    public static class Info {
        public String forumTitle;
        public String forumContext;
    }
}
