// Stand-in for the Baidu OCR SDK (a cloud recogniser, not rebuilt): "recognises" the card fields that the stand-in
// camera screen (com.baidu.ocr.ui.camera.CameraActivity) wrote into the image file; answers on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class OCR {
    public static final String FIELD_NAME = "name", FIELD_NUMBER = "number", FIELD_SEX = "sex", FIELD_BIRTH = "birth";
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    /**
     * Reads the card fields as key=value lines from the image file itself, unlike the Baidu SDK,
     * which sends the image to its cloud service and gets the fields recognised there.
     */
    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        IDCardResult result = null;
        String error = "未识别到身份证信息";
        File file = params.getImageFile();
        if (file != null && file.isFile()) {
            Properties p = new Properties();
            try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                p.load(r);
                IDCardResult.Word name = word(p, FIELD_NAME), num = word(p, FIELD_NUMBER);
                IDCardResult.Word sex = word(p, FIELD_SEX), birth = word(p, FIELD_BIRTH);
                if (name != null || num != null || sex != null || birth != null) {
                    result = new IDCardResult(name, num, sex, birth);
                }
            } catch (IOException | IllegalArgumentException e) {
                error = "图片无法读取：" + e.getMessage();
            }
        }
        final IDCardResult res = result;
        final OCRError err = new OCRError(error);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (res != null) listener.onResult(res);
            else listener.onError(err);
        });
    }

    private static IDCardResult.Word word(Properties p, String key) {
        String v = p.getProperty(key);
        return v == null || v.isEmpty() ? null : new IDCardResult.Word(v);
    }
}
