/*
 * Shows a dialog with a time label and a cancel image button, sized to 80% of the screen width
 * when it is created. Show the dialog first, because onCreate inflates the views; after that,
 * setMessage writes text into the label. A tap on the cancel image is passed to the registered
 * onNoOnclickListener, and the dialog does nothing else on that tap.
 */
package pelravex.com.huanzhe.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import pelravex.com.huanzhezhongmu.R;

/**
 * 倒计时弹窗
 */

public class CountDownTimerDialog extends Dialog{

    /**
     * Every constructor assigns this, and onCreate passes it to setDialogSize for sizing.
     */
    private Context context;

    TextView tv_time;
    private String messageStr;
    /**
     * Null until setNoOnclickListener is called; the click handler reads it at click time, so it
     * can be set before or after show.
     */
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器

    public CountDownTimerDialog(@NonNull Context context) {

        super(context);
        this.context = context;
    }

    protected CountDownTimerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public CountDownTimerDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.Dialog_center);
        this.context = context;
        // Must run before setContentView in onCreate, since window features can't be requested
        // once content is set; only this constructor removes the title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
    }

    ImageView iv_btcancel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_countdowntimer);
        tv_time  = findViewById(R.id.btn_time);
        iv_btcancel  = findViewById(R.id.btn_cancel);
        iv_btcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        setDialogSize(context, 0);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * tv_time is only assigned in onCreate, so this needs the dialog to have been shown; a null
     * message leaves the current text unchanged.
     */
    public void setMessage(String message) {
        messageStr = message;
        if (messageStr != null) {
            tv_time.setText(messageStr);
        }
    }

    public void setNoOnclickListener(CountDownTimerDialog.onNoOnclickListener onNoOnclickListener) {
            this.noOnclickListener = onNoOnclickListener;
    }


    private void setDialogSize(Context context, int count) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        Window window = getWindow();



        WindowManager.LayoutParams wl = window.getAttributes();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值

        // wl and p are the same attributes object from the window, so this width is what
        // onWindowAttributesChanged(wl) applies; e.g. a 1080-pixel-wide display gives 864.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8

        onWindowAttributesChanged(wl);

    }


    public interface onNoOnclickListener {
        public void onNoClick();
    }

}
