/*
 * Runs once per process before any activity and sets up the shared services in order. The base URL
 * is set first, because requests and file addresses are built from it.
 */
package pelravex.com.huanzhe;

import android.app.Application;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.ApiService;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.custom.MyUserInfoProvider;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import pelravex.com.huanzhezhongmu.R;

/**
 * The application: points the app at the server named by the base_url resource and starts the
 * preferences, HTTP client, image loader and NIM kit.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SystemConfig.BaseUrl = getString(R.string.base_url);
        // File addresses share the base URL, so a server path such as "/phms/sys/file/def_boy.png"
        // resolves against the same host.
        ApiService.fileurl = SystemConfig.BaseUrl;
        MyPreferenceManager.init(this);
        // Gives requests made through MyOkHttpUtils a 10-second connect timeout and a 20-second
        // read timeout.
        MyOkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build());
        // ImageLoader must be initialised before MyUserInfoCache can display any avatar.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        DemoCache.setContext(this);
        // The NIM kit starts last, with a user info provider built on this application.
        NimUIKit.init(this, new MyUserInfoProvider(this));
    }
}
