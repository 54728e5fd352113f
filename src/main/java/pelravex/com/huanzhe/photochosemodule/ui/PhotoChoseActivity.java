/*
 * Runs the album picker: it clears earlier picks, sets the inherited title and back handling, and
 * listens on EventBus for PhotoEvent. When event 2 arrives with a pick, the newest path goes into
 * the result intent before the base class handles the event.
 */
package pelravex.com.huanzhe.photochosemodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import de.greenrobot.event.EventBus;
import pelravex.com.huanzhe.photochosemodule.PhotoHelper;
import pelravex.com.huanzhe.photochosemodule.event.PhotoEvent;
import pelravex.com.huanzhezhongmu.R;

/**
 * The app's album picker: albums, then one album's photos; returns the picked photo's file path
 * as the "path" extra.
 */
public class PhotoChoseActivity extends PhotoBaseActivity {
    private EaseTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so that a path left over from an earlier picker session
        // cannot become this result.
        PhotoHelper.photos.clear();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_chose);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(title);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // Registered last, once titleBar exists, because onEvent writes to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onEvent(PhotoEvent event) {
        if (event.EventType == 2 && !PhotoHelper.photos.isEmpty()) {
            setResult(RESULT_OK, new Intent().putExtra("path", PhotoHelper.photos.get(PhotoHelper.photos.size() - 1)));
        }
        titleBar.setTitle(title);
        super.onEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
