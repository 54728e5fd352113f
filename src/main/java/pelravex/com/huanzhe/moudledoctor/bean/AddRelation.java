package pelravex.com.huanzhe.moudledoctor.bean;

/**
 * One family relation: the dictionary value (id) and the label shown (data).
 */
public class AddRelation {
    private String id;
    private String data;

    public AddRelation(String id, String data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }
}
