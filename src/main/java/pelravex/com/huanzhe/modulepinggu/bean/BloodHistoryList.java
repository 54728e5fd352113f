package pelravex.com.huanzhe.modulepinggu.bean;

/**
 * Body of /phms/det/{bp,bs,bo,bio}/list: whose records, how many (empty = all), and a date range.
 */
public class BloodHistoryList {
    public String patientId;
    public String limit;
    public String uploaded;
    public String startDate;
    public String currentDate;
}
