/*
 * Caches the child views of one row by id, so later binds skip findViewById. The holder attaches
 * itself to the row through the view tag.
 */
package pelravex.com.huanzhe.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one row view and the child views already looked up in it.
 */
public class BaseViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public BaseViewHolder(View convertView) {
        this.convertView = convertView;
        // CommonAdapter reads this tag back when the list recycles the row.
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = convertView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (V) v;
    }
}
