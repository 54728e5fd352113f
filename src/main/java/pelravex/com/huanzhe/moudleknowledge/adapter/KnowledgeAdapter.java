/*
 * Keeps a growing list of records, shown as title and date, and tracks which page to request next
 * and whether another page may exist. refresh either replaces the list (loadmore false) or appends
 * to it, and updates page and hasMore each time. Callers read getPage for the next request and
 * isHasMore to decide whether to ask at all.
 */
package pelravex.com.huanzhe.moudleknowledge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pelravex.com.huanzhe.base.MyBaseAdapter;
import pelravex.com.huanzhe.tabs.bean.ArtListBean;

/**
 * Paged list of articles or videos (title and date). A page shorter than the page size is the
 * last one; getPage is the next page to ask for.
 */
public class KnowledgeAdapter extends MyBaseAdapter<ArtListBean.Data.Record> {
    private final int pageSize;
    /**
     * Starts at 2 because the constructor's list is treated as page 1.
     */
    private int page = 2;
    private boolean hasMore;

    public KnowledgeAdapter(Context context, List<ArtListBean.Data.Record> list, int pageSize) {
        // The list is copied, so the clear and addAll calls in refresh never change the caller's
        // list.
        super(context, new ArrayList<>(list));
        this.pageSize = pageSize;
        // With pageSize 10, a first page of 10 items sets hasMore true; 7 items set it false.
        hasMore = list.size() >= pageSize;
    }

    public int getPage() {
        return page;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * A reload sets page to 1 and the increment makes it 2. A load-more with page 3 makes it 4.
     * hasMore comes only from the size of this batch.
     */
    public void refresh(List<ArtListBean.Data.Record> list, boolean loadmore) {
        if (!loadmore) {
            mList.clear();
            page = 1;
        }
        mList.addAll(list);
        page++;
        hasMore = list.size() >= pageSize;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Uses the platform's two-line row: text1 holds the title and text2 holds the date.
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ArtListBean.Data.Record record = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(record.title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(record.createTime);
        return convertView;
    }
}
