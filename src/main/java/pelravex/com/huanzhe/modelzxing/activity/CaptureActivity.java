/*
 * Runs a camera preview on a SurfaceView and tries to decode a barcode from every preview frame
 * with zxing. The camera is held from surfaceCreated, which opens it and registers this activity
 * for frames, to surfaceDestroyed, which unhooks and releases it. The first frame that decodes
 * sets done, so later frames are ignored, and handleDecode routes the text by the "from" extra
 * before finishing the screen.
 */
package pelravex.com.huanzhe.modelzxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.moudledoctor.DeviceMsgActivity;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserOtherProfileActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * Scanner: decodes the camera's preview frames with zxing. A scanned user id opens that user's
 * profile; with extra "from" = "1" the code is a device's, shown for binding in DeviceMsgActivity.
 */
public class CaptureActivity extends MyBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.preview_view)
    SurfaceView surfaceView;
    /**
     * One reader is reused for every frame; the reset after each attempt clears its state before
     * the next one.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * Set once the first code is read and not cleared afterwards, since the activity finishes
     * right away.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The camera is not opened here but later, when the surface exists and surfaceCreated
        // runs.
        requestBasicPermission();
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Rotates the preview a quarter turn for a portrait screen; this changes only the
            // display, and the frame bytes given to onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            showTip("无法打开相机！");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame is delivered for
            // a released camera; nulling camera makes a second call do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Frames keep arriving after a successful decode until the camera is released, so this
        // check prevents a second launch.
        if (done) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            // The luminance source reads the whole frame (crop origin 0,0, full width and height),
            // taking the preview bytes' leading Y plane as grey levels; a 640x480 preview is
            // scanned as a 640x480 image.
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            done = true;
            handleDecode(text);
        } catch (ReaderException e) {
        } finally {
            reader.reset();
        }
    }

    void handleDecode(String text) {
        // With from "1" the text is passed on as a device code with isBinDing "1"; otherwise it is
        // treated as a user account and that profile opens. Either way this screen finishes.
        if ("1".equals(getIntent().getStringExtra("from"))) {
            startActivity(new Intent(this, DeviceMsgActivity.class).putExtra("res", text).putExtra("isBinDing", "1"));
        } else {
            UserOtherProfileActivity.Launch(this, text, false);
        }
        finish();
    }
}
