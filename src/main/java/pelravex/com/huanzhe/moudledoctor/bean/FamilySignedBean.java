/*
 * Holds a household list reply: a success flag and the members, each with ids, a name and a
 * relation. Only the relation can be changed, through setFamilyName.
 */
package pelravex.com.huanzhe.moudledoctor.bean;

import java.util.List;

/**
 * Reply of /phms/acc/family/list: the members of a household (the head has an empty familyName).
 */
public class FamilySignedBean {
    private String success;
    private List<InfoBean> data;

    public String getSuccess() {
        return success;
    }

    public List<InfoBean> getData() {
        return data;
    }

    /**
     * id identifies the member and fid is a second account id kept alongside it.
     */
    public static class InfoBean {
        private String id;
        private String fid;
        private String name;
        private String familyName;

        public String getId() {
            return id;
        }

        public String getFid() {
            return fid;
        }

        public String getName() {
            return name;
        }

        public String getFamilyName() {
            return familyName;
        }

        /**
         * FamilySignedAdapter.ChangedRelation calls this to show a new relation before the list is
         * fetched again.
         */
        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }
    }
}
