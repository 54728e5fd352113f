/*
 * Computes body mass index from height in centimetres and weight in kilograms, shows it with a
 * band, and saves each result through QtnSavePostBean as a PingguFormInNet of type
 * PingguHis.BMITYPE. Launch carries a saved result back in as four string extras, which onCreate
 * only copies into the views without saving again. The title bar's right button opens the BMI
 * history.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import java.util.Locale;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.modulepinggu.bean.PingguFormInNet;
import pelravex.com.huanzhe.modulepinggu.bean.QtnSavePostBean;
import pelravex.com.huanzhezhongmu.R;

/**
 * BMI: height (cm) and weight (kg) give the body mass index and its band (Chinese adult limits);
 * each result is saved. Opened from history it shows the saved values.
 */
public class BmiActivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.ed_height)
    EditText edhigh;
    @BindView(R.id.ed_weight)
    EditText edweight;
    @BindView(R.id.tx_bmi)
    TextView txbmi;
    @BindView(R.id.tx_bmi_result)
    TextView txresult;

    /**
     * All four extras are always put, even when null, so onCreate's check of "value" alone tells a
     * reopened result from a fresh entry.
     */
    public static void Launch(Activity from, String bmih, String bmiw, String result, String value) {
        Intent intent = new Intent(from, BmiActivity.class);
        intent.putExtra("bmih", bmih);
        intent.putExtra("bmiw", bmiw);
        intent.putExtra("result", result);
        intent.putExtra("value", value);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PingguHis.Launch(BmiActivity.this, PingguHis.BMITYPE);
            }
        });
        if (getIntent().hasExtra("value")) {
            edhigh.setText(getIntent().getStringExtra("bmih"));
            edweight.setText(getIntent().getStringExtra("bmiw"));
            txbmi.setText(getIntent().getStringExtra("value"));
            txresult.setText(getIntent().getStringExtra("result"));
        }
    }

    @OnClick(R.id.btn_calc)
    void calc() {
        String h = edhigh.getText().toString().trim();
        String w = edweight.getText().toString().trim();
        double hv, wv;
        try {
            hv = Double.parseDouble(h);
            wv = Double.parseDouble(w);
        } catch (NumberFormatException e) {
            // If either field is empty or not a number, both values are zeroed, so the single
            // check below rejects the entry with one tip.
            hv = wv = 0;
        }
        if (hv <= 0 || wv <= 0) {
            showTip("请输入正确的身高和体重！");
            return;
        }
        // Divides by height squared in square metres and rounds to one decimal. For example, 170
        // cm and 65 kg give 65 / 2.89 = 22.49; round(224.9) = 225, so the result is 22.5.
        double bmi = Math.round(wv / (hv * hv / 10000) * 10) / 10.0;
        PingguFormInNet form = new PingguFormInNet();
        form.type = PingguHis.BMITYPE;
        // The raw trimmed input text is stored, not the parsed numbers.
        form.bmih = h;
        form.bmiw = w;
        form.value = String.format(Locale.US, "%.1f", bmi);
        // Each bound is exclusive: 22.5 falls in the second band, while 24.0 is already in the
        // third.
        form.result = bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "超重" : "肥胖";
        txbmi.setText(form.value);
        txresult.setText(form.result);
        // Nothing runs after the save, and the values on screen stay even if the server rejects
        // the record.
        QtnSavePostBean.save(this, form, null);
    }
}
