/*
 * Tests the home tab after login. It covers the header, slider and three menu tiles, menu editing,
 * the menu cache fallback, the last-measurement card with its history, today's medication list,
 * the phone-binding dialog on a first ID-card login, the prompt to complete the profile, and both
 * constructors of the prompt dialog. Tests set KEY_FIRST_LOGIN to 1 to skip the first-login
 * dialogs or empty it to see them, and they reset the iou7713 menu cache around the menu tests.
 * Server state is seeded and checked through post, using a token from token.
 */
package pelravex.com.huanzhe.tabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.modulehomemenu.MenuEditActivityOld;
import pelravex.com.huanzhe.modulepinggu.BloodHistory;
import pelravex.com.huanzhe.modulepinggu.HealthPinggu;
import pelravex.com.huanzhe.moudleaccount.BaseInfoActivity;
import pelravex.com.huanzhe.moudleaccount.IdCardLoginActivity;
import pelravex.com.huanzhe.moudledoctor.Askpage;
import pelravex.com.huanzhe.widget.MyDialog;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab after a login, and the home menu cache rule. */
public class HomeTabTest extends AppTestBase {
    /**
     * Password every user registers and logs in with.
     */
    static final String PASS = "123456";

    /**
     * Writes the app's string cache, which holds the menu and first-login keys.
     */
    static void pref(String key, String value) {
        MyPreferenceManager.getInstance().setStringCache(key, value);
    }

    static String pref(String key) {
        return MyPreferenceManager.getInstance().getStringCache(key);
    }

    /** Logs the registered phone in through the login screen, then opens the main screen it starts. */
    static ActivityController<MainActivity> home(String phone) throws Exception {
        // The id returned by login is not needed here. The main screen is built with the flag
        // extra set to 2 and taken through setup.
        login(phone, PASS);
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", "2")).setup();
    }

    /**
     * Fetches a fresh token from the server for the phone, for server calls made beside the UI.
     */
    static String token(String phone) throws Exception {
        return post("/phms/auth/token", null, "username", phone, "password", PASS)
                .getAsJsonObject("data").get("token").getAsString();
    }

    static Intent started(Activity a, Class<?> type) {
        // Takes the next started intent and checks that it targets the given class, then returns
        // it so its extras can be checked.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void homeHeaderMenuTilesAndMenuEdit() throws Exception {
        String phone = newPhone();
        register(phone, PASS, true);
        // An empty menu cache gives the default tiles checked below.
        pref("iou7713", "");
        pref("KEY_FIRST_LOGIN", "1");
        ActivityController<MainActivity> c = home(phone);
        MainActivity main = c.get();
        assertEquals("宜嘉中牟", text(main, R.id.account_number));
        assertEquals("Hannibal", ((SliderLayout) main.findViewById(R.id.slider)).getCurrentSlider().getDescription());
        assertEquals("健康评估", text(main, R.id.tx_menu_name1));
        assertEquals("健康监测", text(main, R.id.tx_menu_name2));
        assertEquals("用药提醒", text(main, R.id.tx_menu_name3));
        click(main, R.id.lin_menu1);
        next(main, HealthPinggu.class);

        click(main, R.id.tx_health_guanli);
        MenuEditActivityOld edit = next(main, MenuEditActivityOld.class);
        ListView list = edit.findViewById(R.id.list_menu);
        list.clearChoices();
        list.setItemChecked(6, true); // 健康咨询 (14)
        list.setItemChecked(7, true); // 用药咨询 (15)
        list.setItemChecked(8, true); // 意见反馈
        // The right-hand button saves the checked items as the new menu and closes the editor.
        click(edit, R.id.right_layout);
        assertTrue(edit.isFinishing());

        // Resuming the main screen reloads the tiles from the saved menu.
        c.pause().resume();
        assertEquals("健康咨询", text(main, R.id.tx_menu_name1));
        assertEquals("用药咨询", text(main, R.id.tx_menu_name2));
        assertEquals("意见反馈", text(main, R.id.tx_menu_name3));
        click(main, R.id.lin_menu1);
        // Both consult tiles open the same screen, told apart by type 1 and type 2.
        assertEquals(1, started(main, Askpage.class).getIntExtra("type", 0));
        click(main, R.id.lin_menu2);
        assertEquals(2, started(main, Askpage.class).getIntExtra("type", 0));
        // Empties the menu cache again, as at the start of the test.
        pref("iou7713", "");
    }

    /** Rule: a cached menu of fewer than three items falls back to the defaults, which are cached again. */
    @Test
    public void shortMenuCacheFallsBackToDefaults() throws Exception {
        pref("KEY_FIRST_LOGIN", "1");
        // Only two cached items, fewer than three.
        pref("iou7713", "[{\"menu_id\":5},{\"menu_id\":4}]");
        MainActivity main = start(MainActivity.class, new Intent());
        assertEquals("健康评估", text(main, R.id.tx_menu_name1));
        assertEquals("用药提醒", text(main, R.id.tx_menu_name3));
        // The defaults are written back to the cache, starting with menu id 1.
        assertTrue(pref("iou7713").startsWith("[{\"menu_id\":1,"));
    }

    @Test
    public void lastMeasurementCardAndHistory() throws Exception {
        String phone = newPhone();
        String id = register(phone, PASS, true);
        // A single oxygen reading of 93 with heart rate 80 is seeded on the server before login.
        post("/phms/det/bo/add", token(phone), "patientId", id, "oxygen", "93", "heartRate", "80",
                "meaTime", "2024-03-05 08:30:00");
        pref("KEY_FIRST_LOGIN", "1");
        MainActivity main = home(phone).get();
        waitFor(() -> text(main, R.id.tx_celiang_xiangmu).equals("血氧"));
        assertEquals("03/05/08:30", text(main, R.id.tx_celiang_date));
        assertEquals("93 %", text(main, R.id.tx_celiang_zhi1));
        TextView verdict = main.findViewById(R.id.tx_celiang_jieguo);
        // An oxygen value of 93 gets this verdict, in the color checked next.
        assertEquals("轻度缺氧", verdict.getText().toString());
        assertEquals(Color.parseColor("#F5A623"), verdict.getCurrentTextColor());

        click(main, R.id.lin_last_mer);
        BloodHistory his = next(main, BloodHistory.class);
        ListView rows = his.findViewById(R.id.list_history);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // The history row text holds the oxygen and heart-rate values, two spaces apart.
        assertTrue(String.valueOf(rows.getAdapter().getItem(0)).contains("93 %  80 bpm"));
        click(main, R.id.lin_health_jiance);
        // The lin_health_jiance entry opens the same history screen with index 0.
        assertEquals(0, started(main, BloodHistory.class).getIntExtra("index", -1));
    }

    @Test
    public void todayMedicationMarkedDone() throws Exception {
        String phone = newPhone();
        String id = register(phone, PASS, true);
        String token = token(phone);
        post("/phms/med/addPrescription", token, "patientId", id, "medicineName", "阿司匹林",
                "dosage", "1", "unit", "片", "times", "08:00");
        pref("KEY_FIRST_LOGIN", "1");
        ActivityController<MainActivity> c = home(phone);
        MainActivity main = c.get();
        ListView list = main.findViewById(R.id.list_today_yao);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        ListAdapter first = list.getAdapter();
        View row = first.getView(0, null, list);
        assertEquals("阿司匹林  1片", ((TextView) row.findViewById(R.id.tx_presc_name)).getText().toString());
        assertEquals("完成", ((TextView) row.findViewById(R.id.tx_presc_done)).getText().toString());
        row.findViewById(R.id.tx_presc_done).performClick();
        // Marking the task done replaces the adapter, so the wait compares against the first
        // adapter.
        waitFor(() -> list.getAdapter() != first);
        View done = list.getAdapter().getView(0, null, list);
        assertEquals("已完成", ((TextView) done.findViewById(R.id.tx_presc_done)).getText().toString());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The server records today's task with status 1.
        assertEquals("1", post("/phms/med/getPrescriptionUserByToday", token, "patientId", id, "date", today)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString());

        // The tab was opened the day before (the app stayed open past midnight): a resume shows today's tasks.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragmentNew) ((HomeFragmentNew) f).curDate = new Date(System.currentTimeMillis() - 86400000L);
        // Setting curDate back 86400000 ms, one day, makes the resume see a date change and load a
        // new adapter, which still holds the single task.
        ListAdapter shown = list.getAdapter();
        c.pause().resume();
        waitFor(() -> list.getAdapter() != shown);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void firstLoginBindsPhoneWithSmsCode() throws Exception {
        pref("KEY_FIRST_LOGIN", "");
        Activity login = start(IdCardLoginActivity.class, new Intent());
        type(login, R.id.ed_idcard_num, "110105198506124561"); // the patient the clinic registered without a phone
        type(login, R.id.ed_idcard_pass, PASS);
        click(login, R.id.btn_idcard_login);
        // The empty first-login flag makes the main screen show the phone-binding dialog.
        nextWhenStarted(login, MainActivity.class);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String phone = newPhone();
        ((TextView) d.findViewById(R.id.phone_num)).setText(phone);
        d.findViewById(R.id.get_yan).performClick();
        TextView getCode = d.findViewById(R.id.get_yan);
        // The code button disables itself and counts down once the code is sent.
        waitFor(() -> !getCode.isEnabled() && getCode.getText().toString().endsWith("秒后点击重发"));
        ((TextView) d.findViewById(R.id.yan_zheng_ma)).setText(smsCode(phone));
        d.findViewById(R.id.bang_ding_sure).performClick();
        waitFor(() -> !d.isShowing());
        // The server now holds the bound phone for this token.
        assertEquals(phone, post("/phms/acc/patient/info/token", NimUIKit.token)
                .getAsJsonObject("data").get("phone").getAsString());
        assertNull(smsCode(phone)); // the server checked the code that came with the phone, and used it up
    }

    @Test
    public void incompleteProfilePromptOpensBaseInfo() throws Exception {
        String phone = newPhone();
        register(phone, PASS, true);
        pref("KEY_FIRST_LOGIN", "");
        MainActivity main = home(phone).get();
        Dialog d = ShadowDialog.getLatestDialog();
        // With the first-login flag empty, the main screen shows this prompt.
        assertEquals("为确保医患数据准确记录，请完善您的个人信息",
                ((TextView) d.findViewById(R.id.dialog_content)).getText().toString());
        d.findViewById(R.id.dialog_yes).performClick();
        // Confirming opens the profile screen with isHome set to true.
        assertTrue(started(main, BaseInfoActivity.class).getBooleanExtra("isHome", false));
        // Restores the flag value the other tests set.
        pref("KEY_FIRST_LOGIN", "1");
    }

    @Test
    public void promptDialogShowsWithoutTheme() {
        pref("KEY_FIRST_LOGIN", "1");
        MainActivity main = start(MainActivity.class, new Intent());
        // Both constructors, the plain one and the one taking a boolean and null, must show the
        // message in dialog_content.
        for (MyDialog d : new MyDialog[]{new MyDialog(main), new MyDialog(main, true, null)}) {
            d.setMessage("为确保医患数据准确记录，请完善您的个人信息");
            d.show();
            assertEquals("为确保医患数据准确记录，请完善您的个人信息",
                    ((TextView) d.findViewById(R.id.dialog_content)).getText().toString());
        }
    }
}
