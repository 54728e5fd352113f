/*
 * Shows one row per medication task, with the take time, the medicine name and the dose. A task
 * whose status is not "1" gets an enabled 完成 button, which reports the row's position to the
 * ItemInClic passed in. Marking the task done is left to that callback.
 */
package pelravex.com.huanzhe.moudlepresc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pelravex.com.huanzhe.base.MyBaseAdapter;
import pelravex.com.huanzhezhongmu.R;

/**
 * Today's medication tasks: time, medicine and dose, and a "done" button for a task still to do.
 */
public class PrescTaskAdapter extends MyBaseAdapter<BeanPrescTask.InfoBean> {
    private final ItemInClic itemInClic;

    /**
     * Receives the row position; the caller looks the task up at that index itself.
     */
    public interface ItemInClic {
        void click(int position);
    }

    public PrescTaskAdapter(Context context, List<BeanPrescTask.InfoBean> list, ItemInClic itemInClic) {
        super(context, list);
        this.itemInClic = itemInClic;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_presc_task, parent, false);
        }
        BeanPrescTask.InfoBean task = getItem(position);
        ((TextView) convertView.findViewById(R.id.tx_presc_time)).setText(task.takeTime);
        ((TextView) convertView.findViewById(R.id.tx_presc_name)).setText(task.medicineName + "  " + task.dosage + task.unit);
        TextView done = convertView.findViewById(R.id.tx_presc_done);
        // Only "1" counts as done; "0", null or any other value leaves the button active.
        boolean isDone = "1".equals(task.status);
        done.setText(isDone ? "已完成" : "完成");
        // A disabled view gets no clicks, so the listener below fires only for tasks still to do.
        done.setEnabled(!isDone);
        // The listener is replaced on every bind so a recycled row reports its current position.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemInClic.click(position);
            }
        });
        return convertView;
    }
}
