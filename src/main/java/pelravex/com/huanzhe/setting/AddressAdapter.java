/*
 * List adapter for res_user_address.InfoBean items. CommonAdapter calls init for each row, and
 * this adapter only writes the item's name into tv_city_name.
 */
package pelravex.com.huanzhe.setting;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import pelravex.com.huanzhe.adapter.BaseViewHolder;
import pelravex.com.huanzhe.adapter.CommonAdapter;
import pelravex.com.huanzhe.response.res_user_address;
import pelravex.com.huanzhezhongmu.R;

public class AddressAdapter extends CommonAdapter<res_user_address.InfoBean> {

    public AddressAdapter(Context mContext, List<res_user_address.InfoBean> list, int layoutId) {
        super(mContext, list, layoutId);
    }

    @Override
    public void init(BaseViewHolder baseViewHolder,res_user_address.InfoBean infoBean, int position) {

        // The view is fetched from the row's BaseViewHolder, which the layout passed to the
        // constructor must provide.
        TextView tv_city_name = baseViewHolder.getView(R.id.tv_city_name);
        tv_city_name.setText(infoBean.getName());
    }
}
