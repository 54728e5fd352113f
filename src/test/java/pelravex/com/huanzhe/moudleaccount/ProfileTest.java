/*
 * Robolectric tests for the user's own profile, the contacts list and another user's profile.
 * ownProfile registers and logs in a complete user and opens UserCurrentProfileActivity for that
 * account. It returns only once the screen shows the server's phone number. Edits and family
 * members are checked against the server's API or against what the next screen loads.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.netease.nim.uikit.NimUIKit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserCurrentProfileActivity;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserOtherProfileActivity;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Contacts, and own and other users' profiles. */
public class ProfileTest extends AppTestBase {
    /** A complete user, logged in; answers the own profile screen once it shows the server's data. */
    private static UserCurrentProfileActivity ownProfile() throws Exception {
        String phone = newPhone();
        register(phone, "pw123456", true);
        // login returns the account id, which the screen takes as its "account" extra.
        String id = login(phone, "pw123456");
        UserCurrentProfileActivity p = start(UserCurrentProfileActivity.class, new Intent().putExtra("account", id));
        // The phone appears only after the server's profile has loaded, so later clicks act on
        // loaded data.
        waitFor(() -> phone.equals(text(p, R.id.user_phone)));
        return p;
    }

    @Test
    public void ownProfileSavesAnEditedHeight() throws Exception {
        UserCurrentProfileActivity p = ownProfile();
        // The height row opens an AlertDialog whose view is the EditText for the new value.
        click(p, R.id.rl_high);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("172");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "172".equals(text(p, R.id.user_high)));
        // Reading the height back from the server shows it was saved, not only displayed.
        assertEquals("172", post("/phms/acc/patient/info/token", NimUIKit.token)
                .getAsJsonObject("data").get("height").getAsString());
    }

    @Test
    public void contactsListFamilyMemberWhoseProfileOpens() throws Exception {
        UserCurrentProfileActivity p = ownProfile();
        // Adds a family member through the API with sex "1", which the other profile shows as 女.
        post("/phms/acc/patient/create", NimUIKit.token, "name", "李四", "sex", "1");
        click(p, R.id.rl_doc_do);
        MyCntacts c = next(p, MyCntacts.class);
        ListView lv = c.findViewById(R.id.lv_contacts);
        waitFor(() -> lv.getAdapter() != null);
        // The list shows only the added member, by name, and not the user who owns it.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("李四", lv.getAdapter().getItem(0));

        lv.performItemClick(null, 0, 0);
        UserOtherProfileActivity other = next(c, UserOtherProfileActivity.class);
        waitFor(() -> "李四".equals(text(other, R.id.user_nickname)));
        assertEquals("性别：女\n", text(other, R.id.tx_user_info));
    }
}
