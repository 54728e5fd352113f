/*
 * Drives the family-doctor screens against the test server. The signed test gives a fresh patient
 * one of two seeded ID numbers so the server finds a team, then walks from the team screen to its
 * members, the package screen and the rating form. It checks that a CloseEvent refreshes the
 * team's evaluation count and list. Other tests use a closed port to show the evaluations link
 * waits for team info, and show that an unsigned patient gets no sign section. close undoes the
 * per-test state.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhezhongmu.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A signed patient's team, doctors, evaluations, package and rating; an unsigned patient's package screen. */
public class FamilyDoctorTest extends AppTestBase {
    /**
     * Kept in a field so close can destroy it even when a test fails midway.
     */
    private ActivityController<FamilyDoctorActivity> teamScreen;
    /**
     * Set by loginSigned; close uses them to move the patient off the signed ID number.
     */
    private String signedPhone, signedId, signedToken;

    @After
    public void close() throws Exception {
        if (teamScreen != null) teamScreen.destroy();
        // The new number ends in the phone's last four digits: newPhone gives 11 characters, so
        // "13900000005".substring(7) is "0005". Each patient thus gets a different number, which
        // leaves the signed one free.
        if (signedId != null) // frees the signed ID number for the other tests
            post("/phms/acc/patient/update", signedToken, "id", signedId, "idcard", "11010319900101" + signedPhone.substring(7));
    }

    @Test
    public void signedPatientSeesTeamPackageAndRates() throws Exception {
        String me = loginSigned();
        String teamId = post("/phms/acc/sign/team/exist-sign-team-by-patientid", NimUIKit.token, "patientId", me)
                .getAsJsonObject("data").get("teamId").getAsString();
        // teamId is the one the server links to this patient, so the screen loads the signed team.
        teamScreen = Robolectric.buildActivity(FamilyDoctorActivity.class, new Intent().putExtra("teamId", teamId)).setup();
        FamilyDoctorActivity team = teamScreen.get();
        waitFor(() -> "东华门家庭医生团队".equals(text(team, R.id.tv_name)));
        assertEquals(View.VISIBLE, team.findViewById(R.id.lin_evaluate).getVisibility());
        String count = text(team, R.id.tv_evaluate_num), score = text(team, R.id.tv_evaluate_score);
        // The label is text followed by the count in brackets, as the later assertion spells out,
        // so stripping non-digits leaves the count.
        int n = Integer.parseInt(count.replaceAll("\\D", ""));
        // The score label and the rating bar must agree within 0.01.
        assertEquals(Float.parseFloat(score), ((RatingBar) team.findViewById(R.id.rating_evaluate)).getRating(), 0.01f);

        click(team, R.id.rl_teamnum);
        // list waits until the adapter holds exactly three rows before row 0 is read.
        ListView docs = list(next(team, FamilyDocTeamMemberActivity.class), R.id.member_list, 3);
        assertEquals("王建国", row(docs, 0, R.id.name));

        // Built step by step instead of setup(), so the looper can be stepped before visible() and
        // the screen caught between its sign section showing and the package arriving.
        ActivityController<MyFamilyDoc_package> pkgScreen = Robolectric.buildActivity(MyFamilyDoc_package.class,
                new Intent().putExtra("username", me)).create().start().postCreate(null).resume();
        MyFamilyDoc_package pkg = pkgScreen.get();
        View sign = pkg.findViewById(R.id.lin_sign);
        // Runs main-looper tasks one at a time for up to 10 seconds and stops as soon as lin_sign
        // is visible, so later tasks such as the package answer stay queued.
        for (long end = System.currentTimeMillis() + 10000; sign.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; )
            if (!shadowOf(getMainLooper()).isIdle()) shadowOf(getMainLooper()).runOneTask(); else Thread.sleep(5);
        click(pkg, R.id.btn_score); // as soon as the sign section shows, before the package has arrived
        // Pressing rate before the package has arrived must start nothing.
        assertNull(shadowOf(pkg).getNextStartedActivity());
        pkgScreen.visible();
        waitFor(() -> "基础健康服务包".equals(text(pkg, R.id.tx_package)));
        assertEquals("120元 20元 王建国", text(pkg, R.id.tx_all_pay) + " " + text(pkg, R.id.tx_self_pay) + " " + text(pkg, R.id.tx_docname));
        assertEquals("健康体检", row(list(pkg, R.id.package_list, 3), 0, android.R.id.text1));
        click(pkg, R.id.btn_score);
        JudgeDoc judge = next(pkg, JudgeDoc.class);
        type(judge, R.id.ed_judge, "随访很及时");
        click(judge, R.id.btn_submit);
        // Submitting without a rating only shows the toast and keeps the form open.
        waitForToast("请选择评分");
        assertFalse(judge.isFinishing());
        ((RatingBar) judge.findViewById(R.id.ratingbar)).setRating(1f);
        click(judge, R.id.btn_submit);
        // A rated submit finishes the form.
        waitFor(judge::isFinishing);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());

        // The team screen, still alive in teamScreen, should reload after this event; the wait
        // fails if the count label never changes.
        EventBus.getDefault().post(new CloseEvent(8));
        waitFor(() -> !count.equals(text(team, R.id.tv_evaluate_num)));
        assertEquals("满意度评价 (" + (n + 1) + ")", text(team, R.id.tv_evaluate_num));
        // The rating of 1 must move the shown average away from its old value.
        assertNotEquals(score, text(team, R.id.tv_evaluate_score));
        click(team, R.id.tv_evaluate_see);
        // The list must hold n + 1 entries with this test's text in row 0, so the newest comes
        // first.
        ListView evals = list(next(team, EvaluateListActivity.class), R.id.evaluate_list, n + 1);
        assertEquals("随访很及时", row(evals, 0, android.R.id.text2));
    }

    @Test
    public void evaluationLinkWaitsForTeamInfo() throws Exception {
        // withoutServer points BaseUrl at a port that was just closed, so every request fails.
        withoutServer(() -> {
            teamScreen = Robolectric.buildActivity(FamilyDoctorActivity.class, new Intent().putExtra("teamId", "t1")).setup();
            FamilyDoctorActivity team = teamScreen.get();
            // The progress dialog closing marks the failed request; with no team info loaded, the
            // click must start nothing.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the team info request failed
            click(team, R.id.tv_evaluate_see);
            assertNull(shadowOf(team).getNextStartedActivity());
        });
    }

    @Test
    public void unsignedPatientGetsNoPackage() throws Exception {
        String phone = newPhone();
        register(phone, "abc123", true);
        String me = login(phone, "abc123");
        MyFamilyDoc_package pkg = start(MyFamilyDoc_package.class, new Intent().putExtra("username", me));
        waitForToast("您还没有签约家庭医生");
        // Without a signed team the relation text still fills in, but the sign section stays
        // hidden.
        waitFor(() -> text(pkg, R.id.tx_user_releation).equals("(户主)"));
        assertEquals(View.GONE, pkg.findViewById(R.id.lin_sign).getVisibility());
    }

    /** Registers and logs in a patient whose ID number the clinic has signed (one of the two seeded numbers still free). */
    private String loginSigned() throws Exception {
        signedPhone = newPhone();
        signedId = register(signedPhone, "abc123", true);
        // This token is only for set-up calls; the app gets its own through login below.
        signedToken = post("/phms/auth/token", null, "username", signedPhone, "password", "abc123")
                .getAsJsonObject("data").get("token").getAsString();
        // A success value of "0" means the number was taken; otherwise another patient holds the
        // first seeded number, so the second is tried.
        if (!"0".equals(post("/phms/acc/patient/update", signedToken, "id", signedId, "idcard", "110101199003071233").get("success").getAsString()))
            post("/phms/acc/patient/update", signedToken, "id", signedId, "idcard", "110105198506124561");
        return login(signedPhone, "abc123");
    }

    private static ListView list(android.app.Activity a, int id, int n) throws Exception {
        ListView lv = a.findViewById(id);
        // Polls until the adapter exists and holds exactly n rows; any other count times out after
        // 10 seconds.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == n);
        return lv;
    }

    private static String row(ListView lv, int pos, int id) {
        // getView with a null convertView inflates a fresh row, so the text comes from the
        // adapter's data, not from a row already on screen.
        return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
    }
}
