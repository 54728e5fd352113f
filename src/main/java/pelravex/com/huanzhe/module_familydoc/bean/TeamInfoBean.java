/*
 * Read-only model of a server reply: an outer status pair plus one nested team record. Every value
 * is a String and is reachable only through getters. Counts and the score arrive as text, so a
 * caller must parse them before doing arithmetic or comparing them as numbers.
 */
package pelravex.com.huanzhe.module_familydoc.bean;

/**
 * Reply of /phms/acc/sign/team/info: one family-doctor team with its counts and mean score.
 */
public class TeamInfoBean {
    /**
     * Status code as text; the screens in this code treat "0" as success and show message
     * otherwise.
     */
    private String success;
    private String message;
    private DataBean data;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it exists without a TeamInfoBean instance. Its field names are the keys
     * that a field-based JSON reader matches in the team object.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String orgName;
        private String profile;
        private String leaderId;
        /**
         * feedbackCount, doctorCount and houseCount are strings, so "10" sorts before "9" unless
         * they are parsed first.
         */
        private String feedbackCount;
        private String doctorCount;
        private String houseCount;
        private String scores;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getProfile() {
            return profile;
        }

        public String getLeaderId() {
            return leaderId;
        }

        public String getFeedbackCount() {
            return feedbackCount;
        }

        public String getDoctorCount() {
            return doctorCount;
        }

        public String getHouseCount() {
            return houseCount;
        }

        public String getScores() {
            return scores;
        }
    }
}
