package pelravex.com.huanzhe.event;

/**
 * Asks the "my" tab to redraw the account's name and avatar.
 */
public class RefreshEvent {
}
