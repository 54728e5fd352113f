/*
 * Robolectric tests that start MainActivity, switch its bottom tabs through shown(), and check the
 * article and video lists, the video pull-to-refresh, and the my tab's entries, QR code and family
 * doctor check. Each test stores KEY_FIRST_LOGIN as "1" through HomeTabTest.pref before any screen
 * is started. It then waits on asynchronous work with waitFor and waitForToast. Patient names and
 * ids come from server responses read with post and register rather than fixed values. frame()
 * turns the QR bitmap shown on the my tab into a camera buffer that CaptureActivity decodes.
 */
package pelravex.com.huanzhe.tabs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.netease.nim.uikit.NimUIKit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.dialog.BarcodeDialog;
import pelravex.com.huanzhe.modelzxing.activity.CaptureActivity;
import pelravex.com.huanzhe.module_familydoc.MyFamilyDoc_package;
import pelravex.com.huanzhe.moudledoctor.DocTaskAllActivity;
import pelravex.com.huanzhe.moudleaccount.IdCardLoginActivity;
import pelravex.com.huanzhe.moudledoctor.FamilySignedActivity;
import pelravex.com.huanzhe.moudledoctor.MyDeviceActivity;
import pelravex.com.huanzhe.moudleknowledge.KnowledgeActivity;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserCurrentProfileActivity;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserOtherProfileActivity;
import pelravex.com.huanzhe.setting.SettingActivity;
import pelravex.com.huanzhe.tabs.bean.ArtListBean;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static pelravex.com.huanzhe.tabs.HomeTabTest.PASS;
import static pelravex.com.huanzhe.tabs.HomeTabTest.pref;
import static pelravex.com.huanzhe.tabs.HomeTabTest.started;

/** Knowledge tabs (articles, videos) and the my tab. */
public class KnowledgeMyTabTest extends AppTestBase {
    /**
     * Checks the tab's radio button, runs queued main-looper tasks so any fragment change posted
     * by the check has happened, and returns the first fragment that is not hidden. The result is
     * only right if the activity hides every other tab's fragment, and an AssertionError means
     * none is visible.
     */
    static Fragment shown(MainActivity main, int tab) {
        ((RadioButton) main.findViewById(tab)).setChecked(true);
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        throw new AssertionError("no tab shown");
    }

    @Test
    public void knowledgeTabsPageToTheEndAndOpenItem() throws Exception {
        pref("KEY_FIRST_LOGIN", "1");
        MainActivity main = start(MainActivity.class, new Intent());
        for (int tab : new int[]{R.id.tab_article, R.id.tab_video}) {
            KnowledgeFragment f = (KnowledgeFragment) shown(main, tab);
            ListView list = f.getView().findViewById(R.id.list_view);
            // The first page must hold 15 records. The scroll below then asks for a second page
            // that holds the one remaining record, making 16 in all.
            waitFor(() -> f.adapter != null && f.adapter.getCount() == 15);
            AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
            scroll.onScroll(list, 1, 15, 16); // footer row showing
            // With first=1 and 15 visible rows out of 16, the last visible index is 1 + 15 - 1 =
            // 15 = 16 - 1, the footer. Settling to idle in that state is what the test uses to ask
            // for the next page.
            scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // Success means exactly one more record arrived and the adapter reports no further
            // pages; only then is the footer text the all-loaded message.
            waitFor(() -> f.adapter.getCount() == 16 && !f.adapter.isHasMore());
            assertEquals("所有数据加载完毕", f.loadtx.getText().toString());

            // Index 15 is the 16th record, the one fetched by the second page. It is read before
            // the click so its title can be compared with the opened screen.
            ArtListBean.Data.Record last = (ArtListBean.Data.Record) f.adapter.getItem(15);
            list.performItemClick(null, 15, 0);
            KnowledgeActivity k = next(main, KnowledgeActivity.class);
            assertEquals(last.title, text(k, R.id.tx_kno_title));
            assertEquals(tab == R.id.tab_article ? "a1" : "v1", last.id); // the oldest of 16, newest first
        }
    }

    @Test
    public void videoRefreshWithoutServerEndsWithMessage() throws Exception {
        pref("KEY_FIRST_LOGIN", "1");
        MainActivity main = start(MainActivity.class, new Intent());
        KnowledgeFragment f = (KnowledgeFragment) shown(main, R.id.tab_video);
        // The pull header closes no sooner than its minimum loading time, so the clock moves on while waiting.
        Callable<Boolean> headerClosed = () -> {
            // Each poll advances the looper clock by 100 ms before reading the state, so repeated
            // polls add up to the header's minimum loading time even though no real time passes.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return !f.ptrFrame.isRefreshing();
        };
        // The first load must finish and its header close before the test's own refresh starts, or
        // the later check could see the first load's header instead.
        waitFor(() -> f.adapter != null && headerClosed.call());
        // With no server the refresh is expected to fail and to show the server-error toast.
        withoutServer(() -> {
            f.ptrFrame.autoRefresh();
            waitForToast("服务器异常！");
        });
        // A closed header after the failure shows the pull header is not left refreshing when the
        // request fails.
        waitFor(headerClosed);
    }

    @Test
    public void myTabNameEntriesQrCodeAndFamilyDoctorCheck() throws Exception {
        String phone = newPhone();
        String id = register(phone, PASS, true);
        pref("KEY_FIRST_LOGIN", "1");
        MainActivity main = HomeTabTest.home(phone).get();
        shown(main, R.id.tab_my);
        // The expected name is read back by patient id with this account's token rather than
        // hard-coded.
        String name = post("/phms/acc/patient/info/id", HomeTabTest.token(phone), "id", id)
                .getAsJsonObject("data").get("name").getAsString();
        waitFor(() -> text(main, R.id.tx_name).equals(name));

        // entries and screens are parallel arrays: clicking entries[i] must start screens[i], for
        // example lin_home opens FamilySignedActivity, so reordering one needs the same change in
        // the other.
        int[] entries = {R.id.lin_scan_setting, R.id.lin_doc_task, R.id.lin_home, R.id.lin_my_device,
                R.id.lin_person, R.id.lin_familydoc};
        Class<?>[] screens = {SettingActivity.class, DocTaskAllActivity.class, FamilySignedActivity.class,
                MyDeviceActivity.class, UserCurrentProfileActivity.class, MyFamilyDoc_package.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            started(main, screens[i]);
        }

        // My QR code, read by the scanner of the same tab, opens this account's profile.
        click(main, R.id.lin_scan_code);
        // The QR dialog is the latest dialog Robolectric recorded. The first child of its content
        // view is the ImageView that holds the code bitmap.
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof BarcodeDialog && qr.isShowing());
        Bitmap image = ((BitmapDrawable) ((ImageView) ((ViewGroup) qr.findViewById(android.R.id.content)).getChildAt(0))
                .getDrawable()).getBitmap();
        click(main, R.id.lin_scan_find);
        CaptureActivity scan = next(main, CaptureActivity.class);
        // The bitmap goes into a synthetic preview frame that is handed straight to the scanner's
        // preview callback, so decoding runs without a real camera. Camera.open() returns
        // Robolectric's shadow camera here.
        scan.onPreviewFrame(frame(image), Camera.open());
        // The decoded code must carry the registered id, which the scanner passes to the
        // other-user profile in the account extra.
        assertEquals(id, started(scan, UserOtherProfileActivity.class).getStringExtra("account"));

        // This freshly registered account has no family doctor contract, so the entry must only
        // show the not-signed toast.
        click(main, R.id.lin_jiayi);
        waitForToast("抱歉，您还没有进行家庭医生签约");
    }

    @Test
    public void familyDoctorCheckFollowsTheActiveMember() throws Exception {
        pref("KEY_FIRST_LOGIN", "1");
        android.app.Activity login = start(IdCardLoginActivity.class, new Intent());
        type(login, R.id.ed_idcard_num, "110105198506124561"); // the seeded patient, signed to the team
        type(login, R.id.ed_idcard_pass, PASS);
        click(login, R.id.btn_idcard_login);
        MainActivity main = nextWhenStarted(login, MainActivity.class);
        // Creates a new family member under the logged-in patient, using the token that NimUIKit
        // holds after login; the new member's id is read from data.id.
        String member = post("/phms/acc/patient/create", NimUIKit.token, "name", "王五", "sex", "1")
                .getAsJsonObject("data").get("id").getAsString();
        pref("KEY_CHAT_ID", member); // the member chosen on the family screen, not signed
        // The logged-in patient is signed, but the check is expected to follow the member stored
        // in KEY_CHAT_ID, so the not-signed toast must appear.
        shown(main, R.id.tab_my);
        click(main, R.id.lin_jiayi);
        waitForToast("抱歉，您还没有进行家庭医生签约");
    }

    /** A 640x480 NV21 camera frame whose luminance shows the image on white. */
    static byte[] frame(Bitmap image) {
        // NV21 holds a full-resolution Y plane of 640 * 480 = 307200 bytes followed by interleaved
        // VU at quarter resolution, so the buffer is 307200 * 3 / 2 = 460800 bytes. The chroma
        // bytes stay 0, and only the Y plane carries the picture.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // Only the Y plane is set to white (255), which leaves a white border around the code.
        java.util.Arrays.fill(frame, 0, 640 * 480, (byte) 255);
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                frame[(y + 20) * 640 + x + 20] = (byte) (image.getPixel(x, y) & 0xff);
        return frame;
    }
}
