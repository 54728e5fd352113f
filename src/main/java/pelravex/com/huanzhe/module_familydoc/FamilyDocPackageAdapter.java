/*
 * Shows each PackageItem of a signed package in Android's two-line list row, name on top and
 * content below, reusing recycled rows.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pelravex.com.huanzhe.base.MyBaseAdapter;
import pelravex.com.huanzhe.module_familydoc.bean.MyContractBean;

/**
 * The service items of a signed package: name and content per row.
 */
public class FamilyDocPackageAdapter extends MyBaseAdapter<MyContractBean.PackageItem> {
    public FamilyDocPackageAdapter(Context context, List<MyContractBean.PackageItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when no recycled row is given; a recycled row is simply refilled with this
        // position's item. Passing parent with false takes layout params from the parent without
        // attaching the row.
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mList.get(position).getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(mList.get(position).getContent());
        return convertView;
    }
}
