package pelravex.com.huanzhe.event;

/**
 * Result of a WeChat authorisation: type 0 is success, code the authorisation code.
 */
public class WXEvent {
    public int type;
    public String code;

    public WXEvent() {
    }

    public WXEvent(int type, String code) {
        this.type = type;
        this.code = code;
    }
}
