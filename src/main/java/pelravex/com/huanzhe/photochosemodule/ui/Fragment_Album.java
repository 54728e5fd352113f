/*
 * Lists the device's image albums. loadAlbums reads every external image row, newest first, from
 * MediaStore and groups the rows by bucket id. onCreateView shows each group as "name(count)" with
 * its cover. A tap passes the bucket id and name to the host activity's GoAldum.
 */
package pelravex.com.huanzhe.photochosemodule.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pelravex.com.huanzhezhongmu.R;

/**
 * The device's picture albums (MediaStore buckets), newest first; tapping one opens its photos.
 */
public class Fragment_Album extends Fragment {
    /** Per album: bucket id, name, cover path, count. */
    private final List<String[]> albums = new ArrayList<>();

    /**
     * Number of albums found by the last load: 0 before onCreateView has run or when the query
     * returned no cursor.
     */
    public int size() {
        return albums.size();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reloads each time the view is created; the list is cleared first, so coming back to the
        // fragment does not duplicate albums.
        loadAlbums();
        ListView list = new ListView(getContext());
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return albums.size();
            }

            @Override
            public Object getItem(int position) {
                return albums.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View v, ViewGroup parent) {
                // Reuses the recycled row when the list offers one and inflates item_album only
                // otherwise.
                if (v == null) v = LayoutInflater.from(getContext()).inflate(R.layout.item_album, parent, false);
                String[] a = albums.get(position);
                ((TextView) v.findViewById(R.id.album_name)).setText(a[1] + "(" + a[3] + ")");
                ImageLoader.getInstance().displayImage("file://" + a[2], (ImageView) v.findViewById(R.id.album_cover));
                return v;
            }
        });
        // The host must be a PhotoBaseActivity, or the cast throws on tap; index 0 is the bucket
        // id and index 1 the album name.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((PhotoBaseActivity) getActivity()).GoAldum(albums.get(position)[0], albums.get(position)[1]);
            }
        });
        return list;
    }

    private void loadAlbums() {
        albums.clear();
        Map<String, String[]> byId = new LinkedHashMap<>();
        Cursor c = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (c == null) return;
        // Rows come newest first and LinkedHashMap keeps insertion order, so each album's cover is
        // its newest photo and albums are ordered by it. For example, rows A, B, A give A with
        // count "2" and the first A's path as cover, then B with "1".
        while (c.moveToNext()) {
            String[] a = byId.get(c.getString(0));
            if (a == null) byId.put(c.getString(0), new String[]{c.getString(0), c.getString(1), c.getString(2), "1"});
            else a[3] = String.valueOf(Integer.parseInt(a[3]) + 1);
        }
        c.close();
        albums.addAll(byId.values());
    }
}
