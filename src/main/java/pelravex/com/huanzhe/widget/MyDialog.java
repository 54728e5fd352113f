/*
 * Shows a confirm-style dialog with a title, a message, yes and no buttons and a divider, sized to
 * 75% of the screen width. The setters only record text, visibility and color in fields. onCreate
 * inflates the layout, then initData copies every recorded value onto the views and initEvent
 * wires both button areas to the listeners. So the setters take effect only when called before the
 * first show, while setContentStyle acts on the view directly and needs onCreate to have run.
 * Fields left at -1 or null keep whatever the layout defines.
 */
package pelravex.com.huanzhe.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelravex.com.huanzhezhongmu.R;

/**
 * 自定义弹窗样式
 *
 */

public class MyDialog extends Dialog {

    /**
     * Every constructor assigns this, and onCreate passes it to setDialogSize.
     */
    private Context context;

    /**
     * 组件
     */
    private TextView tv_title, tv_content, tv_yes, tv_no;
    private LinearLayout ll_yes, ll_no;
    private View v_fenge;
    /**
     * 字符串
     */
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;

    /**
     * visible或者gone
     */
    private int titleVisibility = -1;
    private int contentVisibility = -1;
    private int noVisibility = -1;
    private int fengeVisibility = -1;

    /**
     * 颜色
     */
    private int yesColor = -1;
    private int noColor = -1;
    private int messageColor = -1;

    /**
     * 监听器
     */
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器

    /**
     * 赋予默认值初始化本类及其相关类
     *
     * @param Context
     */
    public MyDialog(Context Context) {

        super(Context);
        this.context = Context;
    }

    public MyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * 实例化
     */
    public MyDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Must precede setContentView in onCreate, since window features can't be requested after
        // content is set; only this constructor removes the title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题

    }

    /**
     * 取消
     *
     * @see cancel()
     */
    @Override
    public void cancel() {
        // Only delegates to Dialog, which dismisses the dialog and notifies any cancel listener.
        super.cancel();
    }

    /**
     * 消失
     *
     * @see dismiss()
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_dialog);
        tv_title = findViewById(R.id.dialog_title);
        tv_content = findViewById(R.id.dialog_content);
        tv_yes = findViewById(R.id.dialog_tv_yes);
        tv_no = findViewById(R.id.dialog_tv_no);
        ll_yes = findViewById(R.id.dialog_yes);
        ll_no = findViewById(R.id.dialog_no);
        v_fenge = findViewById(R.id.dialog_fenge);
        //初始化数据
        initData();
        //初始化事件
        initEvent();
        // e.g. a 1080-pixel-wide display gives a dialog width of 810.
        setDialogSize(context, 0);
    }

    /**
     * 设置noOnclickListener
     *
     * @param str
     * @param onNoOnclickListener
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null str keeps the earlier text or the layout's label, but the listener is replaced
        // even when null, which leaves that button doing nothing.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * 设置yesOnclickListener
     *
     * @param str
     * @param onYesOnclickListener
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Handlers read the listener fields at click time, so listeners set after show still work;
        // neither handler dismisses the dialog, which is left to the listener.
        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        ll_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //字符串
        if (messageStr != null) {
            // Runs once during onCreate, so text set afterwards through the setters never reaches
            // the views.
            tv_content.setText(messageStr);
        }
        if (titleStr != null) {
            tv_title.setText(titleStr);
        }

        if (yesStr != null) {
            tv_yes.setText(yesStr);
        }
        if (noStr != null) {
            tv_no.setText(noStr);
        }

        //visibility
        if (titleVisibility != -1) {
            tv_title.setVisibility(titleVisibility);
        }
        if (contentVisibility != -1) {
            tv_content.setVisibility(contentVisibility);
        }
        if (fengeVisibility != -1) {
            v_fenge.setVisibility(fengeVisibility);
        }
        if (noVisibility != -1) {
            ll_no.setVisibility(noVisibility);
        }
        //颜色
        if (yesColor != -1) {
            tv_yes.setTextColor(yesColor);
        }
        if (noColor != -1) {
            tv_no.setTextColor(noColor);
        }
        if (messageColor != -1) {
            tv_content.setTextColor(messageColor);
        }

    }


    /**
     * 设置message
     *
     * @param message
     */
    public void setMessage(String message) {
        // Only stored here; it reaches tv_content in initData during onCreate.
        messageStr = message;
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    /**
     * 设置内容visiblity
     *
     * @param visibility
     */
    public void setMessageVisibility(int visibility) {
        contentVisibility = visibility;
    }

    /**
     * 设置标题visiblity
     *
     * @param visibility
     */
    public void setTitleVisibility(int visibility) {
        titleVisibility = visibility;
    }

    /**
     * 设置隔开线visiblity
     *
     * @param visibility
     */
    public void setFengeVisibility(int visibility) {
        fengeVisibility = visibility;
    }

    /**
     * 设置关闭按钮的visibility
     *
     * @param visibility
     */
    public void setNoVisibility(int visibility) {
        noVisibility = visibility;
    }


    /**
     * 设置确定按钮的颜色
     * @param color
     */
    public void setYesColor(int color) {
        // Expects an ARGB color int, as setTextColor does, not a color resource id.
        yesColor = color;

    }

    /**
     * 设置取消按钮的颜色
     * @param color
     */
    public void setNoColor(int color) {
        noColor = color;
    }

    /**
     * 设置内容（message）的颜色
     * @param color
     */
    public void setMessageColor(int color) {
        messageColor = color;
    }


    /**
     * 设置内容（message）样式
     *
     * 设置正文为左，中，右对齐，即 ：android:gravity="left" , android:gravity="center" ,android:gravity="right"
     *
     */
    public void setContentStyle(int gravity) {
        // Unlike the other setters, this touches the view at once, so it needs show to have run
        // onCreate, since tv_content is null until then.
        tv_content.setGravity(gravity);
    }


    /**
     * 设置弹窗宽度为屏幕宽度的0.75
     * @param context
     * @param count
     */
    private void setDialogSize(Context context, int count) {

        // 获取Dialog的window窗口

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        Window window = getWindow();



        WindowManager.LayoutParams wl = window.getAttributes();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值

        // wl and p are the same window attributes object, so this width is what
        // onWindowAttributesChanged(wl) applies.
        p.width = (int) (d.getWidth() * 0.75); // 宽度设置为屏幕的0.75

        onWindowAttributesChanged(wl);

    }


    /**
     * 取消按钮被点击的监听器
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * 确定按钮被点击的监听器
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }


}
