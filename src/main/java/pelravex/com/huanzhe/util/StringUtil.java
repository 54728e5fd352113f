package pelravex.com.huanzhe.util;

/**
 * Text checks.
 */
public class StringUtil {
    /** A mainland mobile number: 11 digits starting with 1 and 3-9. */
    public static boolean checkPhoneMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
