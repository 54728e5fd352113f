package pelravex.com.huanzhe.dialog;
public class BarcodeDialogTmp { public static android.graphics.Bitmap make(String t, int s) throws Exception { return BarcodeDialog.encode(t, s); } }
