/*
 * Gives subclasses a short toast, a long toast and one reusable progress dialog, each guarded
 * against a fragment that is no longer attached to an activity.
 */
package pelravex.com.huanzhe.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

/**
 * Base of the tab fragments: tips and a progress dialog on the hosting activity.
 */
public class MyBaseFragment extends Fragment {
    /**
     * Resolves to the runtime subclass's simple name, so each subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();
    private ProgressDialog progressDialog;

    public void showTip(String msg) {
        if (getActivity() != null)
            android.widget.Toast.makeText(getActivity(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void Toast(String msg) {
        if (getActivity() != null)
            android.widget.Toast.makeText(getActivity(), msg, android.widget.Toast.LENGTH_LONG).show();
    }

    public void showProgressDialog(String msg) {
        if (getActivity() == null) return;
        // Created lazily on first use and then reused, so later calls only swap the message;
        // tapping outside does not dismiss it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void disProgressDialog() {
        // Does nothing when no dialog was ever shown or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
