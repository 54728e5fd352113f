/*
 * Checks the medical-record list. Records are created on the server, the list screen loads them,
 * and scrolling to the end loads more. A new record is then added through the add screen and one
 * is deleted after a confirmation dialog, with the server total checked after each change. A
 * second test points the screen at a server that answers with HTML and checks that the list gets
 * no adapter.
 */
package pelravex.com.huanzhe.sickmodule;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhezhongmu.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Medical records listed by pages of 10, added and deleted after confirmation. */
public class SickShowTest extends AppTestBase {
    /**
     * Asks the server for up to 100 of the user's records and returns the pageInfo total rather
     * than the page size.
     */
    private static int total(String id) throws Exception {
        return post("/API/V2/medicalRecordsList", null, "page", "1", "rows", "100", "username", id)
                .getAsJsonObject("pageInfo").get("total").getAsInt();
    }

    private static String shown(ListView list, int position) {
        // Renders the row off-screen and returns its content text, which ends in a newline.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tx_sick_content)).getText().toString();
    }

    @Test
    public void recordsPageAddAndDelete() throws Exception {
        String phone = newPhone();
        register(phone, "abc123", true);
        String id = login(phone, "abc123");
        for (int i = 0; i < 11; i++)
            post("/API/V2/addMedicalRecords", null, "token", NimUIKit.token, "username", id, "diagnosis", "病" + i);

        SickShowActivity s = start(SickShowActivity.class, new Intent());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300)); // the screen starts its first load after 300 ms
        ListView list = s.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 + 11 + 1);
        // Selecting the last item and then reporting an idle scroll state makes the list ask for
        // the next page.
        list.setSelection(list.getCount() - 1);
        shadowOf(getMainLooper()).idle();
        // The list offers no getter for its scroll listener, so the field is read by reflection.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE); // stops again before the answer
        // Waits for the count to grow and for OkHttp to have no running calls. The exact count
        // after idling shows the second idle state added no extra page.
        waitFor(() -> list.getAdapter().getCount() == 1 + 12 + 1 && idleHttp());
        shadowOf(getMainLooper()).idle();
        assertEquals(1 + 12 + 1, list.getAdapter().getCount());

        // Clicking item 1 opens the add screen.
        list.performItemClick(null, 1, 1);
        AddSickActivity add = next(s, AddSickActivity.class);
        type(add, R.id.ed_hospital, "市一院");
        type(add, R.id.ed_diagnosis, "支气管炎");
        click(add, R.id.btn_save);
        // After the save, the list reloads, and the new record shows in row 2.
        waitFor(() -> add.isFinishing() && list.getAdapter().getCount() == 1 + 11 + 1);
        assertEquals("支气管炎\n", shown(list, 2));
        // The server now holds 12 records.
        assertEquals(12, total(id));

        // Long-pressing row 2 asks for confirmation. After the positive button, the next record
        // moves up into row 2.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1 + 10 + 1);
        assertEquals("病10\n", shown(list, 2));
        assertEquals(11, total(id));
    }

    @Test
    public void unreadableListAnswerLeavesScreenOpen() throws Exception {
        AtomicInteger served = new AtomicInteger();
        withServer(ex -> {
            // Answers every request with status 200 but with an HTML body that the list cannot
            // parse.
            byte[] body = "<html><body>502 Bad Gateway</body></html>".getBytes("UTF-8");
            served.incrementAndGet();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        }, () -> {
            SickShowActivity s = start(SickShowActivity.class, new Intent());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            // served proves a request arrived, and waiting for no running calls lets the failed
            // parse finish before the check.
            waitFor(() -> served.get() > 0 && idleHttp());
            shadowOf(getMainLooper()).idle();
            assertNull(((ListView) s.findViewById(R.id.listview)).getAdapter());
        });
    }

    private static boolean idleHttp() {
        // True when the OkHttp dispatcher has no running calls.
        return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }
}
