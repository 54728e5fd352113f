/*
 * Opens a dialog holding one text field, titled with the account's alias or with the account
 * itself when the alias is empty. Pressing send hands the trimmed text to SystemConfig.sentMessage
 * and shows a toast, while cancel just closes the dialog.
 */
package pelravex.com.huanzhe.nim_chat.session;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;

import pelravex.com.huanzhe.SystemConfig;

/**
 * A one-to-one session with a user: a box to write a message that NIM sends to them.
 */
public class SessionHelper {
    public static void startP2PSession(final Context context, final String account) {
        // Final so the click listener can read its text after the dialog is shown.
        final EditText input = new EditText(context);
        String name = MyUserInfoCache.getInstance().getAlias(account);
        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(name) ? account : name)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString().trim();
                        // Blank or whitespace-only input sends nothing and shows no toast; for
                        // example, "  hi " is sent as "hi".
                        if (TextUtils.isEmpty(text)) return;
                        SystemConfig.sentMessage(account, text);
                        Toast.makeText(context, "已发送", Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }
}
