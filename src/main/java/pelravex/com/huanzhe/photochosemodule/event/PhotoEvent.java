package pelravex.com.huanzhe.photochosemodule.event;

/**
 * Album picker event: 1 the page changed, 2 a photo was picked and the picker closes.
 */
public class PhotoEvent {
    public int EventType;

    public PhotoEvent(int eventType) {
        EventType = eventType;
    }
}
