/*
 * Checks a typed ID-card number against a 15-digit pattern and an 18-digit pattern, and takes the
 * birth date and sex from fixed positions. It passes both, with the number, to the listener and
 * then closes. A number matching neither pattern keeps the dialog open and shows a toast.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import pelravex.com.huanzhezhongmu.R;

/**
 * Asks for an ID-card number. A valid 15- or 18-digit number goes to the listener with its sex
 * ("0" male, "1" female) and birth date (yyyy-MM-dd); an invalid one is refused.
 */
public class DialogInputIdcard extends Dialog {
    /**
     * May stay null; then a valid number just closes the dialog.
     */
    private IdcardCheckedLisenter lisenter;

    public interface IdcardCheckedLisenter {
        void rightIdcard(String sex, String birth, String id);
    }

    public DialogInputIdcard(Context context) {
        super(context);
    }

    public void setLisenter(IdcardCheckedLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("请输入身份证号");
        setContentView(R.layout.dialog_input_idcard);
        final EditText edIdcard = findViewById(R.id.ed_dialog_idcard);
        findViewById(R.id.btn_dialog_idcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = edIdcard.getText().toString().trim();
                String birth;
                char sexDigit;
                if (id.matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$")) {
                    // Fifteen digits hold a two-digit year at positions 6 to 11, so "19" is put in
                    // front: 900115 becomes 19900115.
                    birth = "19" + id.substring(6, 12);
                    sexDigit = id.charAt(14);
                } else if (id.matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$")) {
                    // Eighteen digits hold the full yyyyMMdd at positions 6 to 13; the sex digit
                    // sits at 16, before the check character.
                    birth = id.substring(6, 14);
                    sexDigit = id.charAt(16);
                } else {
                    Toast.makeText(getContext(), "身份证格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both branches now give eight digits: 19900115 becomes 1990-01-15.
                birth = birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6);
                if (lisenter != null) {
                    // An odd sex digit gives "0" and an even one gives "1"; for example, 3 gives
                    // "0".
                    lisenter.rightIdcard((sexDigit - '0') % 2 == 1 ? "0" : "1", birth, id);
                }
                dismiss();
            }
        });
    }
}
