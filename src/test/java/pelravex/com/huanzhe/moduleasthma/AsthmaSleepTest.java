/*
 * Checks the asthma and sleep questionnaires end to end. Each server-backed test logs in a fresh
 * patient through loginNew, drives the form activities and reads results from the screens or,
 * through saved, from the server. The sleep test first moves the patient onto a signed ID number
 * so the app learns the team's doctors. It then checks one IM message per doctor and the history
 * entry, and in finally gives back a unique unsigned number. Two more tests cover the refusal
 * toast for a bad token and SleepTestResult's score bands.
 */
package pelravex.com.huanzhe.moduleasthma;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.modulepinggu.PingguHis;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asthma test and diary; sleep test and its score bands; sleep history. */
public class AsthmaSleepTest extends AppTestBase {
    /** ID numbers the server's seed signs to a family-doctor team. */
    private static final String[] SIGNED = {"110101199003071233", "110105198506124561"};
    /**
     * Set by loginNew; phone is reused for the token and the reset ID number, id for server
     * queries.
     */
    private String phone, id;

    private void loginNew() throws Exception {
        phone = newPhone();
        register(phone, "abc123", true);
        id = login(phone, "abc123");
    }

    /**
     * Answers the data array of saved questionnaires of the given type for this patient; the
     * asthma test reads type "2".
     */
    private JsonArray saved(String type) throws Exception {
        return post("/phms/sys/qtn/list", NimUIKit.token, "patientId", id, "type", type).getAsJsonArray("data");
    }

    @Test
    public void asthmaTestScoresAndSaves() throws Exception {
        loginNew();
        AsthmaTest t = start(AsthmaTest.class, new Intent());
        ViewGroup content = t.findViewById(R.id.lin_content);
        // Children alternate between question and RadioGroup, the first group at index 1, so
        // stepping by 2 visits each group once; the fifth button of every group should total 25.
        for (int i = 1; i < content.getChildCount(); i += 2)
            ((RadioGroup) content.getChildAt(i)).getChildAt(4).performClick();
        click(t, R.id.btn_submit);
        AsthmaTestResult r = next(t, AsthmaTestResult.class);
        assertEquals("25", text(r, R.id.tx_asthma_score));
        assertEquals("完全控制", text(r, R.id.tx_asthma_des));
        waitForToast("保存成功");
        // Row 0 must be this save, as the patient is new.
        assertTrue(saved("2").get(0).getAsJsonObject().get("content").getAsString().contains("完全控制"));
    }

    @Test
    public void asthmaDiaryListsEntries() throws Exception {
        loginNew();
        AsthmaDaily d = start(AsthmaDaily.class, new Intent());
        click(d, R.id.btn_save);
        // The empty peak-flow check shows its toast at once, since click already idled the looper.
        assertEquals("请填写峰流速值！", ShadowToast.getTextOfLatestToast());
        type(d, R.id.ed_pef, "350");
        type(d, R.id.ed_symptom, "夜间咳嗽");
        click(d, R.id.btn_save);
        ListView list = d.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        String row = String.valueOf(list.getAdapter().getItem(0));
        assertTrue(row, row.contains("峰流速 350 L/min\n夜间咳嗽"));
        // After a successful save the peak-flow field is expected to be cleared.
        assertEquals("", text(d, R.id.ed_pef));
    }

    @Test
    public void sleepTestSavedSentToDoctorsAndInHistory() throws Exception {
        loginNew();
        String token = post("/phms/auth/token", null, "username", phone, "password", "abc123").getAsJsonObject("data").get("token").getAsString();
        String card = null;
        // Tries the seeded numbers in order and keeps the first one the server accepts with
        // success "0".
        for (String c : SIGNED)
            if (card == null && "0".equals(post("/phms/acc/patient/update", token, "id", id, "idcard", c).get("success").getAsString()))
                card = c;
        assertNotNull("no free signed ID number", card);
        try {
            // Starting MainActivity should fill SystemConfig.getDocs with the team's doctors; the
            // wait holds until account "d2001" is among them.
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> SystemConfig.getDocs().contains("d2001"));
            // Copied so the later checks use the doctor list as it stood before the test.
            List<String> docs = new ArrayList<>(SystemConfig.getDocs());
            // Messages already sent are counted so that only this test's are checked below.
            int before = NIMClient.getService(MsgService.class).getSentMessages().size();

            SleepTest t = start(SleepTest.class, new Intent());
            click(t, R.id.btn_next);
            assertEquals("请选择一项！", ShadowToast.getTextOfLatestToast());
            // Eight questions, each answered with lin3 then next; the expected score of 16 is 8 ×
            // 2, as the messages below also state.
            for (int i = 0; i < 8; i++) {
                click(t, R.id.lin3);
                click(t, R.id.btn_next);
            }
            SleepTestResult r = next(t, SleepTestResult.class);
            assertEquals("中度", text(r, R.id.tx_asthma_des));
            waitForToast("保存成功");
            List<IMMessage> sent = NIMClient.getService(MsgService.class).getSentMessages();
            // Exactly one message per doctor, each addressed to a listed doctor.
            assertEquals(before + docs.size(), sent.size());
            for (IMMessage m : sent.subList(before, sent.size())) {
                assertTrue(docs.contains(m.getSessionId()));
                assertTrue(m.getContent().contains("得分16\n判断结果为：中度"));
            }

            PingguHis his = start(PingguHis.class, new Intent().putExtra("type", PingguHis.SLEEPTYPE));
            ListView list = his.findViewById(R.id.listview);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
            assertEquals("16 分", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tx_pinggu_score)).getText().toString());
            // Clicking row 0 must reopen SleepTestResult in history mode with the saved score.
            list.performItemClick(null, 0, 0);
            Intent open = shadowOf(his).getNextStartedActivity();
            assertEquals(SleepTestResult.class.getName(), open.getComponent().getClassName());
            assertEquals(16, open.getIntExtra("score", 0));
            assertTrue(open.getBooleanExtra("his", false));
        } finally {
            // Runs even after a failed assertion, giving the patient a unique unsigned number from
            // the phone's last four digits so the signed one is free for other tests.
            post("/phms/acc/patient/update", token, "id", id, "idcard", "11010119900101" + phone.substring(7));
        }
    }

    @Test
    public void sleepSaveRefusedShowsServerMessage() throws Exception {
        loginNew();
        // Overwrites the cached token after login, so the save that SleepTestResult makes is
        // refused and the server's message shows as a toast.
        MyPreferenceManager.getInstance().setStringCache("KEY_TOKEN", "expired");
        start(SleepTestResult.class, new Intent().putExtra("score", 16));
        waitForToast("登录已失效，请重新登录");
    }

    @Test
    public void sleepScoreBands() {
        // Each pair sits on both sides of a band edge: 9/10, 13/14 and 19/20.
        int[] scores = {9, 10, 13, 14, 19, 20};
        String[] bands = {"正常", "轻度", "轻度", "中度", "中度", "重度"};
        for (int i = 0; i < scores.length; i++) {
            SleepTestResult r = start(SleepTestResult.class, new Intent().putExtra("score", scores[i]).putExtra("his", true));
            assertEquals(scores[i] + "", text(r, R.id.tx_asthma_score));
            assertEquals("score " + scores[i], bands[i], text(r, R.id.tx_asthma_des));
        }
    }
}
