/*
 * Adapts a list to a ListView with one row layout. A new row gets a BaseViewHolder; a recycled row
 * gets its holder back from the view tag. Subclasses fill the row in init.
 */
package pelravex.com.huanzhe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter that inflates one row layout and hands each row to init().
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view came from this adapter, so its tag holds the holder set in
        // BaseViewHolder's constructor.
        BaseViewHolder holder = convertView == null
                ? new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false))
                : (BaseViewHolder) convertView.getTag();
        // init runs on every bind, new or recycled, so it has to set every child it uses, or the
        // previous row's values stay.
        init(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void init(BaseViewHolder holder, T item, int position);
}
