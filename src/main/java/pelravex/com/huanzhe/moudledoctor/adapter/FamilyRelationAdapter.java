package pelravex.com.huanzhe.moudledoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pelravex.com.huanzhe.moudledoctor.bean.AddRelation;
import pelravex.com.huanzhezhongmu.R;

/**
 * Family relation choices; the selected row shows its tick (famile_relation_choose).
 */
public class FamilyRelationAdapter extends BaseAdapter {
    private Context context;
    private List<AddRelation> list;
    private int selected = -1;

    public FamilyRelationAdapter(Context context, List<AddRelation> list) {
        this.context = context;
        this.list = list;
    }

    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_family_relation, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tx_relation)).setText(list.get(position).getData());
        convertView.findViewById(R.id.famile_relation_choose).setVisibility(position == selected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
