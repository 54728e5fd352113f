/*
 * Robolectric tests for logging in by phone and by ID-card number, for the WeChat button and for
 * the error messages of the login chain. Users are registered through AppTestBase; userWithId also
 * stores an ID number on the server through its API. submit fills a login screen and clicks its
 * button. started then waits for the server's answers and lists every activity the screen started,
 * each with its "flag" extra. The last test swaps the real server for none at all, then for a stub
 * that gives a token but an empty account answer.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Phone, ID-card and WeChat login; the ID-card format check and the login chain's failures. */
public class LoginTest extends AppTestBase {
    /**
     * All users here share one password, so the ID-card screen can reuse it.
     */
    private static final String PASS = "pw123456";

    /** A registered user with this (18-digit, per-phone) ID number; complete adds name and avatar. */
    private static String userWithId(boolean complete) throws Exception {
        String phone = newPhone();
        String id = register(phone, PASS, complete);
        // 14 fixed characters plus the phone from index 7 on; with an 11-digit phone that adds
        // four digits, 18 in all, unique per phone.
        String idcard = "32010219850101" + phone.substring(7);
        // Logs in through the API for a token, then stores the ID number on the registered
        // patient.
        String token = post("/phms/auth/token", null, "username", phone, "password", PASS)
                .getAsJsonObject("data").get("token").getAsString();
        post("/phms/acc/patient/update", token, "id", id, "idcard", idcard);
        return idcard;
    }

    /**
     * user, pass and button are view ids on the given screen, because the phone and ID-card
     * screens use different ones.
     */
    private static Activity submit(Class<? extends Activity> screen, int user, int pass, int button, String u, String p) {
        Activity a = start(screen, new Intent());
        type(a, user, u);
        type(a, pass, p);
        click(a, button);
        return a;
    }

    /** The activities a started, in order, once the server's answers are in. */
    private static List<String> started(Activity a) throws Exception {
        // Starts happen only after the server answers, so this waits for the first one before
        // draining.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; waitFor(() -> true)) {
            // Each entry is the class name and its flag extra; string concatenation turns a
            // missing flag into "null".
            names.add(i.getComponent().getClassName() + ":" + i.getStringExtra("flag"));
        }
        return names;
    }

    @Test
    public void phoneLoginOpensMainWithFlag2() throws Exception {
        String phone = newPhone();
        register(phone, PASS, true);
        Activity a = submit(LoginActivityMy.class, R.id.ed_phone, R.id.ed_pass, R.id.btn_login, phone, PASS);
        // Exactly one start: MainActivity with flag 2.
        assertEquals("[" + MainActivity.class.getName() + ":2]", started(a).toString());
    }

    @Test
    public void idCardLoginOpensMainWithFlag1OrOnlyBaseInfoWhenIncomplete() throws Exception {
        // A complete user logging in by ID card reaches MainActivity with flag 1; an incomplete
        // one only reaches BaseInfoActivity, with no flag and with a toast.
        Activity a = submit(IdCardLoginActivity.class, R.id.ed_idcard_num, R.id.ed_idcard_pass, R.id.btn_idcard_login, userWithId(true), PASS);
        assertEquals("[" + MainActivity.class.getName() + ":1]", started(a).toString());

        a = submit(IdCardLoginActivity.class, R.id.ed_idcard_num, R.id.ed_idcard_pass, R.id.btn_idcard_login, userWithId(false), PASS);
        assertEquals("[" + BaseInfoActivity.class.getName() + ":null]", started(a).toString());
        assertEquals("基础资料尚不完善，请您补充！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatButtonWithoutWeChatApp() {
        Activity a = start(LoginActivityMy.class, new Intent());
        // With no WeChat app installed, the click only toasts and starts nothing.
        click(a, R.id.wx_login);
        assertEquals("未安装微信!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void idCardFormatCheckOf15And18Digits() throws Exception {
        // Rejected in order: area starting with 0, year 0990, month 13, day 32, trailing Y; then
        // 15-digit numbers with a leading 0, month 13, day 32, and a trailing X.
        String[] bad = {"010101199003071233", "110101099003071233", "110101199013071233", "110101199003321233",
                "11010119900307123Y", "010101900307123", "110101901307123", "110101900332123", "11010190030712X"};
        Activity a = start(IdCardLoginActivity.class, new Intent());
        for (String id : bad) {
            ShadowToast.reset();
            type(a, R.id.ed_idcard_num, id);
            type(a, R.id.ed_idcard_pass, PASS);
            click(a, R.id.btn_idcard_login);
            assertEquals(id, "身份证格式不正确", ShadowToast.getTextOfLatestToast());
        }
        // Well-formed numbers pass the check and reach the server, which knows none of them.
        for (String id : new String[]{"11010119900307123X", "110101199012311238", "110101901231123"}) {
            ShadowToast.reset();
            type(a, R.id.ed_idcard_num, id);
            click(a, R.id.btn_idcard_login);
            waitForToast("用户不存在");
        }
    }

    @Test
    public void loginFailuresShowTheirMessages() throws Exception {
        String phone = newPhone();
        register(phone, PASS, true);
        // An empty name or password is rejected locally, so the toast is already there without
        // waiting.
        Activity a = submit(LoginActivityMy.class, R.id.ed_phone, R.id.ed_pass, R.id.btn_login, "", PASS);
        assertEquals(a.getString(R.string.User_name_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        a = submit(LoginActivityMy.class, R.id.ed_phone, R.id.ed_pass, R.id.btn_login, phone, "");
        assertEquals(a.getString(R.string.Password_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        // A wrong password reaches the server, and its message arrives asynchronously.
        a = submit(LoginActivityMy.class, R.id.ed_phone, R.id.ed_pass, R.id.btn_login, phone, "wrong");
        waitForToast("用户名或密码错误");

        // With no server reachable, login ends with the generic error toast and opens nothing.
        withoutServer(() -> {
            Activity down = submit(LoginActivityMy.class, R.id.ed_phone, R.id.ed_pass, R.id.btn_login, phone, PASS);
            waitForToast("服务器异常！");
            assertNull(shadowOf(down).getNextStartedActivity());
        });

        // A server that gives a token but an empty account-info answer: both screens end the login with a message.
        withServer(x -> {
            // The stub answers the token request with success and token "t"; every other request
            // gets an empty body.
            byte[] body = x.getRequestURI().getPath().equals("/phms/auth/token")
                    ? "{\"success\":\"0\",\"data\":{\"token\":\"t\"}}".getBytes() : new byte[0];
            // For the JDK HTTP server a length of −1 means no response body.
            x.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            x.getResponseBody().write(body);
            x.close();
        }, () -> {
            ShadowToast.reset();
            Activity phoneLogin = submit(LoginActivityMy.class, R.id.ed_phone, R.id.ed_pass, R.id.btn_login, phone, PASS);
            waitForToast("服务器异常！");
            assertNull(shadowOf(phoneLogin).getNextStartedActivity());
            ShadowToast.reset();
            // A well-formed ID number gets past the format check, so this screen too meets the
            // empty account answer.
            Activity idLogin = submit(IdCardLoginActivity.class, R.id.ed_idcard_num, R.id.ed_idcard_pass, R.id.btn_idcard_login, "11010119900307123X", PASS);
            waitForToast("服务器异常！");
            assertNull(shadowOf(idLogin).getNextStartedActivity());
        });
    }
}
