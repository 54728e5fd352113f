/*
 * Write-only request body with no getters. The three setters fill it, and whatever turns it into
 * the request reads the private fields directly.
 */
package pelravex.com.huanzhe.setting.bean;

/**
 * Body of /phms/acc/patient/password/update.
 */
public class UpdatePassPostBean {
    private String id;
    private String oldPassword;
    private String password;

    public void setId(String id) {
        this.id = id;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
