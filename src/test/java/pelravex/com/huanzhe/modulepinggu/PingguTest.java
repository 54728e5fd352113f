/*
 * Robolectric tests that drive the assessment screens: the menu's tiles, the BMI calculator and
 * its saved history, the COPD CAT questionnaire, the six-minute walk timer and the heart-age quiz.
 * Tests that save data first register and log in a fresh phone number through the AppTestBase
 * helpers. Each test then clicks and types by view id and waits for server-backed results with
 * waitFor or waitForToast. It checks the texts, toasts or started intents that follow.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.moduleasthma.AsthmaDaily;
import pelravex.com.huanzhe.moduleasthma.AsthmaTest;
import pelravex.com.huanzhe.moduleasthma.SleepTest;
import pelravex.com.huanzhe.modulehome.TestActivityMy;
import pelravex.com.huanzhe.modulehome.TestStep1ActivityMy;
import pelravex.com.huanzhe.modulehome.WalkActivityMy;
import pelravex.com.huanzhe.widget.CountDownTimerDialog;
import pelravex.com.huanzhezhongmu.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Assessment menu, BMI, COPD test and walk; heart age; history. */
public class PingguTest extends AppTestBase {
    /**
     * Registers a new phone with a complete profile and logs it in, so screens that save to the
     * server have a user.
     */
    private static void loginNew() throws Exception {
        String phone = newPhone();
        register(phone, "abc123", true);
        login(phone, "abc123");
    }

    /** Text of a view in history row i as the list shows it. */
    private static String row(ListView list, int i, int id) {
        // Asks the adapter for the row view directly with a null convertView, so the row is built
        // fresh and needs no layout or scrolling of the ListView.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void menuTilesOpenTheirScreens() {
        HealthPinggu menu = start(HealthPinggu.class, new Intent());
        // tiles and screens are parallel arrays: clicking tiles[i] must start screens[i], so a new
        // tile needs an entry at the same index in both.
        int[] tiles = {R.id.img_pinggu_bmi, R.id.img_pinggu_manzufei, R.id.img_pinggu_shuimian, R.id.img_pinggu_6fenzhong,
                R.id.img_pinggu_xinzang, R.id.img_pinggu_xiaochuan, R.id.img_pinggu_xiaochuanrizhi};
        Class<?>[] screens = {BmiActivity.class, TestStep1ActivityMy.class, SleepTest.class, WalkActivityMy.class,
                HeartTestEntry.class, AsthmaTest.class, AsthmaDaily.class};
        for (int i = 0; i < tiles.length; i++) {
            click(menu, tiles[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own click.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bmiSavedAndHistoryNewestFirstOpensIt() throws Exception {
        loginNew();
        BmiActivity bmi = start(BmiActivity.class, new Intent());
        // With both fields empty the calculation is refused with a toast before anything is
        // computed or saved.
        click(bmi, R.id.btn_calc);
        assertEquals("请输入正确的身高和体重！", ShadowToast.getTextOfLatestToast());
        type(bmi, R.id.ed_height, "170");
        type(bmi, R.id.ed_weight, "65");
        click(bmi, R.id.btn_calc);
        // 65 kg over 1.70 m squared is 65 / 2.89 = 22.49, shown to one decimal as 22.5; at 80 kg
        // it becomes 27.68, shown later as 27.7.
        assertEquals("22.5", text(bmi, R.id.tx_bmi));
        assertEquals("正常", text(bmi, R.id.tx_bmi_result));
        // Saving goes to the server, so the toast comes asynchronously and has to be waited for.
        waitForToast("保存成功");
        // Clearing the toasts keeps the second waitForToast from being satisfied by the first
        // save's message.
        ShadowToast.reset();
        type(bmi, R.id.ed_weight, "80");
        click(bmi, R.id.btn_calc);
        assertEquals("超重", text(bmi, R.id.tx_bmi_result));
        waitForToast("保存成功");

        click(bmi, R.id.right_layout);
        PingguHis his = next(bmi, PingguHis.class);
        ListView list = his.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Newest first: row 0 is the 80 kg record (27.7, overweight) and row 1 the earlier 65 kg
        // one.
        assertEquals("27.7", row(list, 0, R.id.tx_pinggu_score));
        assertEquals("超重", row(list, 0, R.id.tx_pinggu_result));
        assertEquals("正常", row(list, 1, R.id.tx_pinggu_result));
        // Clicking the older row reopens BmiActivity filled with that record's stored height,
        // weight and result.
        list.performItemClick(null, 1, 1);
        BmiActivity old = next(his, BmiActivity.class);
        assertEquals("22.5", text(old, R.id.tx_bmi));
        assertEquals("65", text(old, R.id.ed_weight));
    }

    @Test
    public void historyWithoutTypeIsRefused() {
        // Opened with no questionnaire type in the intent, the history screen refuses with a toast
        // and leaves the list without a click listener.
        PingguHis his = start(PingguHis.class, new Intent());
        assertEquals("不支持的问卷类型！", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) his.findViewById(R.id.listview)).getOnItemClickListener());
    }

    @Test
    public void copdTestGivesGroupAndSaves() throws Exception {
        loginNew();
        TestStep1ActivityMy t = start(TestStep1ActivityMy.class, new Intent());
        // Submitting with nothing answered names the first unanswered question.
        click(t, R.id.btn_submit);
        assertEquals("请回答第1题！", ShadowToast.getTextOfLatestToast());
        android.view.ViewGroup content = t.findViewById(R.id.lin_content);
        // The RadioGroups sit at odd child indices of lin_content; groups before index 17 get
        // their third option and later ones their second, and the expected score of 16 and group D
        // follow from these picks.
        for (int i = 1; i < content.getChildCount(); i += 2) {
            RadioGroup g = (RadioGroup) content.getChildAt(i);
            g.getChildAt(i < 17 ? 2 : 1).performClick();
        }
        click(t, R.id.btn_submit);
        // peekNextStartedActivity leaves the intent in place, so next() can still take it once the
        // server's answer has started the result screen.
        waitFor(() -> shadowOf(t).peekNextStartedActivity().getComponent().getClassName().equals(TestActivityMy.class.getName()));
        TestActivityMy r = next(t, TestActivityMy.class);
        assertEquals("CAT评分：16 分", text(r, R.id.tx_score));
        assertEquals("D组：症状多，风险高", text(r, R.id.tx_result));
    }

    @Test
    public void walkIsTimedForSixMinutes() {
        WalkActivityMy w = start(WalkActivityMy.class, new Intent());
        click(w, R.id.btn_start);
        Dialog d = ShadowDialog.getLatestDialog();
        // If ticks fall on whole seconds from the start, the latest came at 61 s, leaving 360 − 61
        // = 299 s, shown as 04:59; the extra half second keeps the check away from the moment the
        // label changes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(61500)); // between two ticks
        assertEquals("04:59", ((TextView) d.findViewById(R.id.btn_time)).getText().toString());
        // Five more minutes take the total past six, so the countdown has finished, dismissed its
        // dialog and written the completion text.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertFalse(d.isShowing());
        assertEquals("六分钟步行完成！请记录您的步行距离。", text(w, R.id.tx_walk_result));

        // A second run cancelled from the dialog closes it and reports the walk as stopped instead
        // of completed.
        click(w, R.id.btn_start);
        Dialog d2 = ShadowDialog.getLatestDialog();
        d2.findViewById(R.id.btn_cancel).performClick();
        assertFalse(d2.isShowing());
        assertEquals("步行已中止", text(w, R.id.tx_walk_result));
    }

    @Test
    public void timerDialogShowsWithoutTheme() {
        WalkActivityMy w = start(WalkActivityMy.class, new Intent());
        // The dialog is built from the activity context alone; setMessage after show() must update
        // the btn_time label.
        CountDownTimerDialog d = new CountDownTimerDialog(w);
        d.show();
        d.setMessage("06:00");
        assertEquals("06:00", ((TextView) d.findViewById(R.id.btn_time)).getText().toString());
    }

    @Test
    public void heartAgeFromEntry() {
        HeartTestEntry entry = start(HeartTestEntry.class, new Intent());
        click(entry, R.id.btn_test);
        HeartTest t = next(entry, HeartTest.class);
        type(t, R.id.ed_age, "50");
        // Row 2 adds 4 years and row 11 takes 5 off, so an age of 50 becomes 50 + 4 − 5 = 49.
        click(t, R.id.lin_q2);
        click(t, R.id.lin_q11);
        click(t, R.id.btn_submit);
        assertEquals("49岁", text(next(t, HeartTestResult.class), R.id.tx_result));
    }

    @Test
    public void heartAgeEachRowShiftsByItsYears() {
        HeartTest t = start(HeartTest.class, new Intent());
        // An age of only a space counts as missing: a toast appears and no result screen starts.
        type(t, R.id.ed_age, " ");
        click(t, R.id.btn_submit);
        assertEquals("请输入您的实际年龄！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(t).getNextStartedActivity());
        // years[i] is the shift that row lin_q(i+1) alone applies to the "age" extra; for example
        // row 10 is −2, so 40 becomes 38.
        int[] years = {1, 4, 4, 3, 4, 5, 2, 3, 4, -2, -5, -3, -2};
        type(t, R.id.ed_age, "40");
        for (int i = 0; i < years.length; i++) {
            // Resolves lin_q1 to lin_q13 by resource name, so the loop needs no list of R ids.
            int row = t.getResources().getIdentifier("lin_q" + (i + 1), "id", t.getPackageName());
            click(t, row);
            click(t, R.id.btn_submit);
            assertEquals("row " + (i + 1), 40 + years[i], shadowOf(t).getNextStartedActivity().getIntExtra("age", 0));
            // Clicking the row again deselects it, so every submit in the loop has exactly one row
            // selected.
            click(t, row);
        }
    }
}
