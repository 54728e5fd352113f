package pelravex.com.huanzhe.response;

/**
 * Answer of /phms/acc/sign/team/exist-sign-team-by-patientid: flag "0" not signed, "1" signed
 * with a team (teamId), "2" signed with a doctor (doctorId).
 */
public class res_isFamilyDocTeam {
    public String success;
    public Data data;

    public static class Data {
        public String flag;
        public String teamId;
        public String doctorId;
    }
}
