/*
 * Robolectric tests for completing a new user's base information and for the ID-card input dialog.
 * A user registered without a full profile logs in and lands on BaseInfoActivity. The tests fill
 * the avatar, nickname, ID card and address there, submit, and read the patient record back from
 * the server. forResult runs a child activity started for a result and hands its result back to
 * the starting screen. pick selects the last row of a list once its adapter has loaded. The Media
 * provider serves MediaStore image rows so the photo picker finds one image.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.NimUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.modulechat.ui.PatientAddressActivity;
import pelravex.com.huanzhe.photochosemodule.ui.PhotoChoseActivity;
import pelravex.com.huanzhe.setting.StrokeProvinceListActivity;
import pelravex.com.huanzhezhongmu.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Completing the base info (avatar, ID card, 5-level address) and DialogInputIdcard's rule. */
public class BaseInfoTest extends AppTestBase {
    /** A new user with an empty profile logs in; the app then opens BaseInfoActivity. */
    private static BaseInfoActivity baseInfo() throws Exception {
        // Registering with complete set to false leaves the profile empty, which is what routes
        // login to BaseInfoActivity.
        String phone = newPhone();
        register(phone, "pw123456", false);
        Activity login = start(LoginActivityMy.class, new Intent());
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_pass, "pw123456");
        click(login, R.id.btn_login);
        // The login goes through the server, so this waits until BaseInfoActivity has actually
        // been started.
        return nextWhenStarted(login, BaseInfoActivity.class);
    }

    /** Submits; once the main screen starts, answers the patient the server holds. */
    private static JsonObject submit(BaseInfoActivity a) throws Exception {
        click(a, R.id.btn_sure);
        // After a successful submit the main screen opens with flag "2", the same flag a phone
        // login gives.
        assertEquals("2", nextWhenStarted(a, MainActivity.class).getIntent().getStringExtra("flag"));
        // Reads the stored patient with the token that NimUIKit holds after login, so the
        // assertions check what the server saved, not what the screen shows.
        return post("/phms/acc/patient/info/token", NimUIKit.token).getAsJsonObject("data");
    }

    /**
     * The callback may throw so lambdas can call helpers that declare Exception.
     */
    private interface Steps<T> {
        void on(T screen) throws Exception;
    }

    /** Runs the screen a started for a result through the steps and hands its result back. */
    private static <T extends Activity> void forResult(Activity a, Class<T> type, Steps<T> steps) throws Exception {
        // Takes (and removes) the intent the screen started and checks its target, so a wrong
        // screen fails before any steps run.
        Intent req = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), req.getComponent().getClassName());
        // The child is built from the same intent, so it sees the request's extras.
        ActivityController<T> c = Robolectric.buildActivity(type, req).setup();
        steps.on(c.get());
        // The steps must leave the child finishing; only then are its result code and data final.
        assertTrue(c.get().isFinishing());
        // receiveResult delivers the child's result code and intent to the starting activity's
        // onActivityResult.
        shadowOf(a).receiveResult(req, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        c.destroy();
    }

    /** Picks the list's last row (for the address: 河北省, down to a village of 长安区). */
    private static void pick(AdapterView<?> list) throws Exception {
        // Lists fill asynchronously from the server or a provider, so this waits for at least one
        // row before choosing.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int last = list.getAdapter().getCount() - 1;
        list.performItemClick(null, last, last);
        // Runs the work the click posted to the main looper, such as starting the next level's
        // screen.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void defaultAvatarIdCardAndFiveLevelAddressReachTheServer() throws Exception {
        BaseInfoActivity a = baseInfo();
        click(a, R.id.profile_image);
        // Item 0 of the avatar dialog keeps the default avatar, which the server later reports as
        // SystemConfig.def_boy.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(a, R.id.ed_nick, "王五");
        // Appends the account minus its first character, so each newly registered user gets a
        // different ID number.
        String idcard = "3201051988061" + NimUIKit.getAccount().substring(1);
        // Tapping the ID field opens DialogInputIdcard; the number is typed and confirmed there,
        // not in the field itself.
        click(a, R.id.ed_idcard);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.ed_dialog_idcard)).setText(idcard);
        d.findViewById(R.id.btn_dialog_idcard).performClick();
        click(a, R.id.ed_address);
        forResult(a, PatientAddressActivity.class, addr -> {
            Activity level = addr;
            // The address screen opens the first list and each pick starts the next
            // StrokeProvinceListActivity, five levels in all, always taking the last row.
            for (int i = 0; i < 5; i++) {
                level = next(level, StrokeProvinceListActivity.class);
                pick(level.findViewById(R.id.lv_address));
            }
            // The address screen finishes only after the fifth pick has come back, and that
            // happens asynchronously.
            waitFor(addr::isFinishing);
        });
        String address = text(a, R.id.ed_address);
        JsonObject me = submit(a);
        assertEquals("王五", me.get("name").getAsString());
        assertEquals(idcard, me.get("idcard").getAsString());
        assertEquals(SystemConfig.def_boy, me.get("avatar").getAsString());
        assertEquals(address, me.get("address").getAsString());
        // A non-empty villageName shows that the fifth, village level reached the server too.
        assertFalse(me.get("villageName").getAsString().isEmpty());
    }

    @Test
    public void albumPhotoBecomesTheUploadedAvatar() throws Exception {
        OkHttpClient http = new OkHttpClient();
        // Downloads the server's default girl avatar so the album holds real image bytes.
        byte[] photo = http.newCall(new Request.Builder().url(SystemConfig.BaseUrl + SystemConfig.def_girl).build()).execute().body().bytes();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        Files.write(file.toPath(), photo);
        // Registers Media under the MediaStore authority so the picker's queries reach it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ContentValues v = new ContentValues();
        // The bucket id is what Media.query filters on when selection arguments are given.
        v.put(MediaStore.Images.Media.BUCKET_ID, "1");
        v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        v.put(MediaStore.Images.Media.DATA, file.getPath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);

        BaseInfoActivity a = baseInfo();
        click(a, R.id.profile_image);
        // Item 5 of the avatar dialog opens the album picker, which forResult checks is
        // PhotoChoseActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        forResult(a, PhotoChoseActivity.class, picker -> {
            FragmentManager fm = picker.getSupportFragmentManager();
            // Picks the last row in the first fragment's list, then in the second's, each an
            // AdapterView filled from the Media rows.
            pick((AdapterView<?>) fm.getFragments().get(0).getView());
            pick((AdapterView<?>) fm.getFragments().get(1).getView());
        });
        type(a, R.id.ed_nick, "赵六");
        // Typed directly into the field, without the dialog; the 13th digit differs from the other
        // test's prefix.
        type(a, R.id.ed_idcard, "3201051988062" + NimUIKit.getAccount().substring(1));
        type(a, R.id.ed_address, "地址");
        String avatar = submit(a).get("avatar").getAsString();
        // The avatar must now be a file path on the server and not the default picture.
        assertTrue(avatar, avatar.startsWith("/phms/sys/file/") && !avatar.equals(SystemConfig.def_girl));
        // The file fetched from the new avatar path must match the album photo byte for byte.
        assertArrayEquals(photo, http.newCall(new Request.Builder().url(SystemConfig.BaseUrl + avatar).build()).execute().body().bytes());
    }

    @Test
    public void idCardDialogGivesSexAndBirthOfValidNumbersOnly() {
        // A bare Activity hosts the dialog, so it is exercised without BaseInfoActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Rows with three entries are valid as number, sex and birth date; one-entry rows are
        // invalid. The 17th digit 3 (odd) gives sex "0" and 2 (even) gives "1"; 15-digit numbers
        // use the last digit and get "19" before their 6-digit date. The invalid rows have month
        // 13, 16 digits, month 13 again, or an area code starting with 0.
        String[][] cases = {{"110101199003071235", "0", "1990-03-07"}, {"11010119851224002x", "1", "1985-12-24"},
                {"110101851224004", "1", "1985-12-24"}, {"110101700101001", "0", "1970-01-01"},
                {"110101199013071235"}, {"1101011990030712"}, {"110101851324004"}, {"010101700101001"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            List<String> got = new ArrayList<>();
            // A new dialog and listener for each case keeps text and results from carrying over.
            DialogInputIdcard d = new DialogInputIdcard(host);
            d.setLisenter((sex, birth, id) -> got.addAll(Arrays.asList(sex, birth, id)));
            d.show();
            ((TextView) d.findViewById(R.id.ed_dialog_idcard)).setText(c[0]);
            d.findViewById(R.id.btn_dialog_idcard).performClick();
            boolean valid = c.length > 1;
            // A valid number calls the listener once with sex, birth and the number in that order;
            // an invalid one never calls it.
            assertEquals(c[0], valid ? Arrays.asList(c[1], c[2], c[0]) : new ArrayList<>(), got);
            // A valid number closes the dialog; an invalid one leaves it open and shows the format
            // toast.
            assertEquals(c[0], !valid, d.isShowing());
            if (!valid) assertEquals("身份证格式不正确", ShadowToast.getTextOfLatestToast());
        }
    }

    /** MediaStore's images, which Robolectric lacks: rows inserted, then queried by bucket. */
    public static class Media extends ContentProvider {
        /**
         * Rows live in memory in insertion order for as long as this provider instance exists.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            rows.add(v);
            // Returns the given URI unchanged, not a URI for the new row.
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            for (ContentValues v : rows) {
                // With selection arguments, only rows whose BUCKET_ID equals args[0] are returned;
                // without them every row is. The selection string itself is ignored.
                if (args != null && !args[0].equals(v.getAsString(MediaStore.Images.Media.BUCKET_ID))) continue;
                Object[] row = new Object[cols.length];
                // Copies each requested column from the stored values; a column that was never put
                // comes back null.
                for (int i = 0; i < cols.length; i++) row[i] = v.get(cols[i]);
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            // Nothing is deleted or updated; both report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
