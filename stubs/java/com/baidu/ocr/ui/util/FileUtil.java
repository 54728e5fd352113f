// Stand-in for the Baidu OCR camera UI module (a device screen, not rebuilt): where the scanned card is saved.
package com.baidu.ocr.ui.util;

import android.content.Context;

import java.io.File;

public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "ocr_idcard.jpg");
    }
}
