package pelravex.com.huanzhe.moudledoctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pelravex.com.huanzhe.moudledoctor.bean.FamilySignedBean;
import pelravex.com.huanzhezhongmu.R;

/**
 * Household members with their relation to the head; the active member's row is marked.
 */
public class FamilySignedAdapter extends BaseAdapter {
    private Context context;
    private List<FamilySignedBean.InfoBean> list;
    private int selected = -1;

    public FamilySignedAdapter(Context context, List<FamilySignedBean.InfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void ChangedRelation(int position, String relation) {
        list.get(position).setFamilyName(relation);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_family_signed, parent, false);
        }
        FamilySignedBean.InfoBean info = list.get(position);
        ((TextView) convertView.findViewById(R.id.tx_member_name)).setText(info.getName());
        ((TextView) convertView.findViewById(R.id.tx_member_relation)).setText(TextUtils.isEmpty(info.getFamilyName()) ? "户主" : info.getFamilyName());
        convertView.findViewById(R.id.img_member_selected).setVisibility(position == selected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
