/*
 * Gives subclasses toasts, one reusable progress dialog, a permission request and a picture flow.
 * The flow runs the camera (request 50) or the album picker (51) into startCrop. startCrop either
 * launches the system cropper (52) or copies the file and calls onActivityResult itself with 52.
 * On success zoompath names a file in the cache dir. A subclass that overrides onActivityResult
 * and calls super first can read it on REQ_CROP with RESULT_OK.
 */
package pelravex.com.huanzhe.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import pelravex.com.huanzhe.modeldb.DataBaseHelper;
import pelravex.com.huanzhe.photochosemodule.ui.PhotoChoseActivity;

/**
 * Base of the app's screens: tips, a progress dialog, permissions, and the camera / album picker
 * followed by a square crop. The cropped picture is written to zoompath and reported to the
 * subclass as request code 52.
 */
public class MyBaseActivity extends AppCompatActivity {
    private static final int REQ_CAMERA = 50;
    private static final int REQ_ALBUM = 51;
    /**
     * Protected so subclasses can match the crop result in their own onActivityResult.
     */
    protected static final int REQ_CROP = 52;

    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Path of the last cropped picture. It is set only on success, so it keeps its old value after
     * a cancelled or failed crop.
     */
    protected String zoompath;
    protected DataBaseHelper dataBaseHelper;
    private ProgressDialog progressDialog;
    private File cameraFile;
    /**
     * Output file for the system cropper. It is chosen before launch and written when the
     * cropper's result returns.
     */
    private String cropPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void showTip(String msg) {
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void Toast(String msg) {
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_LONG).show();
    }

    public void showProgressDialog(String msg) {
        // One dialog per activity, created on first use and reused after. Touching outside it does
        // not dismiss it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void disProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks only for those of the three permissions not yet granted, under request code 100.
     */
    protected void requestBasicPermission() {
        List<String> missing = new ArrayList<>();
        for (String p : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 100);
        }
    }

    /** Takes a picture with the camera app, then crops it. */
    protected void sysphoto() {
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app, no request is made and only a tip shows.
        if (it.resolveActivity(getPackageManager()) == null) {
            showTip("未找到相机！");
            return;
        }
        // The file name is the same each time, so a new photo overwrites the last. It uses the
        // external cache dir when available, else the internal one.
        cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "camera.jpg");
        // A FileProvider uri with authority package name + ".fileprovider" lets the camera app
        // write the file. The grant flags below give it that access.
        it.putExtra(MediaStore.EXTRA_OUTPUT, fileUri(cameraFile));
        it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(it, REQ_CAMERA);
    }

    /** Picks a picture in the app's album picker, then crops it. */
    protected void sysablum() {
        startActivityForResult(new Intent(this, PhotoChoseActivity.class), REQ_ALBUM);
    }

    private Uri fileUri(File f) {
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", f);
    }

    /** Crops with the system cropper; where none exists the picture is taken as it is. */
    private void startCrop(File src) {
        // The timestamp gives each crop its own output file.
        File out = new File(getCacheDir(), "zoom_" + System.currentTimeMillis() + ".jpg");
        Intent it = new Intent("com.android.camera.action.CROP").setType("image/*");
        // The cropper is asked for a 1:1, 300×300 bitmap returned inline as "data".
        // onActivityResult then writes that bitmap to cropPath.
        if (it.resolveActivity(getPackageManager()) != null) {
            cropPath = out.getPath();
            it.setDataAndType(fileUri(src), "image/*")
                    .putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
                    .putExtra("outputX", 300).putExtra("outputY", 300).putExtra("return-data", true)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(it, REQ_CROP);
            return;
        }
        // With no cropper, the source is copied to out unchanged, neither cropped nor scaled.
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            showTip("图片读取失败！");
            return;
        }
        zoompath = out.getPath();
        // The direct call passes null data, so the crop branch below does nothing. A subclass
        // override still sees REQ_CROP with zoompath already set.
        onActivityResult(REQ_CROP, RESULT_OK, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result stops here for all three request codes.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQ_CAMERA) {
            startCrop(cameraFile);
        } else if (requestCode == REQ_ALBUM && data != null && data.getStringExtra("path") != null) {
            startCrop(new File(data.getStringExtra("path")));
        } else if (requestCode == REQ_CROP && data != null && data.getParcelableExtra("data") != null) {
            // The inline bitmap is saved as JPEG at quality 90. zoompath is set only after the
            // bitmap has been written.
            Bitmap bm = data.getParcelableExtra("data");
            try (OutputStream os = new FileOutputStream(cropPath)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, os);
                zoompath = cropPath;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
