/*
 * Shows the medical records for the username cached under KEY_CHAT_ID as a paged list, with
 * pull-to-refresh, load-more on scroll, long-press delete and a row that opens AddSickActivity.
 * Every load goes through loadData, which posts a page request and hands the parsed sickres to
 * updateUI. Page 1 replaces the list and later pages append, while the footer switches between its
 * loading and finished states. The loading flag, res and adapter are shared by the scroll
 * listener, the network callbacks and deleteData. An UploadEvent with statue 1 arriving between
 * onCreate and onDestroy reloads page 1.
 */
package pelravex.com.huanzhe.sickmodule;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.UploadEvent;
import pelravex.com.huanzhe.modulepinggu.xindian.utils.LogUtil;
import pelravex.com.huanzhe.sickmodule.bean.sickbean;
import pelravex.com.huanzhe.sickmodule.bean.sickres;
import pelravex.com.huanzhezhongmu.R;

public class SickShowActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.listview)     ListView listView;
    @BindView(R.id.title_bar)  EaseTitleBar titleBar;
    @BindView(R.id.mRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Last parsed list response; its page and pageInfo drive the next load-more request. It is
     * assigned before any adapter is created, so a non-null adapter implies a non-null res.
     */
    private sickres res;
    View footer;
    ProgressBar loadpb;
    TextView loadtx;
    /**
     * Position of the last visible row, updated on every scroll; positions count the header and
     * footer rows too.
     */
    int lastItemIndex;
    // True from a list request until its answer, so scrolling does not request the same page again.
    boolean loading;
    /**
     * Chat account id read from preferences in onCreate and sent as the username of every list
     * request.
     */
    String username;
    private SickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sick_show);
        ButterKnife.bind(this);
        username=MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID");
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        });
        // Registered here and unregistered in onDestroy, so upload events reach onEventMainThread
        // only while the activity exists.
        EventBus.getDefault().register(this);
        initFooter();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright);

        // The header takes list position 0. The header and the footer from initFooter are both
        // added before loadData sets an adapter, which older ListView versions require.
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.head_sick_show, null));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                LogUtil.e(TAG,"click item="+position);
                // Position 1, the first row after the header, opens the add screen; record rows
                // start at position 2.
                if(position==1){
                    startActivity(new Intent(SickShowActivity.this, AddSickActivity.class));
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Record rows map to adapter indices by subtracting 2, so position 2 is adapter
                // item 0.
                if(position>=2){
                  final    sickbean record = adapter.getItem(position - 2);
                    if(record!=null){
                        Dialog dialog = new AlertDialog.Builder(SickShowActivity.this)
                                .setTitle("删除提示")
                                .setMessage("是否删除该条病历？点击确定将删除该病历！")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The position is the one captured at long press;
                                        // deleteData checks that it still holds this record.
                                        deleteData(position-2,record.id);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                    }
                }
                // Returning false leaves the long press unconsumed, so the item click listener may
                // also run for the same touch.
                return false;
            }
        });
        // Starts the first load 300 ms after creation through the non-public setRefreshing
        // overload with notify true. The spinner shows and the layout calls onRefresh, which
        // requests page 1.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                setRefreshing(mSwipeRefreshLayout, true, true);

            }
        }, 300);
    }

    /**
     * Runs on the main thread for each posted UploadEvent; only statue 1 reloads the first page,
     * and other values are ignored.
     */
    public void  onEventMainThread(UploadEvent event){
        if(event.statue==1){
            loadData(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls SwipeRefreshLayout's non-public setRefreshing(boolean, boolean) through reflection.
     * Its notify argument makes the layout fire its refresh listener, which the public
     * one-argument setter does not do. If the method cannot be found or invoked, the stack trace
     * is printed and the state is left unchanged.
     */
    public static void setRefreshing(SwipeRefreshLayout refreshLayout, boolean refreshing, boolean notify) {
        final Class<? extends SwipeRefreshLayout> refreshLayoutClass = refreshLayout.getClass();
        if (refreshLayoutClass != null) {
            try {
                final Method setRefreshing = refreshLayoutClass.getDeclaredMethod("setRefreshing", boolean.class, boolean.class);
                setRefreshing.setAccessible(true);
                setRefreshing.invoke(refreshLayout, refreshing, notify);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Posts a delete for recordId together with the session token; position is the adapter index
     * used to drop the row locally on success.
     */
    private void deleteData(final int position,final String recordId) {
        OkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl+"/API/V2/delMedicalRecords")
                .addParams("id", recordId)
                .addParams("token", NimUIKit.token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("delete", "res=" + response);
                        // Removes the row only when the server deleted the record; a refusal shows
                        // its message, and on a network error the row stays.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("0".equals(jsonObject.getString("type"))) {
                                // If the list has reloaded since the long press, the row may
                                // hold another record; the list is then loaded again.
                                if (adapter.getItem(position) != null && recordId.equals(adapter.getItem(position).id)) {
                                    adapter.remove(position);
                                } else {
                                    loadData(1);
                                }
                            } else {
                                showTip(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests one page of 10 records for username and keeps loading set until the answer or the
     * error arrives. Page 1 replaces the adapter contents and later pages append, through
     * updateUI.
     */
    private void loadData(final int page) {
        LogUtil.e(TAG, "username=" + username);
        LogUtil.e(TAG, "page=" + page);
        loading = true;
        OkHttpUtils
                .post()
                .url(SystemConfig.BaseUrl+"/API/V2/medicalRecordsList")
                .addParams("page", page + "")
                .addParams("rows", "10")
                .addParams("username",username)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loading = false;
                        // Stops the pull spinner on failure too; otherwise it would keep spinning.
                        mSwipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtil.e(TAG, "res=" + response);
                        loading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        // An empty or non-JSON body is taken as a failed request: the list stays.
                        sickres parsed = null;
                        try {
                            parsed = new Gson().fromJson(response, sickres.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (parsed == null) {
                            return;
                        }
                        res = parsed;
                        // A response without pageInfo means no records: an empty adapter is set if
                        // none exists yet, and the footer shows the finished text.
                        if(res.pageInfo==null){
                            if(adapter==null){
                                adapter = new SickAdapter(SickShowActivity.this, null);
                                listView.setAdapter(adapter);
                            }
                            overFooter();
                        }else        {
                            // A false hasNextPage marks the footer finished before the rows are
                            // shown. For example, page 1 with hasNextPage false shows its rows
                            // together with the all-loaded text.
                            if(!res.pageInfo.hasNextPage){
                              overFooter();
                            }
                            updateUI(page == 1 ? false : true);
                        }


                    }
                });
    }

    /**
     * Runs fixData on each record of the latest page, then either creates the adapter from that
     * list or passes it to refresh, where loadmore means append rather than replace. Nothing
     * changes when the page has no list.
     */
    private void updateUI(boolean loadmore) {
        if (res.pageInfo != null && res.pageInfo.list != null) {
            for (int i = 0; i < res.pageInfo.list.size(); i++) {
                res.pageInfo.list.get(i).fixData();
            }
            if (adapter == null) {
                adapter = new SickAdapter(SickShowActivity.this, res.pageInfo.list);
                listView.setAdapter(adapter);
            } else {
                adapter.refresh(res.pageInfo.list, loadmore);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadData(1);
    }

    private void initFooter() {
        footer = LayoutInflater.from(this).inflate(R.layout.item_loadmore, null);
        loadpb = footer.findViewById(R.id.customProgressBar);
        loadtx = footer.findViewById(R.id.tx_loading);
        loadpb.setVisibility(View.VISIBLE);
        listView.addFooterView(footer);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Load-more fires when scrolling stops with the footer as the last visible row.
                // With the header at 0 and an adapter count of 10 at positions 1-10, the footer
                // sits at 11, which is getCount() + 1. The loading check stops a second request
                // from starting while one is pending.
                if (adapter != null && !loading && scrollState == SCROLL_STATE_IDLE &&
                        lastItemIndex == adapter.getCount() + 1) {
                    //加载更多
                    if(res.pageInfo==null){
                        // With no pageInfo in the last answer, page 1 is asked for again.
                        loadData(1);
                        loadFooter();
                    }else {
                        if (res.pageInfo.hasNextPage) {
                            // The next page number comes from res.page, the page the server
                            // reported in its last answer.
                            loadData(res.page + 1);
                            loadFooter();
                        } else {

                    overFooter();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Index of the last row on screen; for example, first visible row 3 with 8 rows
                // visible gives 10.
                lastItemIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });
    }



    /**
     * Footer state while a page is being fetched: spinner visible and loading text.
     */
    private void loadFooter() {
           loadpb.setVisibility(View.VISIBLE);
        loadtx.setText("正在加载中...");


    }

    /**
     * Footer state once no further page exists: spinner hidden, with the all-loaded text. A pull
     * refresh does not restore the spinner; only the load-more path calls loadFooter.
     */
    private void overFooter() {
        loadpb.setVisibility(View.GONE);
        loadtx.setText("所有数据加载完毕");

    }
}
