/*
 * Lists one patient's past assessment records of a single type, fetched from the server, and opens
 * a result screen for a tapped row. Launch passes the type. onCreate treats -1, the missing-extra
 * default, as unsupported and shows a tip without fetching. Otherwise it sets the row click
 * handler and calls getData, which posts the patient id and type as JSON. On success, each
 * record's content string is parsed, the list is reversed, and a new adapter is attached. The
 * datas list is shared by the response callback, the adapter and the click handler.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.moduleasthma.AsthmaTestResult;
import pelravex.com.huanzhe.moduleasthma.SleepTestResult;
import pelravex.com.huanzhe.modulehome.TestActivityMy;
import pelravex.com.huanzhe.modulepinggu.bean.PingguFormInNet;
import pelravex.com.huanzhe.modulepinggu.bean.QtnHisBean;
import pelravex.com.huanzhe.modulepinggu.bean.QtnHisPostBean;
import pelravex.com.huanzhe.modulepinggu.xindian.utils.LogUtil;
import pelravex.com.huanzhezhongmu.R;

/*
评估记录
type=1  BMI评估记录
type=2  哮喘评估记录
type=3  慢阻肺评估记录
type=4  睡眠评估记录
 */
public class PingguHis extends MyBaseActivity {
	/**
	 * Record type codes; only 1 to 4 have a case in the click switch, so tapping a type 5 or 6 row
	 * does nothing.
	 */
	public static final int BMITYPE = 1;
	public static final int ACTTYPE = 2;
	public static final int MANDIAOCHA = 6;
	public static final int MANZU = 3;
	public static final int SLEEPTYPE = 4;
	public static final int XIAOCHUAN = 5;
	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	@BindView(R.id.listview)
	ListView listView;
	private PingguHisAdapter adapter;

	int type = -1;

	public static void Launch(Activity from, int type) {
		Intent intent = new Intent(from, PingguHis.class);
		intent.putExtra("type", type);
		from.startActivity(intent);
	}

	/**
	 * Row positions index straight into this list, and the adapter receives the same list object,
	 * so the displayed order and the click lookup always agree.
	 */
	List<PingguFormInNet> datas = new ArrayList<>();
	Gson gson = new Gson();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pinggu_his);
		ButterKnife.bind(this);

		titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		type = getIntent().getIntExtra("type", -1);
		// Without a valid type, no listener is set and no request is sent, so the list stays
		// empty.
		if (type == -1) {
			showTip("不支持的问卷类型！");
		} else {

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					switch (type) {
						case BMITYPE:
							// BMI rows pass the stored height, weight, result and value unchanged.
							BmiActivity.Launch(PingguHis.this, datas.get(position).bmih, datas.get(position).bmiw, datas.get(position).result, datas.get(position).value);
							break;
						case ACTTYPE:
							// value is parsed as an int; text that is not a whole number throws
							// NumberFormatException here.
							AsthmaTestResult.Launch(PingguHis.this, Integer.parseInt(datas.get(position).value));
							break;
						case MANZU:
							TestActivityMy.Launch(PingguHis.this, Integer.parseInt(datas.get(position).value), datas.get(position).result);
							break;
						case SLEEPTYPE:
							SleepTestResult.Launch(PingguHis.this, Integer.parseInt(datas.get(position).value));
							break;
					}

				}
			});

			getData();
		}
	}

	void getData() {
		QtnHisPostBean qtnHisPostBean = new QtnHisPostBean();
		// The patient id comes from the cached "KEY_CHAT_ID" preference.
		qtnHisPostBean.setPatientId(MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"));
		// The type is sent as text, for example 4 becomes "4".
		qtnHisPostBean.setType("" + type);
		MyOkHttpUtils.postString()
				.url(SystemConfig.BaseUrl + "/phms/sys/qtn/list")
				.content(new Gson().toJson(qtnHisPostBean))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						e.printStackTrace();
						showTip("服务器异常！");
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtil.e(TAG, response, true);
						QtnHisBean qtnHisBean = new Gson().fromJson(response, QtnHisBean.class);
						// Only the string "0" counts as success; otherwise the server's message is
						// shown and the list is left as it was.
						if (qtnHisBean.getSuccess().equals("0")) {
							List<QtnHisBean.Data> hisList = qtnHisBean.getData();
							// Clearing first stops a repeated fetch from appending duplicates.
							datas.clear();
							for (int i = 0; i < hisList.size(); i++) {
								// Each record's content is itself a JSON string, so it is parsed a
								// second time into a form object.
								datas.add(gson.fromJson(hisList.get(i).getContent(), PingguFormInNet.class));
							}
							// Reversing after parsing means server order A, B, C is shown as C, B,
							// A, and a tap on position 0 opens C.
							Collections.reverse(datas);
							adapter = new PingguHisAdapter(PingguHis.this, datas);
							listView.setAdapter(adapter);
						} else
							showTip(qtnHisBean.getMessage());
					}
				});
	}

}
