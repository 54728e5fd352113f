/*
 * Hosts ContactListFragment in R.id.root, with arguments chosen from the launch intent. Launch
 * without a user sets forchose, which takes priority over everything else. Launch with a user
 * passes it as touser, and a user that is empty or missing becomes an empty touser. The screen
 * listens on EventBus, finishes on a CloseEvent of type 3, and unregisters in onDestroy.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.nim_chat.bridge_custom.forbase.ContactListFragment;
import pelravex.com.huanzhezhongmu.R;

public class MyCntacts extends MyBaseActivity {
    public static void Launch(Activity from) {
        Intent intent = new Intent(from, MyCntacts.class);
        intent.putExtra("forchose", true);
        from.startActivity(intent);

    }

    public static void Launch(Activity from, String touser) {
        Intent intent = new Intent(from, MyCntacts.class);
        intent.putExtra("touser", touser);
        from.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycontacts);
        EventBus.getDefault().register(this);
        String username = getIntent().getStringExtra("touser");
        Bundle bundle = new Bundle();
        Fragment fragment =  new ContactListFragment();
        // All three branches add the same fragment and differ only in the argument, e.g.
        // Launch(from, "x") produces touser "x" and no forchose key.
        if (getIntent().getBooleanExtra("forchose",false)) {
            bundle.putBoolean("forchose",true);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
        }   else if (TextUtils.isEmpty(username)) {
            bundle.putString("touser", "");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
        } else {
            bundle.putString("touser", username);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.root, fragment).commit();
        }
    }

    public void onEvent(CloseEvent event) {

        // Only type 3 closes this screen, whereas LoginActivityMy closes on any non-zero type, so
        // a type 3 event closes both screens when both are registered.
        if (event.type == 3) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
