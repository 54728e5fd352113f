/*
 * Turns each PingguFormInNet into one history row. The record's type picks the label and how the
 * score is shown, then the result text and formatted time are filled in. Row views are reused: a
 * new view gets a Holder stored in its tag, and a recycled view gets its Holder back from the tag.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pelravex.com.huanzhe.base.MyBaseAdapter;
import pelravex.com.huanzhe.modulepinggu.bean.PingguFormInNet;
import pelravex.com.huanzhezhongmu.R;

public class PingguHisAdapter extends MyBaseAdapter<PingguFormInNet> {
	public PingguHisAdapter(Context context, List<PingguFormInNet> listdata) {
		super(context, listdata);
	}

	/**
	 * Formats with the device's default locale and time zone, producing text such as "2020-03-05
	 * 14:07".
	 */
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		Holder h = null;
		if (v == null) {

			// Inflates without a parent, so the row is sized by the list rather than by parent
			// layout params.
			v = mInflater.inflate(R.layout.item_pingguhis, null);
			h = new Holder(v);
			v.setTag(h);
		} else {
			h = (Holder) v.getTag();
		}

		// The COPD type hides the score; sleep and asthma scores get the " 分" suffix, while the
		// BMI value is shown as stored.
		if (mList.get(position).type == PingguHis.MANZU) {
			h.type.setText("慢阻肺综合评估");
			h.score.setVisibility(View.GONE);
		} else if (mList.get(position).type == PingguHis.SLEEPTYPE) {
			h.type.setText("嗜睡量表评估");
			h.score.setText(mList.get(position).value + " 分");
		} else if (mList.get(position).type == PingguHis.BMITYPE) {
			h.type.setText("BMI身体质量指标");
			h.score.setText(mList.get(position).value);
		} else if (mList.get(position).type == PingguHis.ACTTYPE) {
			h.type.setText("哮喘控制测试");
			h.score.setText(mList.get(position).value + " 分");
		}
		h.result.setText(mList.get(position).result);
		// mills is read as milliseconds since the epoch.
		h.time.setText(simpleDateFormat.format(new Date(mList.get(position).mills)));
		return v;
	}

	class Holder {
		@BindView(R.id.tx_pinggu_result)
		TextView result;
		@BindView(R.id.tx_pinggu_score)
		TextView score;
		@BindView(R.id.tx_pinggu_time)
		TextView time;
		@BindView(R.id.tx_pinggu_type)
		TextView type;


		/**
		 * Binding here fills result, score, time and type from the row view.
		 */
		public Holder(View v) {
			ButterKnife.bind(this, v);
		}
	}
}
