/*
 * Renders the current account id as a square QR code and shows it as the only content of a
 * title-less dialog. The constructor sizes the image from the screen density, and encode turns
 * zxing's bit matrix into a bitmap.
 */
package pelravex.com.huanzhe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Window;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.netease.nim.uikit.NimUIKit;

/**
 * My QR code: the account id as a QR image, for another user's scanner.
 */
public class BarcodeDialog extends Dialog {

    public BarcodeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(context);
        // 240 density-independent pixels; on a density of 2.0 this gives 480 pixels per side.
        int size = (int) (240 * context.getResources().getDisplayMetrics().density);
        try {
            image.setImageBitmap(encode(NimUIKit.getAccount(), size));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        setContentView(image);
    }

    static Bitmap encode(String text, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major layout: pixel (x, y) lands at y*size+x, so with size 480 the point (3,
                // 2) is index 963; set modules are black, the rest white.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
