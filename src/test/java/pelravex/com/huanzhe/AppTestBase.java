package pelravex.com.huanzhe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import pelravex.com.huanzhe.util.Base64Util;
import pelravex.com.huanzhe.util.RsaUitl;
import pelravex.com.huanzhezhongmu.R;
import stubs.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started once on the port that the
 * base_url resource names. Each test makes its own users, so tests don't see each other's data.
 * Views are drawn and animations run to their end as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    private static StubServer server;
    private static int users;
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();

    @Before
    public void startServer() throws Exception {
        ShadowView.setUseRealDrawTraversals(true);
        if (server == null) {
            server = StubServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        }
    }

    /** Runs the main looper until the condition holds; server answers arrive on it. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until a toast with this text shows. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The activity the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no start of " + type.getSimpleName(), intent != null
                && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits (running the looper) until the last started activity is of this type, then as next. */
    protected static <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) throws Exception {
        waitFor(() -> { Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()); });
        return next(from, type);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A POST to the server outside the app (test set-up), answering its JSON. */
    protected static JsonObject post(String path, String token, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request.Builder req = new Request.Builder().url(SystemConfig.BaseUrl + path).post(form.build());
        if (token != null) req.header("Authorization", token);
        return JsonParser.parseString(HTTP.newCall(req.build()).execute().body().string()).getAsJsonObject();
    }

    /** The SMS code the server last sent to this phone (what the user reads on the phone). */
    @SuppressWarnings("unchecked")
    protected static String smsCode(String phone) throws Exception {
        java.lang.reflect.Field f = server.store.getClass().getDeclaredField("smsCodes");
        f.setAccessible(true);
        return ((java.util.Map<String, String>) f.get(server.store)).get(phone);
    }

    /** Logs a registered, complete user in through LoginActivityMy; answers the account id once MainActivity starts. */
    protected static String login(String phone, String password) throws Exception {
        final Activity a = start(pelravex.com.huanzhe.moudleaccount.LoginActivityMy.class, new Intent());
        type(a, pelravex.com.huanzhezhongmu.R.id.ed_phone, phone);
        type(a, pelravex.com.huanzhezhongmu.R.id.ed_pass, password);
        click(a, pelravex.com.huanzhezhongmu.R.id.btn_login);
        waitFor(() -> { Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && MainActivity.class.getName().equals(i.getComponent().getClassName()); });
        shadowOf(a).getNextStartedActivity(); // taken, so that a later login waits for its own start
        return com.netease.nim.uikit.NimUIKit.getAccount();
    }

    /** Steps that a test runs with the app pointed at another server. */
    protected interface Action {
        void run() throws Exception;
    }

    /** Runs the steps with the app's server address at a port where nothing listens. */
    protected static void withoutServer(Action steps) throws Exception {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        withBaseUrl("http://127.0.0.1:" + closed, steps);
    }

    /** Runs the steps with the app pointed at a server of the test's own that answers through the handler. */
    protected static void withServer(HttpHandler handler, Action steps) throws Exception {
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", handler);
        other.start();
        try {
            withBaseUrl("http://127.0.0.1:" + other.getAddress().getPort(), steps);
        } finally {
            other.stop(0);
        }
    }

    private static void withBaseUrl(String url, Action steps) throws Exception {
        String old = SystemConfig.BaseUrl;
        SystemConfig.BaseUrl = url;
        try {
            steps.run();
        } finally {
            SystemConfig.BaseUrl = old;
        }
    }

    /** A fresh phone number for this run. */
    protected static String newPhone() {
        return String.format("139%08d", ++users);
    }

    /** Registers a phone with the server (SMS code, then register); complete adds name and avatar. */
    protected static String register(String phone, String password, boolean complete) throws Exception {
        String type = Base64Util.encode(RsaUitl.encryptByPublicKey(RsaUitl.getData(phone), Base64Util.decode(RsaUitl.publickey)));
        post("/phms/sys/common/sms", null, "mobile", phone, "type", type);
        String code = smsCode(phone);
        String id = post("/phms/acc/patient/register", null, "phone", phone, "code", code, "password", password)
                .getAsJsonObject("data").get("id").getAsString();
        if (complete) {
            String token = post("/phms/auth/token", null, "username", phone, "password", password)
                    .getAsJsonObject("data").get("token").getAsString();
            post("/phms/acc/patient/update", token, "id", id, "name", "张" + users, "avatar", SystemConfig.def_boy);
        }
        return id;
    }
}
