package pelravex.com.huanzhe.modulepinggu.bean;

/**
 * One questionnaire result as stored (as a JSON string) in the content of a /phms/sys/qtn record.
 */
public class PingguFormInNet {
    public int type;
    public String value;
    public String result;
    public long mills;
    public String bmih;
    public String bmiw;
}
