/*
 * Hosts four tab fragments in one container. Switching hides the current fragment and shows the
 * chosen one, or adds it the first time, so each fragment is created once and then kept. The
 * activity registers on EventBus in onCreate, unregisters in onDestroy, and finishes on a
 * CloseEvent of type 4. logout is static so any context can end the session and open the login
 * screen on a fresh task.
 */
package pelravex.com.huanzhe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import de.greenrobot.event.EventBus;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.moudleaccount.LoginActivityMy;
import pelravex.com.huanzhe.tabs.HomeFragmentNew;
import pelravex.com.huanzhe.tabs.KnowledgeFragment;
import pelravex.com.huanzhe.tabs.MyFragment;
import pelravex.com.huanzhezhongmu.R;

/**
 * Main screen: the home, articles, videos and my tabs under a bottom tab bar. Loads the family
 * members and doctors at start; closes on the CloseEvent(4) that logout posts.
 */
public class MainActivity extends MyBaseActivity {
    /**
     * The order matches the tabs array and the fragment choice in showTab: index 0 is home, 1 and
     * 2 are knowledge lists, 3 is my.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_article, R.id.tab_video, R.id.tab_my};
    private final Fragment[] tabs = new Fragment[4];
    /**
     * Stays -1 until the first tab is shown, so the first showTab has nothing to hide.
     */
    private int current = -1;

    public static void Launch(Activity from, String flag) {
        from.startActivity(new Intent(from, MainActivity.class).putExtra("flag", flag));
    }

    /** Ends the NIM login, clears the session token and returns to the login screen. */
    public static void logout(Context context, boolean isKickOut) {
        NIMClient.getService(AuthService.class).logout();
        MyPreferenceManager.getInstance().setStringCache("KEY_TOKEN", "");
        // Clears the in-memory token as well as the stored one.
        NimUIKit.token = null;
        DemoCache.setAccount(null);
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK removes every screen
        // behind the login screen, this one included.
        context.startActivity(new Intent(context, LoginActivityMy.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        // false: the lists fill the cache without telling observers.
        MyUserInfoCache.getInstance().getAllFriendsFromServer(false);
        RadioGroup bar = findViewById(R.id.tab_bar);
        bar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) showTab(i);
                }
            }
        });
        // Checking a tab after the listener is set fires onCheckedChanged, which shows the home
        // tab. Without this line the container would start empty.
        bar.check(R.id.tab_home);
    }

    private void showTab(int index) {
        if (index == current) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) ft.hide(tabs[current]);
        if (tabs[index] == null) {
            // Indexes 1 and 2 become KnowledgeFragment 0 and 1; for example, the video tab (index
            // 2) gets newInstance(1).
            tabs[index] = index == 0 ? new HomeFragmentNew()
                    : index == 3 ? new MyFragment() : KnowledgeFragment.newInstance(index - 1);
            ft.add(R.id.main_content, tabs[index]);
        } else {
            ft.show(tabs[index]);
        }
        ft.commit();
        current = index;
    }

    /**
     * EventBus calls this for each posted CloseEvent while the activity is registered. Other types
     * are ignored.
     */
    public void onEvent(CloseEvent event) {
        if (event.type == 4) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
