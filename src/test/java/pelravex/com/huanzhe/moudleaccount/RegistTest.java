/*
 * Robolectric tests for registering, resetting a password and binding a WeChat user to a phone,
 * each confirmed with the SMS code the server issues. fill types the phone, requests the code,
 * waits until smsCode can read it and submits. Results are checked through the server's token and
 * patient-info endpoints, called through token and me.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.NimUIKit;

import org.junit.Test;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;

/** Register, find password and bind a WeChat user, each with the SMS code the server sends. */
public class RegistTest extends AppTestBase {
    /** Types the phone, asks for the SMS code, types it (and the password, if any) and submits. */
    private static <T extends Activity> T fill(T a, String phone, String pass) throws Exception {
        type(a, R.id.ed_phone, phone);
        click(a, R.id.get_yan);
        // The code is sent asynchronously, so this waits until the server has one for this phone.
        waitFor(() -> smsCode(phone) != null);
        type(a, R.id.ed_code, smsCode(phone));
        // The bind screen has no password field, so its callers pass null.
        if (pass != null) type(a, R.id.ed_pass, pass);
        click(a, R.id.btn_regist);
        return a;
    }

    private static JsonObject token(String... form) throws Exception {
        return post("/phms/auth/token", null, form);
    }

    private static JsonObject me(String token) throws Exception {
        return post("/phms/acc/patient/info/token", token).getAsJsonObject("data");
    }

    @Test
    public void registerThenFindPassword() throws Exception {
        String phone = newPhone();
        Activity login = start(LoginActivityMy.class, new Intent());
        click(login, R.id.tx_reg);
        // A new user has an empty profile, so registering lands on BaseInfoActivity.
        RegistNew reg = fill(next(login, RegistNew.class), phone, "first1");
        nextWhenStarted(reg, BaseInfoActivity.class);
        // Registration leaves the new user's token in NimUIKit.token, so the server record can be
        // checked right away.
        assertEquals(phone, me(NimUIKit.token).get("phone").getAsString());

        click(login, R.id.tx_find);
        RegistActivityMy find = fill(next(login, RegistActivityMy.class), phone, "second2");
        nextWhenStarted(find, BaseInfoActivity.class);
        // After the reset the old password is refused with the server's message and the new one
        // succeeds with success "0".
        assertEquals("用户名或密码错误", token("username", phone, "password", "first1").get("message").getAsString());
        assertEquals("0", token("username", phone, "password", "second2").get("success").getAsString());
    }

    @Test
    public void bindWeChatUserToPhoneLogsIn() throws Exception {
        String phone = newPhone();
        String uid = "wx" + phone;
        Activity login = start(LoginActivityMy.class, new Intent());
        // Starts the bind screen with an avatar path, a nickname and the WeChat uid, from the
        // login screen.
        BindWxPhone.Launch("/phms/sys/file/def_man.png", "微信用户", uid, login);
        BindWxPhone bind = fill(next(login, BindWxPhone.class), phone, null);
        assertEquals("2", nextWhenStarted(bind, MainActivity.class).getIntent().getStringExtra("flag"));
        // Logging in by openId alone must now return the phone account the uid was bound to,
        // carrying the WeChat nickname.
        JsonObject me = me(token("openId", uid).getAsJsonObject("data").get("token").getAsString());
        assertEquals(phone, me.get("phone").getAsString());
        assertEquals("微信用户", me.get("name").getAsString());
    }
}
