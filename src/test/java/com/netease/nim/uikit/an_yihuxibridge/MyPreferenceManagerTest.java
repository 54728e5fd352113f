/*
 * Two Robolectric tests of the MyPreferenceManager singleton and NimUIKit's current account. Each
 * test saves the shared state it changes and restores it afterwards, so other tests see the same
 * singleton, chat id and account as before.
 */
package com.netease.nim.uikit.an_yihuxibridge;

import com.netease.nim.uikit.NimUIKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The preferences singleton: use before init, an empty chat id, and the main-account check. */
@RunWith(RobolectricTestRunner.class)
public class MyPreferenceManagerTest {
    @Test
    public void beforeInitThrowsThenInitServes() throws Exception {
        // Reflection reaches the private static instance field, so the test can clear it and
        // observe what getInstance does before init.
        Field single = MyPreferenceManager.class.getDeclaredField("mPreferencemManager");
        single.setAccessible(true);
        Object kept = single.get(null);
        single.set(null, null);
        try {
            MyPreferenceManager.getInstance();
            fail("no exception before init");
        } catch (RuntimeException e) {
            assertEquals("please init first!", e.getMessage());
        } finally {
            MyPreferenceManager.init(RuntimeEnvironment.getApplication());
        }
        // Asserts that init builds a fresh instance rather than reusing the old one; the kept
        // instance is then put back.
        assertTrue(MyPreferenceManager.getInstance() != kept);
        single.set(null, kept);
    }

    @Test
    public void emptyChatIdTellsToLogInAgainAndDecidesMainAccount() {
        MyPreferenceManager m = MyPreferenceManager.getInstance();
        String account = NimUIKit.getAccount(), chatId = m.getStringCache("KEY_CHAT_ID", "");
        try {
            // An empty value for an ordinary key is returned without any toast. An empty
            // KEY_CHAT_ID is also returned as empty, but shows the toast asking the user to log in
            // again.
            m.setStringCache("KEY_NAME", "");
            ShadowToast.reset();
            assertEquals("", m.getStringCache("KEY_NAME"));
            assertNull(ShadowToast.getTextOfLatestToast());
            m.setStringCache("KEY_CHAT_ID", "");
            assertEquals("", m.getStringCache("KEY_CHAT_ID"));
            assertEquals("登录信息已失效，请重新登录客户端！", ShadowToast.getTextOfLatestToast());

            // isMianacc is true only while the cached chat id equals NimUIKit's account: p1
            // against p1 gives true, p1 against p2 gives false.
            m.setStringCache("KEY_CHAT_ID", "p1");
            NimUIKit.setAccount("p1");
            assertTrue(m.isMianacc());
            NimUIKit.setAccount("p2");
            assertFalse(m.isMianacc());
        } finally {
            m.setStringCache("KEY_CHAT_ID", chatId);
            NimUIKit.setAccount(account);
        }
    }
}
