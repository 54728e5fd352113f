/*
 * A Robolectric test of the COPD survey's entry screen and its three parts. The parts are a
 * two-screen questionnaire, an MMRC choice and a six-minute walk distance. Each part saves into
 * the same type-6 questionnaire record, whose id EntryCopd keeps in its static id_data. The entry
 * screen shows each part as done after a resume. The server's list is checked for a single record
 * holding all three answers, and another user's entry screen is checked to show nothing done. A
 * second test shows that an MMRC save refused by the server leaves the screen open with the
 * server's message.
 */
package pelravex.com.huanzhe.moudlecopd;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The COPD survey's three parts saved into one type-6 record, and their completion. */
public class CopdSurveyTest extends AppTestBase {
    @Test
    public void surveyPartsSavedAndShownDone() throws Exception {
        String phone = newPhone();
        register(phone, "abc123", true);
        String id = login(phone, "abc123");
        // The controller is kept so the entry screen can be paused and resumed later to refresh
        // its statuses.
        ActivityController<EntryCopd> c = Robolectric.buildActivity(EntryCopd.class).setup();
        EntryCopd entry = c.get();
        assertEquals("未完成", text(entry, R.id.tx_st));

        click(entry, R.id.lin_st);
        STactivity st = next(entry, STactivity.class);
        // The first question's options sit inside its autolayout; child 1 is the option clicked.
        ViewGroup group = ((ViewGroup) st.findViewById(R.id.lin_content)).getChildAt(0).findViewById(R.id.autolayout);
        group.getChildAt(1).performClick();
        click(st, R.id.btn_save);
        STactivity2 st2 = next(st, STactivity2.class);
        // The second questionnaire screen counts the answers given on the first.
        assertEquals("已回答 1 题", text(st2, R.id.tx_count));
        click(st2, R.id.btn_save);
        // Saving the second screen finishes it and the first one as well.
        waitFor(st2::isFinishing);
        assertTrue(st.isFinishing());
        // The record id from the first save; the MMRC and walk saves must write into this same
        // record.
        String saved = EntryCopd.id_data;

        click(entry, R.id.lin_mmrc);
        MMRCActivity mmrc = next(entry, MMRCActivity.class);
        click(mmrc, R.id.btn_save);
        assertEquals("请您做出选择后再点击保存！", ShadowToast.getTextOfLatestToast());
        // Choosing lin3 is stored as mmrcchosed 2.
        click(mmrc, R.id.lin3);
        click(mmrc, R.id.btn_save);
        waitFor(mmrc::isFinishing);

        click(entry, R.id.lin_walk);
        SixWalk walk = next(entry, SixWalk.class);
        // The toggle hides the test section and a second click shows it again, so ed_walk can be
        // filled.
        click(walk, R.id.lin_toggle_ceshi);
        assertEquals(View.GONE, walk.findViewById(R.id.lin_ceshi).getVisibility());
        click(walk, R.id.lin_toggle_ceshi);
        type(walk, R.id.ed_walk, "420");
        click(walk, R.id.btn_save);
        waitFor(walk::isFinishing);

        // Pausing and resuming makes the entry screen reload and show each part's status.
        c.pause().resume();
        assertEquals("已完成", text(entry, R.id.tx_st));
        assertEquals("已完成", text(entry, R.id.tx_mmrc));
        assertEquals("已完成", text(entry, R.id.tx_walk));
        JsonArray all = post("/phms/sys/qtn/list", NimUIKit.token, "patientId", id, "type", "6").getAsJsonArray("data");
        // One record only, with the id saved first, so the later parts updated it rather than
        // creating new ones.
        assertEquals(1, all.size());
        assertEquals(saved, all.get(0).getAsJsonObject().get("id").getAsString());
        String content = all.get(0).getAsJsonObject().get("content").getAsString();
        // The content JSON must hold the MMRC choice, the walk distance and the questionnaire
        // answer.
        assertTrue(content, content.contains("\"mmrcchosed\":2") && content.contains("\"ed_walk\":\"420\"")
                && content.contains("\"1\":{\"1\":1}"));

        // After a different user logs in, a new entry screen must show the parts as not done, so
        // no state carries over from the first user.
        String other = newPhone();
        register(other, "abc123", true);
        login(other, "abc123");
        EntryCopd second = Robolectric.buildActivity(EntryCopd.class).setup().get();
        assertEquals("未完成", text(second, R.id.tx_st));
        assertEquals("未完成", text(second, R.id.tx_mmrc));
    }

    @Test
    public void mmrcSaveRefusedShowsServerMessage() throws Exception {
        String phone = newPhone();
        register(phone, "abc123", true);
        login(phone, "abc123");
        // Overwrites the cached token after login so the server refuses the save.
        MyPreferenceManager.getInstance().setStringCache("KEY_TOKEN", "expired");
        MMRCActivity mmrc = Robolectric.buildActivity(MMRCActivity.class).setup().get();
        click(mmrc, R.id.lin2);
        click(mmrc, R.id.btn_save);
        waitForToast("登录已失效，请重新登录");
        // A refused save shows the server's message and keeps the screen open.
        assertFalse(mmrc.isFinishing());
    }
}
