/*
 * Adapts a list of medical records for a ListView that has an extra first row inviting the user to
 * add a record. Positions are shifted by one: getCount is the record count plus one, and getView
 * maps position p to record p-1. getItem, by contrast, takes a record index without the shift.
 * refresh replaces or appends a page, remove drops a record by its index, and both redraw the
 * list.
 */
package pelravex.com.huanzhe.sickmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pelravex.com.huanzhe.base.MyBaseAdapter;
import pelravex.com.huanzhe.sickmodule.bean.sickbean;
import pelravex.com.huanzhezhongmu.R;

/**
 * Medical records under one "add a record" row: row 0 is that row, row i+1 shows record i, and
 * getItem(i) gives record i (null past the end).
 */
public class SickAdapter extends MyBaseAdapter<sickbean> {

    public SickAdapter(Context context, List<sickbean> list) {
        // A null list becomes an empty ArrayList, so clear and addAll in refresh never meet null.
        super(context, list == null ? new ArrayList<sickbean>() : list);
    }

    @Override
    public int getCount() {
        return mList.size() + 1;
    }

    @Override
    public sickbean getItem(int position) {
        // Out-of-range indexes give null; for example, with 3 records getItem(3) is null. A caller
        // holding a list position must subtract one first.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    public void refresh(List<sickbean> list, boolean loadmore) {
        if (!loadmore) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : mInflater.inflate(R.layout.item_sick, parent, false);
        TextView title = v.findViewById(R.id.tx_sick_title);
        TextView date = v.findViewById(R.id.tx_sick_date);
        TextView content = v.findViewById(R.id.tx_sick_content);
        // One row layout serves both kinds of row. Date and content are hidden for row 0 and shown
        // again for records, because a recycled view may arrive in either state.
        sickbean record = position == 0 ? null : mList.get(position - 1);
        date.setVisibility(record == null ? View.GONE : View.VISIBLE);
        content.setVisibility(record == null ? View.GONE : View.VISIBLE);
        if (record == null) {
            title.setText("+ 添加病历");
        } else {
            title.setText(record.hospital + " " + record.department);
            date.setText(record.visitDate);
            content.setText(record.diagnosis + "\n" + record.content);
        }
        return v;
    }
}
