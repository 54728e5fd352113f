/*
 * Shows one album's images in a three-column grid. newInstance stores the bucket id in the
 * arguments, and onCreateView loads that bucket's file paths newest first and sizes each cell from
 * PhotoHelper.screenwidth. A tap records the path in the shared PhotoHelper.photos list and posts
 * PhotoEvent 2 on the default EventBus. Preview shows the last recorded path in a dialog.
 */
package pelravex.com.huanzhe.photochosemodule.ui;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import pelravex.com.huanzhe.photochosemodule.PhotoHelper;
import pelravex.com.huanzhe.photochosemodule.event.PhotoEvent;

/**
 * The photos of one album in a grid, newest first; tapping one picks it (PhotoEvent 2).
 */
public class Fragment_Photos extends Fragment {
    private final List<String> paths = new ArrayList<>();

    public static Fragment_Photos newInstance(String album_id, String fold) {
        Fragment_Photos f = new Fragment_Photos();
        Bundle args = new Bundle();
        args.putString("album_id", album_id);
        args.putString("fold", fold);
        f.setArguments(args);
        return f;
    }

    /** Shows the picked photo full size. */
    public void Preview() {
        // Nothing has been picked yet, so there is no photo to show.
        if (PhotoHelper.photos.isEmpty()) return;
        ImageView iv = new ImageView(getContext());
        ImageLoader.getInstance().displayImage("file://" + PhotoHelper.photos.get(PhotoHelper.photos.size() - 1), iv);
        Dialog d = new Dialog(getContext());
        d.setContentView(iv);
        d.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadPhotos(getArguments().getString("album_id"));
        // Square cells a third of the screen wide; for example, 1080 px gives 360 px. screenwidth
        // must be set beforehand, because 0 yields zero-size cells.
        final int side = PhotoHelper.screenwidth / 3;
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        // The layout resource 0 is never inflated, because getView builds or reuses a plain
        // ImageView itself.
        grid.setAdapter(new ArrayAdapter<String>(getContext(), 0, paths) {
            @Override
            public View getView(int position, View v, ViewGroup parent) {
                ImageView iv = v == null ? new ImageView(getContext()) : (ImageView) v;
                iv.setLayoutParams(new AbsListView.LayoutParams(side, side));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage("file://" + paths.get(position), iv);
                return iv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the list free of duplicates; the event is posted even when the path was
                // already there.
                if (!PhotoHelper.photos.contains(paths.get(position))) PhotoHelper.photos.add(paths.get(position));
                EventBus.getDefault().post(new PhotoEvent(2));
            }
        });
        return grid;
    }

    private void loadPhotos(String albumId) {
        paths.clear();
        // The album id goes in as the selection argument for BUCKET_ID, and a null cursor leaves
        // the grid empty.
        Cursor c = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + "=?",
                new String[]{albumId}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (c == null) return;
        while (c.moveToNext()) paths.add(c.getString(0));
        c.close();
    }
}
