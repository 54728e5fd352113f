package pelravex.com.huanzhe.module_familydoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pelravex.com.huanzhe.module_familydoc.bean.MyContractBean;

/**
 * The service items of a signed package: name and content per row.
 */
public class FamilyDocPackageAdapter extends BaseAdapter {
    private Context context;
    private List<MyContractBean.PackageItem> list;

    public FamilyDocPackageAdapter(Context context, List<MyContractBean.PackageItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(list.get(position).getContent());
        return convertView;
    }
}
