/*
 * Shows a bound ID card or phone number passed in through Launch and lets the user go on to change
 * it. Launch puts the value and its type into the intent extras, and onCreate reads them back. For
 * a phone, onCreate also changes the title, the image and the button label. The change button
 * opens the matching edit screen and closes this one.
 */
package pelravex.com.huanzhe.modulechat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class LookBangDingActivity extends AppCompatActivity {
    String str;
    // "0" shows an ID card number, "1" a phone number
    String type;

    public static void Launch(Activity from, String str, String type) {
        Intent intent = new Intent(from, LookBangDingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("str", str);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @BindView(R.id.num_te)
    TextView num_te;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.change_num)
    TextView change_num_btn;
    @BindView(R.id.discus_img)
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_bang_ding);
        ButterKnife.bind(this);
        str = getIntent().getStringExtra("str");
        type = getIntent().getStringExtra("type");
        // Any other type, or a null type, leaves the layout's default texts unchanged.
        if ("0".equals(type)) {
            if (!TextUtils.isEmpty(str)) {
                num_te.setText("你的身份证号：" + str);
            }
        } else if ("1".equals(type)) {
            // For type "1" with an empty value, the title, image and button also keep their layout
            // defaults. For type "0", an empty value skips only the number text.
            if (!TextUtils.isEmpty(str)) {
                titleBar.setTitle("手机号");
                img.setImageResource(R.mipmap.discus_img1);
                num_te.setText("你的手机号：" + str);
                change_num_btn.setText("更换手机号");
            }
        }
    }

    @OnClick(R.id.change_num)
    void changeNUm() {
        if ("0".equals(type)) {
            // The ID card number is passed on under the key "idcard". The phone branch passes no
            // number.
            startActivity(new Intent(this, ChangeIdCardActivity.class).putExtra("idcard", str));
            finish();
        } else if ("1".equals(type)) {
            startActivity(new Intent(this, ChangePhoneNumActivity.class));
            finish();
        }
    }

    @OnClick(R.id.left_layout)
    void back() {
        finish();
    }

}
