/*
 * Gson model of the team-member reply: success and message as strings, and data holding one
 * DataBean per doctor.
 */
package pelravex.com.huanzhe.module_familydoc.bean;

import java.util.List;

/**
 * Reply of /phms/acc/sign/team/members: the doctors of one team.
 */
public class FamilyDocTeamMember {
    /**
     * Holds "0" when the request worked, the value FamilyDocTeamMemberActivity checks.
     */
    public String success;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String teamLeader;
        public String name;
        public String avatar;
        public String title;
        public String country;
        public String orgName;
        public String department;
    }
}
