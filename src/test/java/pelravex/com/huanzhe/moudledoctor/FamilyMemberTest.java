/*
 * Drives the family screens through Robolectric against the test server. The tests cover adding
 * members, switching the active account to a member and back, changing a member's relation,
 * deleting a member, and the form checks of the add screen. Each test first logs in a fresh
 * account, and its id lands in me, which the server queries use as the family id. Every screen is
 * opened through open, which records its controller so closeAll can tear them all down after each
 * test. Shared helpers wait for list adapters, render rows off-screen and tap items the way a user
 * would.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Family members: add (typed ID, OCR stand-in), switch, change relation, delete; refusals of the form and for the main account. */
public class FamilyMemberTest extends AppTestBase {
    /**
     * Counter behind idcard. It is static and only grows, so each generated number differs from
     * the earlier ones in the same run.
     */
    private static int ids;
    /**
     * Controllers of every screen opened by open, kept so closeAll can destroy them after the
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Account id returned by login in loginNew. It is used as fid in server queries and compared
     * with the KEY_CHAT_ID pref.
     */
    private String me;

    @After
    public void closeAll() {
        // Takes each controller through pause, stop and destroy, in the order the screens were
        // opened.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void addsMembersByTypedIdAndByOcr() throws Exception {
        loginNew();
        FamilySignedActivity fam = open(FamilySignedActivity.class, null);
        // A fresh account's family list holds one row, the account itself.
        ListView lv = rows(fam, 1);
        assertEquals("户主", row(lv, 0, R.id.tx_member_relation));
        assertEquals("添加成员", text(fam, R.id.right_text));

        Intent addIntent = openAdd(fam);
        AddMemberActivity add = open(AddMemberActivity.class, addIntent);
        // Tapping the ID field opens a dialog for the number rather than letting the field be
        // edited directly.
        click(add, R.id.family_id_num_edit);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.ed_dialog_idcard)).setText(idcard(3));
        d.findViewById(R.id.btn_dialog_idcard).performClick();
        // Sex and birth are derived from the typed ID. idcard(3) ends in sex digit 3, which is
        // odd, so the sex reads male, and the birth digits after the six-digit prefix fill the
        // birth field.
        assertEquals("男 1985-06-12", text(add, R.id.family_sex) + " " + text(add, R.id.family_birth));
        type(add, R.id.family_name_edit, "李一");
        // Relation row 0 becomes the spouse relation that the list check below expects.
        relationAvatarSave(add, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Robolectric does not deliver activity results on its own. The add screen's result is
        // handed back to the family screen, which then reloads to two rows.
        shadowOf(fam).receiveResult(addIntent, Activity.RESULT_OK, null);
        rows(fam, 2);
        assertEquals("李一 配偶", row(lv, 1, R.id.tx_member_name) + " " + row(lv, 1, R.id.tx_member_relation));

        AddMemberActivity add2 = open(AddMemberActivity.class, openAdd(fam));
        click(add2, R.id.img_scan);
        // The scan button starts the camera screen, and its intent is taken here so that screen
        // can be opened by hand.
        Intent camIntent = shadowOf(add2).getNextStartedActivity();
        CameraActivity cam = open(CameraActivity.class, camIntent);
        String id2 = idcard(4);
        type(cam, R.id.ocr_name, "李二");
        type(cam, R.id.ocr_number, id2);
        type(cam, R.id.ocr_sex, "女");
        type(cam, R.id.ocr_birth, "19900307");
        click(cam, R.id.ocr_ok);
        // The camera's result code and intent are forwarded to the add screen, which fills the
        // form from them asynchronously; hence the wait on the name field.
        shadowOf(add2).receiveResult(camIntent, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        waitFor(() -> "李二".equals(text(add2, R.id.family_name_edit)));
        // The eight-digit birth typed on the camera screen comes back with dashes inserted.
        assertEquals(id2 + " 女 1990-03-07", text(add2, R.id.family_id_num_edit) + " " + text(add2, R.id.family_sex) + " " + text(add2, R.id.family_birth));
        // Relation row 1 is stored as the child relation that the server check below expects.
        relationAvatarSave(add2, 1);

        // Index 2 is the third family row: the account, then the member added by ID, then this
        // one.
        JsonObject m = post("/phms/acc/family/list", NimUIKit.token, "fid", me).getAsJsonArray("data").get(2).getAsJsonObject();
        // The female sex typed on the camera screen is stored as 1, and fid ties the member to the
        // logged-in account.
        assertEquals(id2 + " 1 1990-03-07 子女 " + me, m.get("idcard").getAsString() + " " + m.get("sex").getAsString() + " "
                + m.get("birthday").getAsString() + " " + m.get("familyName").getAsString() + " " + m.get("fid").getAsString());
    }

    @Test
    public void switchesToMemberAndBackChangesRelationAndDeletesWithMainAccountRefusals() throws Exception {
        // The member is created directly on the server, so the family list opens with two rows.
        String member = loginWithMember();
        FamilySignedActivity fam = open(FamilySignedActivity.class, null);
        ListView lv = rows(fam, 2);
        // Dialog showing before the long-press. The identity check below proves that pressing the
        // main account opened no new dialog.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        assertEquals("该账号为主账号不能删除！", ShadowToast.getTextOfLatestToast());
        assertTrue(shown == ShadowAlertDialog.getLatestAlertDialog());
        // Tapping the member row makes it the active account: the screen finishes and the chat id,
        // relation and name prefs take the member's values.
        tap(lv, 1);
        assertEquals("切换成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(fam.isFinishing());
        assertEquals(member + " 配偶 王五", pref("KEY_CHAT_ID") + " " + pref("KEY_RELATIONSHIP") + " " + pref("KEY_NAME"));
        fam = open(FamilySignedActivity.class, null);
        lv = rows(fam, 2);
        // While a member is active, the add button's layout is hidden and deleting is refused.
        assertEquals(View.GONE, fam.findViewById(R.id.right_layout).getVisibility());
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
        assertEquals("非主账号状态下不能执行删除操作！", ShadowToast.getTextOfLatestToast());
        tap(lv, 0);
        // Switching back through row 0 restores me as the chat id and leaves the relation and name
        // prefs empty, so the joined string is me followed by two separators.
        assertEquals(me + "||", pref("KEY_CHAT_ID") + "|" + pref("KEY_RELATIONSHIP") + "|" + pref("KEY_NAME"));

        fam = open(FamilySignedActivity.class, null);
        lv = rows(fam, 2);
        // Action-sheet entry 0 opens the relation picker inside the family screen itself.
        longPress(lv, 1, 0);
        ListView relations = fam.findViewById(R.id.famile_relation_listviewX);
        waitFor(() -> relations.getAdapter() != null); // the relation dictionary loads beside the list
        // Row 0 of the relation dictionary is refused. Row 3 is then picked and confirmed, and
        // both the list row and the server record show the new relation.
        tap(relations, 0);
        assertEquals("不能选择户主", ShadowToast.getTextOfLatestToast());
        tap(relations, 3);
        click(fam, R.id.family_sureX);
        waitForToast("修改成功");
        assertEquals("父母", row(lv, 1, R.id.tx_member_relation));
        assertEquals("父母", post("/phms/acc/patient/info/id", NimUIKit.token, "id", member)
                .getAsJsonObject("data").get("familyName").getAsString());

        // Action-sheet entry 1 asks for confirmation before deleting. The positive button deletes
        // the member on the server, and the list drops back to the account alone.
        longPress(lv, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        rows(fam, 1);
        assertEquals(1, post("/phms/acc/family/list", NimUIKit.token, "fid", me).getAsJsonArray("data").size());
    }

    @Test
    public void addMemberRefusesIncompleteForm() throws Exception {
        // The phone is registered here so the last save can reach the server's refusal for an
        // already-registered phone.
        String phone = newPhone();
        register(phone, "abc123", false);
        AddMemberActivity add = open(AddMemberActivity.class, new Intent().putExtra("user", "p0"));
        waitFor(() -> ((ListView) add.findViewById(R.id.famile_relation_listview)).getAdapter() != null);
        // Opening the add screen leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Each saveSays taps save with one more field filled. The toasts show the checks run in
        // this order: relation, ID, name, sex, avatar, phone format, then the server.
        saveSays(add, "家庭关系不能为空");
        click(add, R.id.family_relation);
        tap((ListView) add.findViewById(R.id.famile_relation_listview), 0);
        click(add, R.id.family_sure);
        saveSays(add, "身份证格式有误！");
        // A 17-character number, an 18-digit one with 13 in the month place, and an 18-character
        // one ending in Y are each refused.
        for (String bad : new String[]{"11010119900307123", "110101199013071233", "11010119900307123Y"}) {
            type(add, R.id.family_id_num_edit, bad);
            saveSays(add, "身份证格式有误！");
        }
        // A 15-digit number passes the ID check, so the next refusal concerns the name.
        type(add, R.id.family_id_num_edit, "110101900307123");
        saveSays(add, "添加成员姓名不能为空");
        type(add, R.id.family_name_edit, "李三");
        saveSays(add, "请选择用户性别！");
        click(add, R.id.family_sex);
        // Item 1 of the sex chooser is the female entry, as the next assertion shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(add, R.id.family_sex));
        saveSays(add, "请选择头像！");
        type(add, R.id.et_phone, "12345");
        saveSays(add, "请输入正确手机号！");
        // The phone registered at the start is valid in form, so the save goes to the server and
        // is refused there while the screen stays open.
        type(add, R.id.et_phone, phone);
        click(add, R.id.btn_save);
        waitForToast("该手机号已被注册");
        assertFalse(add.isFinishing());
    }

    /**
     * Registers a fresh phone, logs it in and stores the account id in me. Server calls in every
     * test depend on this running first.
     */
    private void loginNew() throws Exception {
        String phone = newPhone();
        register(phone, "abc123", true);
        me = login(phone, "abc123");
    }

    /**
     * Creates a spouse member for me through the server API, using an idcard(2) number, and
     * returns the new member's id.
     */
    private String loginWithMember() throws Exception {
        loginNew();
        return post("/phms/acc/patient/create", NimUIKit.token, "name", "王五", "sex", "1", "idcard", idcard(2),
                "birthday", "1985-06-12", "fid", me, "familyName", "配偶", "avatar", SystemConfig.def_girl)
                .getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Builds the activity with the given intent (null for none), takes it through setup, and
     * records the controller for closeAll.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Taps the add button on the family screen and returns the intent it started. The caller opens
     * that intent itself and later hands it back through receiveResult.
     */
    private static Intent openAdd(FamilySignedActivity fam) {
        click(fam, R.id.right_layout);
        return shadowOf(fam).getNextStartedActivity();
    }

    /**
     * Fills in relation and avatar on an add form and saves it. The relation at index relation is
     * confirmed, while a second pick at relation + 2 is cancelled, so the saved value shows that
     * cancel keeps the first choice. The method waits for the relation dictionary first, picks
     * avatar item 0, and then waits until the screen finishes with the success toast.
     */
    private static void relationAvatarSave(AddMemberActivity add, int relation) throws Exception {
        ListView rl = add.findViewById(R.id.famile_relation_listview);
        waitFor(() -> rl.getAdapter() != null);
        click(add, R.id.family_relation);
        tap(rl, relation);
        click(add, R.id.family_sure);
        click(add, R.id.family_relation); // another row tapped, then cancelled
        tap(rl, relation + 2);
        click(add, R.id.family_cancle);
        click(add, R.id.profile_image);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps save and checks that the latest toast is the given refusal.
     */
    private static void saveSays(AddMemberActivity add, String tip) {
        click(add, R.id.btn_save);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits until the family list's adapter holds exactly n rows, then returns the list.
     */
    private static ListView rows(Activity fam, int n) throws Exception {
        ListView lv = fam.findViewById(R.id.family_signed_listivew);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == n);
        return lv;
    }

    /**
     * Renders row pos through the adapter with no convertView and reads the TextView with the
     * given id, so the row need not be on screen.
     */
    private static String row(ListView lv, int pos, int id) {
        return ((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(id)).getText().toString();
    }

    private static void tap(ListView lv, int pos) {
        // Clicks using a freshly rendered view, and passes the position as the item id as well.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
    }

    /** Long-presses a row and picks an entry of the action sheet. */
    private static void longPress(ListView lv, int pos, int choice) {
        // Calls the listener directly with a null view. The action sheet it opens is then the
        // latest alert dialog.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, pos, pos);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
    }

    private static String pref(String key) {
        // Reads the string cache of the preference singleton, which the app updates when the
        // active account switches.
        return MyPreferenceManager.getInstance().getStringCache(key);
    }

    /** A fresh 18-digit ID number born 1985-06-12; sexDigit odd = male. */
    private static String idcard(int sexDigit) {
        // Example: a first call with sexDigit 3 gives the 14 fixed digits, then counter 01, then
        // 3, then X, which is an 18-character number.
        return String.format("32010219850612%02d%dX", ++ids, sexDigit);
    }
}
