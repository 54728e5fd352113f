/*
 * Shows a menu of seven image tiles on the HealthPinggu activity, each opening a different
 * assessment screen. onCreate inflates the layout, binds the views and then works out one tile
 * size from the screen width. It gives every tile that size, an image and a click target. Three of
 * the tiles also get a 16dp left margin.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.moduleasthma.AsthmaDaily;
import pelravex.com.huanzhe.moduleasthma.AsthmaTest;
import pelravex.com.huanzhe.moduleasthma.SleepTest;
import pelravex.com.huanzhe.modulehome.TestStep1ActivityMy;
import pelravex.com.huanzhe.modulehome.WalkActivityMy;
import pelravex.com.huanzhe.modulepinggu.xindian.utils.LogUtil;
import pelravex.com.huanzhe.util.Densityutil;
import pelravex.com.huanzhezhongmu.R;

public class HealthPinggu extends MyBaseActivity {
    @BindView(R.id.img_pinggu_6fenzhong)
    ImageView img6fenzhong;
    @BindView(R.id.img_pinggu_bmi)
    ImageView imgbmi;
    @BindView(R.id.img_pinggu_manzufei)
    ImageView imgmanzu;
    @BindView(R.id.img_pinggu_shuimian)
    ImageView imgshuimian;
    @BindView(R.id.img_pinggu_xiaochuan)
    ImageView imgxiaochuan;
    @BindView(R.id.img_pinggu_xiaochuanrizhi)
    ImageView imgxiaochuanrizhi;
    @BindView(R.id.img_pinggu_xinzang)
    ImageView imgxinzang;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_pinggu);
        // Binding must follow setContentView, because the generated binder looks up the views in
        // the window that setContentView has just filled.
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        int W = 0;
        Display mDisplay = this.getWindowManager().getDefaultDisplay();// 获取屏幕的宽
        W = mDisplay.getWidth();
        // Two tiles fit in a row after 48dp of padding is taken off; for example, W = 1080 and
        // dip2px returning 144 give (1080 − 144) / 2 = 468 px.
        int imgw = (W - Densityutil.dip2px(this, 48)) / 2;
        // The height keeps a 474:315 ratio. Casting to double first avoids imgw/474 truncating to
        // 0; 468 / 474 × 315 = 311.01, which truncates to 311.
        int imgh=(int)((double)imgw/474*315);
        LogUtil.e("imgw", "w=" + imgw);
        LogUtil.e("imgh", "h=" + imgh);
        // Each LayoutParams object is shared by several views, so changing params1 or params2
        // later would resize or shift every tile that uses it.
        final LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(imgw, imgh);
        final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(imgw, imgh);
        // Only params2 has a margin; it is used by the heart, asthma and asthma-log tiles.
        params2.setMargins(Densityutil.dip2px(this, 16), 0, 0, 0);
        imgbmi.setLayoutParams(params1);
        imgbmi.setImageResource(R.mipmap.img1);
        imgbmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HealthPinggu.this, BmiActivity.class));
            }
        });

        imgmanzu.setLayoutParams(params1);
        imgmanzu.setImageResource(R.mipmap.img1);
        imgmanzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HealthPinggu.this, TestStep1ActivityMy.class));
            }
        });

        imgshuimian.setLayoutParams(params1);
        imgshuimian.setImageResource(R.mipmap.img1);
        imgshuimian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SleepTest.Launch(HealthPinggu.this, 0);
            }
        });

        img6fenzhong.setLayoutParams(params1);
        img6fenzhong.setImageResource(R.mipmap.img1);
        img6fenzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HealthPinggu.this, WalkActivityMy.class));
            }
        });

        imgxinzang.setLayoutParams(params2);
        // The heart tile is the only one given img2; every other tile uses img1.
        imgxinzang.setImageResource(R.mipmap.img2);
        imgxinzang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HealthPinggu.this, HeartTestEntry.class));
            }
        });

        imgxiaochuan.setLayoutParams(params2);
        imgxiaochuan.setImageResource(R.mipmap.img1);
        imgxiaochuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AsthmaTest.Launch(HealthPinggu.this, 0);
            }
        });

        imgxiaochuanrizhi.setLayoutParams(params2);
        imgxiaochuanrizhi.setImageResource(R.mipmap.img1);
        imgxiaochuanrizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HealthPinggu.this, AsthmaDaily.class));
            }
        });
    }
}
