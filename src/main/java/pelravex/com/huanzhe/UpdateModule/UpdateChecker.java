/*
 * Posts "model=android" to the version endpoint. On a reply with type "0", it compares the
 * server's versionName with the installed one part by part. The same request serves two modes. The
 * silent mode only posts this object on EventBus when the server version is newer. The dialog mode
 * shows toasts for errors and results, plus a dialog that passes the download address to
 * ACTION_VIEW. In both modes, a reply that cannot be read is only printed to the log.
 */
package pelravex.com.huanzhe.UpdateModule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;

/**
 * Asks the server for the latest app version (/API/V2/getVersion) and compares it with this app's
 * versionName. It is also the EventBus event that tells a newer version exists.
 */
public class UpdateChecker {
    /**
     * Used for the toasts, the dialog and reading the installed version. An AlertDialog needs an
     * activity context to show.
     */
    private Context mContext;

    public UpdateChecker(Context context) {
        mContext = context;
    }

    /** Posts this checker on EventBus when the server has a newer version. */
    public void checkIsNew() {
        check(false);
    }

    /** Tells the user the app is the latest, or offers the newer version. */
    public void checkForDialog() {
        check(true);
    }

    private void check(final boolean dialog) {
        OkHttpUtils.post().url(SystemConfig.BaseUrl + "/API/V2/getVersion").addParams("model", "android")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Silent checks stay quiet on a network failure.
                if (dialog) {
                    Toast.makeText(mContext, "检查更新失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Any type other than "0" means the server gave no version. Its msg is shown
                    // only in dialog mode.
                    if (!"0".equals(json.getString("type"))) {
                        if (dialog) {
                            Toast.makeText(mContext, json.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    JSONObject data = json.getJSONObject("info");
                    String version = data.getString("versionName");
                    String url = data.getString("downloadUrl");
                    // A relative download path such as "/apk/app.apk" becomes BaseUrl + path. An
                    // address starting with "http" is kept as it is.
                    final String link = url.startsWith("http") ? url : SystemConfig.BaseUrl + url;
                    String current = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
                    // Only a strictly higher server version counts as new. An equal or lower one
                    // means the app is current.
                    boolean isNew = compare(version, current) > 0;
                    if (!dialog) {
                        if (isNew) {
                            // Subscribers receive the checker itself, so they can call
                            // checkForDialog on it.
                            EventBus.getDefault().post(UpdateChecker.this);
                        }
                    } else if (isNew) {
                        new AlertDialog.Builder(mContext).setTitle("发现新版本 V " + version)
                                .setMessage(data.optString("updateContent"))
                                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int which) {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                                    }
                                })
                                .setNegativeButton("以后再说", null).show();
                    } else {
                        Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Compares dotted version numbers part by part ("1.10" > "1.9"). */
    static int compare(String a, String b) {
        // The pattern escapes the dot, so the split happens on a literal ".".
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so "1.2" equals "1.2.0". Example: "1.10" against "1.9"
            // gives 10 - 9 = 1 at index 1. A part that is not a number throws
            // NumberFormatException, which the try in check catches.
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
