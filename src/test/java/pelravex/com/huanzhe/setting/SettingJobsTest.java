/*
 * Covers the settings, account management, feedback and about screens for a user signed in through
 * the login screen. signIn registers a fresh user, logs in, opens the main screen and keeps the
 * phone, id and token in fields that later server checks read. Screens are driven by clicks and
 * typed text, and results are checked both on screen and through server calls. The feedback check
 * reads the test server's store through reflection.
 */
package pelravex.com.huanzhe.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.modeldb.DataBaseHelper;
import pelravex.com.huanzhe.modeldb.Measurerecord;
import pelravex.com.huanzhe.module_autosys.AutoSys_Upload;
import pelravex.com.huanzhe.modulechat.ui.ChangeIdCardActivity;
import pelravex.com.huanzhe.modulechat.ui.ChangePhoneNumActivity;
import pelravex.com.huanzhe.modulechat.ui.LookBangDingActivity;
import pelravex.com.huanzhe.modulepinggu.xueyang.XueyangResult;
import pelravex.com.huanzhe.moudleaccount.LoginActivityMy;
import pelravex.com.huanzhezhongmu.R;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings, account, feedback and about, for a user logged in through the login screen. */
public class SettingJobsTest extends AppTestBase {
    /**
     * Filled by signIn, which each test must call first.
     */
    private String phone, id, token;

    /** Registers a complete user, logs in through the login screen and opens the main screen. */
    private void signIn() throws Exception {
        phone = newPhone();
        id = register(phone, "abc123", true);
        // Login must return the same id that registration gave.
        assertEquals(id, login(phone, "abc123"));
        start(MainActivity.class, new Intent().putExtra("flag", "2"));
        // The main screen loads the user's info into the cache asynchronously. The wait lets that
        // load finish before token is read.
        waitFor(() -> MyUserInfoCache.getInstance().getUserInfo(id) != null);
        token = NimUIKit.token;
    }

    private static void waitForText(Activity a, int id, String value) throws Exception {
        // Polls until the view's text equals value.
        waitFor(() -> value.equals(text(a, id)));
    }

    @Test
    public void settingsCountUploadAndLogout() throws Exception {
        signIn();
        Dao<Measurerecord, Integer> dao = DataBaseHelper.getHelper(RuntimeEnvironment.getApplication()).getMeasureDao();
        // Empties the local measurement table so the unsynced count covers only the two readings
        // made here.
        dao.deleteBuilder().delete();
        for (int day = 1; day <= 2; day++) {
            // Opening the oxygen result screen twice stores two local readings, oxygen 91 on the
            // first day and 92 on the second.
            start(XueyangResult.class, new Intent().putExtra("oxy", 90 + day).putExtra("heart", 70)
                    .putExtra("time", "2024-05-0" + day + " 08:00:00"));
        }
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity s = c.get();
        assertEquals("V 1.0", text(s, R.id.tx_version));
        waitForText(s, R.id.tx_noupload, "2条数据未同步");
        waitFor(() -> s.findViewById(R.id.ll_new).getVisibility() == View.VISIBLE);

        click(s, R.id.lin_upload);
        AutoSys_Upload up = next(s, AutoSys_Upload.class);
        waitForText(up, R.id.tx_upload, "所有数据已同步至服务器");
        // The server lists the later reading first: index 0 holds oxygen 92, and index 1 holds the
        // earlier time.
        JsonArray bo = post("/phms/det/bo/list", token, "patientId", id).getAsJsonArray("data");
        assertEquals(2, bo.size());
        assertEquals("92", bo.get(0).getAsJsonObject().get("oxygen").getAsString());
        assertEquals("2024-05-01 08:00:00", bo.get(1).getAsJsonObject().get("meaTime").getAsString());
        // Pausing and resuming the settings screen refreshes the count after the upload.
        c.pause().resume();
        waitForText(s, R.id.tx_noupload, "所有数据已同步至服务器");

        click(s, R.id.btn_logout);
        next(s, LoginActivityMy.class);
        // Logging out clears the token and finishes settings. After destroy, the screen is no
        // longer registered on the event bus.
        assertNull(NimUIKit.token);
        assertTrue(s.isFinishing());
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(s));
    }

    @Test
    public void accountChangesPhoneIdCardAndPassword() throws Exception {
        signIn();
        ActivityController<AccountManager> c = Robolectric.buildActivity(AccountManager.class).setup();
        AccountManager am = c.get();
        assertEquals(phone, text(am, R.id.tx_usernmae));
        click(am, R.id.lin_myusername);
        LookBangDingActivity look = next(am, LookBangDingActivity.class);
        assertEquals("你的手机号：" + phone, text(look, R.id.num_te));
        click(look, R.id.change_num);
        ChangePhoneNumActivity ch = next(look, ChangePhoneNumActivity.class);
        String phone2 = newPhone();
        type(ch, R.id.idcard_ed, phone2);
        click(ch, R.id.get_yan);
        // The code button starts a countdown once the request is sent. A wrong code is then
        // refused before the right one is typed.
        waitFor(() -> text(ch, R.id.get_yan).endsWith("秒后点击重发"));
        type(ch, R.id.yan_zheng_ma, "x");
        click(ch, R.id.bang_ding_card);
        waitForToast("验证码错误");
        // smsCode returns the code the test server issued for the new phone.
        type(ch, R.id.yan_zheng_ma, smsCode(phone2));
        click(ch, R.id.bang_ding_card);
        waitFor(ch::isFinishing);
        // The old token still works, and the server now holds the new phone.
        assertEquals(phone2, post("/phms/acc/patient/info/token", token).getAsJsonObject("data").get("phone").getAsString());
        c.pause().resume();
        assertEquals(phone2, text(am, R.id.tx_usernmae));

        click(am, R.id.lin_myidcard);
        LookBangDingActivity lookId = next(am, LookBangDingActivity.class);
        click(lookId, R.id.change_num);
        ChangeIdCardActivity ci = next(lookId, ChangeIdCardActivity.class);
        click(ci, R.id.btn_change_idcard);
        Dialog d = ShadowDialog.getLatestDialog();
        // The card reuses the new phone's digits from index 7 on, so each fresh phone gives a
        // different number.
        String card = "11010219900101" + phone2.substring(7);
        ((TextView) d.findViewById(R.id.ed_dialog_idcard)).setText(card);
        d.findViewById(R.id.btn_dialog_idcard).performClick();
        waitFor(ci::isFinishing);
        c.pause().resume();
        assertEquals(card, text(am, R.id.tx_idcard));

        click(am, R.id.lin_change_pass);
        UpdatePassActivity up = next(am, UpdatePassActivity.class);
        int[] fields = {R.id.ed_old_pass, R.id.ed_first_pass, R.id.ed_sec_pass};
        String[] tips = {"请您填写初始密码", "请您填写新密码", "请您确认新密码"};
        // Each pass blanks one field with a single space and fills the other two. The tip for the
        // blanked field shows, so a space counts as empty, and the fields are checked in the order
        // old, new, confirm.
        for (int i = 0; i < 3; i++) {
            for (int f = 0; f < 3; f++) type(up, fields[f], f == i ? " " : "abc123");
            click(up, R.id.btn_confirm);
            assertEquals(tips[i], String.valueOf(ShadowToast.getTextOfLatestToast()));
        }
        type(up, R.id.ed_first_pass, "new456");
        type(up, R.id.ed_sec_pass, "new457");
        click(up, R.id.btn_confirm);
        waitForToast("两次输入密码不一致");
        type(up, R.id.ed_sec_pass, "new456");
        click(up, R.id.btn_confirm);
        waitForToast("密码修改成功！");
        assertTrue(up.isFinishing());
        // The server marks a successful login with the new password by a success value of 0.
        assertEquals("0", post("/phms/auth/token", null, "username", phone2, "password", "new456").get("success").getAsString());
    }

    @Test
    public void feedbackSendsTextAndAboutShowsNotice() throws Exception {
        signIn();
        Feedback fb = start(Feedback.class, new Intent());
        click(fb, R.id.submit);
        waitForToast("请输入意见或者建议！");
        type(fb, R.id.ed_feed, "血氧页面很好用");
        click(fb, R.id.submit);
        waitForToast("您提交的意见我们已经收到，感谢您的支持！");
        assertTrue(fb.isFinishing());
        // The test server is held in a private static field of AppTestBase, and its store keeps
        // the feedback list read here.
        Field f = AppTestBase.class.getDeclaredField("server");
        f.setAccessible(true);
        Object store = ((StubServer) f.get(null)).store;
        Field l = store.getClass().getDeclaredField("feedback");
        l.setAccessible(true);
        StringBuilder mine = new StringBuilder();
        for (Object o : (List<?>) l.get(store)) {
            JsonObject e = (JsonObject) o;
            // Only entries for this user count, so feedback left in the store by other tests is
            // ignored.
            if (id.equals(e.get("patientId").getAsString())) mine.append(e.get("feedback").getAsString()).append(';');
        }
        assertEquals("血氧页面很好用;", mine.toString());

        SettingActivity s = start(SettingActivity.class, new Intent());
        click(s, R.id.lin_about);
        AboutUs about = next(s, AboutUs.class);
        click(about, R.id.lin_tip);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The about notice dialog shows the app_notice string as its message.
        assertEquals(about.getString(R.string.app_notice),
                ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }
}
