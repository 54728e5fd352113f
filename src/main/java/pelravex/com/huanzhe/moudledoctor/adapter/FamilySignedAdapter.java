/*
 * Shows each household member's name and relation and marks one row chosen through select.
 * ChangedRelation edits a member's relation in place. Both methods redraw the list immediately, so
 * callers do not need to call notifyDataSetChanged themselves.
 */
package pelravex.com.huanzhe.moudledoctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pelravex.com.huanzhe.base.MyBaseAdapter;
import pelravex.com.huanzhe.moudledoctor.bean.FamilySignedBean;
import pelravex.com.huanzhezhongmu.R;

/**
 * Household members with their relation to the head; the active member's row is marked.
 */
public class FamilySignedAdapter extends MyBaseAdapter<FamilySignedBean.InfoBean> {
    /**
     * -1 means no member is marked; no row index equals it.
     */
    private int selected = -1;

    public FamilySignedAdapter(Context context, List<FamilySignedBean.InfoBean> list) {
        super(context, list);
    }

    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * Writes the new relation into the bean at position, so the next getView shows it; position
     * must be inside the list or get throws.
     */
    public void ChangedRelation(int position, String relation) {
        mList.get(position).setFamilyName(relation);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_family_signed, parent, false);
        }
        FamilySignedBean.InfoBean info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tx_member_name)).setText(info.getName());
        ((TextView) convertView.findViewById(R.id.tx_member_relation)).setText(TextUtils.isEmpty(info.getFamilyName()) ? "户主" : info.getFamilyName());
        // Set on every bind so a recycled row does not keep another row's mark.
        convertView.findViewById(R.id.img_member_selected).setVisibility(position == selected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
