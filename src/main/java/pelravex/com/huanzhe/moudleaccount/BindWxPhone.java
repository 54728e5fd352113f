package pelravex.com.huanzhe.moudleaccount;

import android.app.Activity;
import android.content.Intent;

/**
 * Binds a WeChat user (unionid, nickname, head image) to a phone: the registration screen in type 2.
 */
public class BindWxPhone extends RegistNew {
    public static void Launch(String url, String nick, String uid, Activity from) {
        from.startActivity(new Intent(from, BindWxPhone.class).putExtra("type", 2)
                .putExtra("url", url).putExtra("nick", nick).putExtra("uid", uid));
    }
}
