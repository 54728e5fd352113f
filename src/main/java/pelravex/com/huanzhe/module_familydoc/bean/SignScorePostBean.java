/*
 * Plain carrier for a score post. It has setters only and no getters, so the values come back out
 * only when something reads the private fields directly, such as a reflective JSON writer.
 */
package pelravex.com.huanzhe.module_familydoc.bean;

/**
 * JSON body of /phms/acc/sign/scores: one patient's rating of a doctor for a package.
 */
public class SignScorePostBean {
    private String doctorId;
    private String patientId;
    private String packageId;
    /**
     * The score is kept as free text, and this class does no range or format check.
     */
    private String score;
    private String content;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
