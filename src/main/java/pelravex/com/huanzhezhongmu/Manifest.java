/*
 * Holds the app's custom push-message permission name as a constant.
 */
package pelravex.com.huanzhezhongmu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="pelravex.com.huanzhezhongmu.permission.JPUSH_MESSAGE";
  }
}
