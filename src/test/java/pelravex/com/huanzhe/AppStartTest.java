/*
 * Checks start-up under Robolectric. The application is MyApplication, and the base_url resource,
 * SystemConfig.BaseUrl and ApiService.fileurl all hold one address. NimUIKit uses
 * MyUserInfoProvider. The package's launch intent opens LoginActivityMy with its login button.
 */
package pelravex.com.huanzhe;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.ApiService;
import com.netease.nim.uikit.custom.MyUserInfoProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pelravex.com.huanzhe.moudleaccount.LoginActivityMy;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The application starts, points at the configured server and opens the login screen. */
public class AppStartTest extends AppTestBase {
    @Test
    public void startOpensLoginAgainstConfiguredServer() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The address is compared in a chain, resource to BaseUrl, then BaseUrl to fileurl, so a
        // failure names which copy differs.
        assertEquals(app.getString(R.string.base_url), SystemConfig.BaseUrl);
        assertEquals(SystemConfig.BaseUrl, ApiService.fileurl);
        assertTrue(NimUIKit.getUserInfoProvider() instanceof MyUserInfoProvider);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent comes from the package manager, so this checks the manifest's launcher
        // entry, not just the class.
        assertEquals(LoginActivityMy.class.getName(), launch.getComponent().getClassName());
        assertNotNull(start(LoginActivityMy.class, launch).findViewById(R.id.btn_login));
    }
}
