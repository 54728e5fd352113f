// Stand-in for the Baidu OCR camera screen (a device, not rebuilt): instead of photographing the ID card the user
// types its name, number, sex and birth date (yyyyMMdd); they are written to the output file that OCR then reads.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bd_ocr_camera);
        findViewById(R.id.ocr_ok).setOnClickListener(v -> save());
    }

    private void save() {
        Properties p = new Properties();
        put(p, OCR.FIELD_NAME, R.id.ocr_name);
        put(p, OCR.FIELD_NUMBER, R.id.ocr_number);
        put(p, OCR.FIELD_SEX, R.id.ocr_sex);
        put(p, OCR.FIELD_BIRTH, R.id.ocr_birth);
        try (Writer w = new OutputStreamWriter(new FileOutputStream(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH)), StandardCharsets.UTF_8)) {
            p.store(w, null);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
        finish();
    }

    private void put(Properties p, String key, int viewId) {
        String v = ((EditText) findViewById(viewId)).getText().toString().trim();
        if (!v.isEmpty()) p.setProperty(key, v);
    }
}
