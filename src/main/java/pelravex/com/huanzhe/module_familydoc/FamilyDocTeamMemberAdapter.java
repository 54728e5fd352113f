/*
 * Fills rows with family-doctor team members, one row per element of the list passed to the
 * constructor. getView reuses a recycled row when the list view offers one and finds its cached
 * ViewHolder through the view tag. Otherwise it inflates the row layout and binds a new holder to
 * it. The adapter reads the caller's list directly without copying, so changes to that list appear
 * only when the list view next asks for rows.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;

import java.util.List;

import pelravex.com.huanzhe.module_familydoc.bean.FamilyDocTeamMember;
import pelravex.com.huanzhezhongmu.R;

public class FamilyDocTeamMemberAdapter extends BaseAdapter {

   private Context mContext;
    /**
     * Shared with the caller. Its size is the row count and each index is a row position.
     */
    private List<FamilyDocTeamMember.DataBean> mList;

    public FamilyDocTeamMemberAdapter(Context context, List<FamilyDocTeamMember.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so layout attributes that need a parent are not
            // applied to its root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_familydoc_team_member, null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the tag so that a recycled row can skip the view lookups in
            // the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the exact string "1" shows the leader badge. Any other value, including null, hides
        // it with GONE, so a recycled row never keeps the badge of a former leader.
        if (TextUtils.equals(mList.get(position).teamLeader, "1"))
            holder.tx_isleader.setVisibility(View.VISIBLE);
        else
            holder.tx_isleader.setVisibility(View.GONE);
        holder.tx_name.setText(mList.get(position).name);
        MyUserInfoCache.getInstance().setUserAvatarTemp(mContext, mList.get(position).avatar,holder.avatar);
        holder.tx_title.setText(mList.get(position).title);
        // A null or empty country shows the org name alone. Otherwise the country is appended in
        // brackets, e.g. org "A" and country "B" give "A【B】".
        if(TextUtils.isEmpty(mList.get(position).country))
            holder.tx_doc_org.setText(mList.get(position).orgName);
        else
            holder.tx_doc_org.setText(mList.get(position).orgName+"【"+mList.get(position).country+"】");
        holder.tx_department.setText(mList.get(position).department);
        return convertView;
    }

    /**
     * Holds the row's views, looked up once when the row is inflated. ButterKnife.bind fills these
     * fields through the matching binding class.
     */
    class ViewHolder {
        @BindView(R.id.avatar)
        RoundedImageView avatar;
        @BindView(R.id.name)
        TextView tx_name;//姓名
        @BindView(R.id.tx_isleader)
        TextView tx_isleader;//是否是队长
        @BindView(R.id.tx_doc_org)
        TextView tx_doc_org;//所属单位
        @BindView(R.id.title)
        TextView tx_title;//职称
        @BindView(R.id.tx_department)
        TextView tx_department;//所属科室


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
