package pelravex.com.huanzhe.event;

/**
 * Asks screens to close or reload; each handler acts on its own type. The no-arg form is type 0.
 */
public class CloseEvent {
    public int type;

    public CloseEvent() {
    }

    public CloseEvent(int type) {
        this.type = type;
    }
}
