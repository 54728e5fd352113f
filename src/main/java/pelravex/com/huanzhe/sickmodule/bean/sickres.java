package pelravex.com.huanzhe.sickmodule.bean;

import java.util.List;

/**
 * Answer of /API/V2/medicalRecordsList: one page of records.
 */
public class sickres {
    public int page;
    public PageInfo pageInfo;

    public static class PageInfo {
        public boolean hasNextPage;
        public List<sickbean> list;
    }
}
