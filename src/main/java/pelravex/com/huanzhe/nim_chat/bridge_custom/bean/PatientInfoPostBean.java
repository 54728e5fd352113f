/*
 * Collects patient fields through setters only. With no getters, the values leave the object only
 * when it is serialized, for example to a JSON body.
 */
package pelravex.com.huanzhe.nim_chat.bridge_custom.bean;

/**
 * JSON body of /phms/acc/patient/update; fields left null are left out and not changed.
 */
public class PatientInfoPostBean {
    private String id;
    private String name;
    private String avatar;
    private String phone;
    private String idcard;
    private String familyName;
    private String code;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
