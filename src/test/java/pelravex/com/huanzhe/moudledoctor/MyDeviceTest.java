/*
 * Runs the device binding flow end to end on a fresh account. The device screen shows unbound, the
 * scanner decodes a QR frame built here, the detail screen binds the device, and a second visit
 * unbinds it, after which the server's binding flag is checked. The scanned text carries the SIM
 * part and the device code, both built from the fresh phone, so each run uses its own device.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.modelzxing.activity.CaptureActivity;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My device - unbound, scan a device code, bind it, see it bound, unbind. */
public class MyDeviceTest extends AppTestBase {
    @Test
    public void scansBindsShowsBoundAndUnbinds() throws Exception {
        String phone = newPhone();
        register(phone, "abc123", true);
        String me = login(phone, "abc123");
        MyDeviceActivity dev = start(MyDeviceActivity.class, null);
        waitFor(() -> "未绑定".equals(text(dev, R.id.id_bang_ding)));
        click(dev, R.id.id_go_jump);
        CaptureActivity scan = next(dev, CaptureActivity.class);
        // The from extra tells the scanner it was opened from the device screen.
        assertEquals("1", scan.getIntent().getStringExtra("from"));
        // The camera hands the scanner a preview frame showing the device's code.
        scan.onPreviewFrame(qrFrame("8986" + phone + " D" + phone), Camera.open());
        // The decoded text comes out split: the part before the space shows as the SIM and the
        // part after it as the device code.
        DeviceMsgActivity msg = next(scan, DeviceMsgActivity.class);
        assertEquals("8986" + phone + " D" + phone + " 绑定设备",
                text(msg, R.id.tx_device_sim) + " " + text(msg, R.id.tx_device_code) + " " + text(msg, R.id.btn_device));
        click(msg, R.id.btn_device);
        waitFor(msg::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        MyDeviceActivity dev2 = start(MyDeviceActivity.class, null);
        waitFor(() -> "已绑定".equals(text(dev2, R.id.id_bang_ding)));
        click(dev2, R.id.id_go_jump);
        DeviceMsgActivity msg2 = next(dev2, DeviceMsgActivity.class);
        // Once the device is bound, the detail screen opens straight from the device screen with
        // no scan, and it offers unbinding.
        assertEquals("D" + phone + " 解除绑定", text(msg2, R.id.tx_device_code) + " " + text(msg2, R.id.btn_device));
        click(msg2, R.id.btn_device);
        waitFor(msg2::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // After unbinding, the server reports NO for the binding flag.
        assertEquals("NO", post("/API/V2.1/isBindingEquipment", null, "userHealthExtId", me)
                .getAsJsonObject("result").get("isBindingEquipment").getAsString());
    }

    /** A camera preview frame (NV21, 640x480) whose luminance shows the text as a QR code. */
    private static byte[] qrFrame(String text) throws Exception {
        // Encodes the text into a 640x480 matrix; m.get takes x first, then y.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 640, 480);
        // NV21 holds a full-size luminance plane followed by a half-size chroma plane: 640*480 =
        // 307200 bytes of Y plus 153600 bytes of UV, 460800 in all. The chroma bytes are left at
        // zero.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int y = 0; y < 480; y++)
            for (int x = 0; x < 640; x++) frame[y * 640 + x] = (byte) (m.get(x, y) ? 0 : 255);
        return frame;
    }
}
