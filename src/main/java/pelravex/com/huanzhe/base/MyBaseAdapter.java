/*
 * Supplies BaseAdapter's count, item and id lookups from one list, so a subclass only has to
 * inflate and fill rows in getView using mList and mInflater.
 */
package pelravex.com.huanzhe.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of T; subclasses write getView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    /**
     * Held as passed in; a null list reads as empty in getCount.
     */
    protected List<T> mList;
    protected LayoutInflater mInflater;

    public MyBaseAdapter(Context context, List<T> list) {
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so an id stays tied to an item only while the list
        // order is unchanged.
        return position;
    }
}
