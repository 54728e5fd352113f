package pelravex.com.huanzhe.module_idscan;

/**
 * Fields read from an ID card: name, number, sex ("男"/"女") and birth date (yyyyMMdd).
 */
public class IdCardEvent {
    public boolean success;
    public String name;
    public String num;
    public String sex;
    public String birth;
}
