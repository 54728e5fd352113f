// Stand-in for the Baidu OCR SDK (a cloud recogniser, not rebuilt): a failed recognition.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
