/*
 * Shows a paged list of article records in a pull-to-refresh ListView and opens a tapped record in
 * KnowledgeActivity. The type argument from newInstance picks which request fills the list: 0 uses
 * getDataList, and any other value uses getVideoList. A pull refresh, or the automatic one on
 * first creation, loads page 1 as a reload. When the list stops scrolling with the footer on
 * screen, the next page the adapter reports is requested as a load-more. The adapter, with its
 * hasMore flag and page number, is the state both paths share, and the footer text shows whether
 * loading is under way or finished.
 */
package pelravex.com.huanzhe.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseFragment;
import pelravex.com.huanzhe.modulepinggu.xindian.utils.LogUtil;
import pelravex.com.huanzhe.moudleknowledge.KnowledgeActivity;
import pelravex.com.huanzhe.moudleknowledge.adapter.KnowledgeAdapter;
import pelravex.com.huanzhe.tabs.bean.ArtListBean;
import pelravex.com.huanzhe.tabs.bean.ArtListPostBean;
import pelravex.com.huanzhezhongmu.R;

public class KnowledgeFragment extends MyBaseFragment {

    @BindView(R.id.ptr_layout)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.list_view)
    ListView listView;
    View footer;
    ProgressBar loadpb;
    TextView loadtx;
    /**
     * Index of the last visible row, recomputed on every scroll. The footer sits right after the
     * adapter's rows, so this value equals adapter.getCount() exactly when the footer is on
     * screen.
     */
    int lastItemIndex;
    View view = null;
    KnowledgeAdapter adapter = null;
    /**
     * Replaced with the latest page of records on each successful getVideoList response.
     */
    List<ArtListBean.Data.Record> videos = new ArrayList<>();
    /**
     * Page size sent with every request and also handed to the adapter when it is created.
     */
    int pagesize = 15;
    /**
     * Read from the arguments in onCreateView and stays -1 until then; each refresh and load-more
     * checks it to choose the request.
     */
    int type = -1;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Puts the type in the arguments bundle so it survives fragment recreation; onCreateView reads
     * it back from there.
     */
    public static KnowledgeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        KnowledgeFragment fragment = new KnowledgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_knowledge, container, false);
        ButterKnife.bind(this, view);
        // Must be set before initRefresh, because the handler installed there reads type to decide
        // which request each refresh sends.
        type = getArguments().getInt("type");
        initRefresh();
        initFooter();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == adapter.getCount()) {
                }
                // Positions at or beyond getCount() belong to the footer row, so only smaller
                // positions are treated as records.
                if (position < adapter.getCount()) {
                    ArtListBean.Data.Record kno = adapter.getItem(position);
                    Intent intent = new Intent(getActivity(), KnowledgeActivity.class);
                    intent.putExtra("data", kno);
                    intent.putExtra("canfav", true);
                    startActivity(intent);
                }
            }
        });
        // The adapter is a field, so it outlives the view. When the view is rebuilt, the data
        // already loaded is reattached. Only the first creation calls autoRefresh, which runs
        // onRefreshBegin and fetches page 1.
        if (adapter == null) {
            LogUtil.e(TAG, "adapter=null");
            ptrFrame.autoRefresh();
        } else {
            listView.setAdapter(adapter);
        }
        return view;
    }

    private void initRefresh() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.e(TAG, "refresh。。。begin");
                // Page 1 with loadmore false, so the response is handled as a reload rather than
                // an appended page.
                if (type == 0) {
                    getDataList(1, false);
                } else {
                    getVideoList(1, false);
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list content is at its top and cannot be
                // scrolled further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Ties the header's last-update time to this fragment.
        ptrFrame.setLastUpdateTimeRelateObject(this);
    }

    private void getVideoList(int page, final boolean loadmore) {
        ArtListPostBean artListPostBean = new ArtListPostBean();
        artListPostBean.setPageNumber(page + "");
        artListPostBean.setPageSize(pagesize + "");
        // The first Params value, "1" here and "0" in getDataList, is the only difference between
        // the two request bodies.
        artListPostBean.setParams(new ArtListPostBean.Params("1", "0"));
        MyOkHttpUtils
                .postString()
                .url(SystemConfig.BaseUrl + "/phms/template/art/content/list")
                .content(new Gson().toJson(artListPostBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error path ends the refresh header for both refresh and load-more
                        // calls, then shows a server-error tip.
                        ptrFrame.refreshComplete();
                        showTip("服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, "" + response);
                        ArtListBean bean = new Gson().fromJson(response, ArtListBean.class);
                        // Only a success value of "0" updates the list; any other value leaves the
                        // list and the footer unchanged.
                        if (bean.getSuccess().equals("0")) {
                            videos = bean.getData().getRecords();
                            if (adapter == null) {
                                // The first successful response creates the adapter and attaches
                                // it. Later responses go to adapter.refresh together with the
                                // loadmore flag, so the adapter can tell a reload from an added
                                // page.
                                adapter = new KnowledgeAdapter(getActivity(), bean.getData().getRecords(), pagesize);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.refresh(bean.getData().getRecords(), loadmore);
                            }
                            // Whichever branch ran, an adapter reporting no more pages switches
                            // the footer to its finished text.
                            if (!adapter.isHasMore()) {
                                overFooter();
                            }
                            // A load-more never started the pull header, so only a refresh
                            // completes it.
                            if (!loadmore)
                                ptrFrame.refreshComplete();
                        }
                    }
                });
    }


    private void getDataList(int page, final boolean loadmore) {
        ArtListPostBean artListPostBean = new ArtListPostBean();
        artListPostBean.setPageNumber(page + "");
        artListPostBean.setPageSize(pagesize + "");
        // Same endpoint as getVideoList; the first Params value is "0" here.
        artListPostBean.setParams(new ArtListPostBean.Params("0", "0"));
        MyOkHttpUtils
                .postString()
                .url(SystemConfig.BaseUrl + "/phms/template/art/content/list")
                .content(new Gson().toJson(artListPostBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ptrFrame.refreshComplete();
                        showTip("服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, "" + response);
                        ArtListBean bean = new Gson().fromJson(response, ArtListBean.class);
                        if (bean.getSuccess().equals("0")) {
                            if (adapter == null) {
                                adapter = new KnowledgeAdapter(getActivity(), bean.getData().getRecords(), pagesize);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.refresh(bean.getData().getRecords(), loadmore);
                            }
                            if (!adapter.isHasMore()) {
                                overFooter();
                            }
                            if (!loadmore)
                                ptrFrame.refreshComplete();
                        }
                    }
                });
    }


    private void initFooter() {
        // Added before any adapter is set, so the footer always takes the position just after the
        // last record.
        footer = LayoutInflater.from(getActivity()).inflate(R.layout.item_loadmore, null);
        loadpb = footer.findViewById(R.id.customProgressBar);
        loadtx = footer.findViewById(R.id.tx_loading);
        listView.addFooterView(footer);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Example: with 15 records, the footer is at position 15. If the first visible row
                // is 8 and 8 rows are visible, lastItemIndex is 8 + 8 - 1 = 15. That matches the
                // count, so the next page is requested once scrolling stops.
                if (adapter != null && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemIndex == adapter.getCount()) {
                    if (adapter.isHasMore()) {
                        LogUtil.e(TAG, "per get page=" + adapter.getPage());
                        if (type == 0)
                            getDataList(adapter.getPage(), true);
                        else
                            getVideoList(adapter.getPage(), true);
                        // The footer shows the loading text while the request runs; a response
                        // that ends the pages switches it to the finished text.
                        loadFooter();
                    } else {
                        overFooter();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastItemIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });
    }

    private void loadFooter() {
        loadpb.setVisibility(View.VISIBLE);
        loadtx.setText("正在加载中...");
    }

    private void overFooter() {
        loadpb.setVisibility(View.GONE);
        loadtx.setText("所有数据加载完毕");
    }
}
