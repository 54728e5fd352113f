package pelravex.com.huanzhe.moudleaccount;

/**
 * Find password: the registration screen started with extra "type" 1.
 */
public class RegistActivityMy extends RegistNew {
}
