package pelravex.com.huanzhe.event;

/**
 * Tells that an upload ended; statue 1 means it succeeded.
 */
public class UploadEvent {
    public int statue;

    public UploadEvent() {
    }

    public UploadEvent(int statue) {
        this.statue = statue;
    }
}
