package stubs.server;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import pelravex.com.huanzhe.MainActivity;
import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhezhongmu.R;

@RunWith(RobolectricTestRunner.class)
public class TmpTabsSmokeTest {
    void pump() throws Exception {
        for (int i = 0; i < 15; i++) { Thread.sleep(100); Shadows.shadowOf(Looper.getMainLooper()).idle(); }
    }
    String txt(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    @Test
    public void run() throws Exception {
        StubServer sv = StubServer.start(18766);
        SystemConfig.BaseUrl = "http://127.0.0.1:18766";
        JsonObject p = sv.store.newPatient();
        String id = Routes.s(p, "id");
        p.addProperty("lastDetType", "1");
        p.addProperty("name", "张三");
        sv.store.tokens.put("tok", id);
        NimUIKit.setAccount(id);
        NimUIKit.token = "tok";
        MyPreferenceManager.getInstance().setStringCache("KEY_TOKEN", "tok");
        MyPreferenceManager.getInstance().setStringCache("KEY_CHAT_ID", id);
        sv.store.det("bp").add(Routes.o("patientId", id, "high", "150", "low", "95", "heartRate", "70", "meaTime", "2024-05-01 08:00:00"));
        sv.store.prescriptions.add(Routes.o("id", "rx1", "patientId", id, "medicineName", "阿司匹林", "dosage", "1", "unit", "片", "times", "08:00,20:00", "startDate", "2000-01-01"));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", "2")).setup();
        pump();
        MainActivity a = c.get();
        View home = a.findViewById(R.id.slider).getRootView();
        System.out.println("HEADER " + txt(home, R.id.account_number));
        System.out.println("CARD " + txt(home, R.id.tx_celiang_date) + "|" + txt(home, R.id.tx_celiang_xiangmu) + "|" + txt(home, R.id.tx_celiang_zhi1) + "|" + txt(home, R.id.tx_celiang_zhi2) + "|" + txt(home, R.id.tx_celiang_jieguo));
        System.out.println("MENU " + txt(home, R.id.tx_menu_name1) + txt(home, R.id.tx_menu_name2) + txt(home, R.id.tx_menu_name3));
        ListView lv = (ListView) a.findViewById(R.id.list_today_yao);
        System.out.println("YAO " + lv.getCount() + " h=" + lv.getLayoutParams().height);
        View row = lv.getAdapter().getView(0, null, lv);
        row.findViewById(R.id.tx_presc_done).performClick();
        pump();
        View row2 = lv.getAdapter().getView(0, null, lv);
        System.out.println("DONE " + txt(row2, R.id.tx_presc_done) + " tasks=" + sv.store.doneTasks);
        for (int mid : new int[]{R.id.lin_menu1, R.id.lin_menu2, R.id.lin_menu3, R.id.lin_last_mer, R.id.lin_health_jiance, R.id.tx_health_guanli, R.id.lin_yongyao}) {
            a.findViewById(mid).performClick();
            Intent it = Shadows.shadowOf(a).getNextStartedActivity();
            System.out.println("OPEN " + a.getResources().getResourceEntryName(mid) + " -> " + it.getComponent().getClassName() + " " + it.getExtras());
            Thread.sleep(1100); // debounce
            pump();
        }
        // knowledge tab
        ((android.widget.RadioGroup) a.findViewById(R.id.tab_bar)).check(R.id.tab_article);
        pump();
        ListView kl = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof pelravex.com.huanzhe.tabs.KnowledgeFragment) kl = (ListView) f.getView().findViewById(R.id.list_view);
        System.out.println("KNO count=" + kl.getCount() + " adapter=" + kl.getAdapter().getCount());
        System.out.println("BH " + sv.store.det("bp").size());
        c.pause().stop().destroy();
        sv.stop();
    }

    @Test
    public void screens() throws Exception {
        StubServer sv = StubServer.start(18767);
        SystemConfig.BaseUrl = "http://127.0.0.1:18767";
        JsonObject p = sv.store.newPatient();
        String id = Routes.s(p, "id");
        sv.store.tokens.put("tok", id);
        NimUIKit.setAccount(id);
        NimUIKit.token = "tok";
        MyPreferenceManager.getInstance().setStringCache("KEY_TOKEN", "tok");
        MyPreferenceManager.getInstance().setStringCache("KEY_CHAT_ID", id);
        sv.store.det("bs").add(Routes.o("patientId", id, "sugar", "6.5", "xuetangtime", 1, "meaTime", "2024-05-01 08:00:00"));
        sv.store.det("bio").add(Routes.o("patientId", id, "type", "5", "value", "5.1", "unit", "mmol/L", "result", 0, "meaTime", "2024-05-01 08:00:00"));
        pelravex.com.huanzhe.modulepinggu.BloodHistory bh = Robolectric.buildActivity(pelravex.com.huanzhe.modulepinggu.BloodHistory.class, new Intent().putExtra("index", 0)).setup().get();
        pump();
        ListView l = (ListView) bh.findViewById(R.id.list_history);
        System.out.println("BH0 " + l.getAdapter().getItem(0));
        ((android.widget.RadioButton) ((android.widget.RadioGroup) bh.findViewById(R.id.rg_kind)).getChildAt(3)).setChecked(true);
        pump();
        System.out.println("BH3 " + l.getAdapter().getItem(0));
        pelravex.com.huanzhe.moudlepresc.EntryPrescActivity ep = Robolectric.buildActivity(pelravex.com.huanzhe.moudlepresc.EntryPrescActivity.class).setup().get();
        ((TextView) ep.findViewById(R.id.ed_medicine_name)).setText("二甲双胍");
        ((TextView) ep.findViewById(R.id.ed_dosage)).setText("1");
        ((TextView) ep.findViewById(R.id.ed_unit)).setText("片");
        ((TextView) ep.findViewById(R.id.ed_times)).setText("08:00");
        ep.findViewById(R.id.btn_presc_save).performClick();
        pump();
        System.out.println("EP finishing=" + ep.isFinishing() + " " + sv.store.prescriptions + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pelravex.com.huanzhe.moudledoctor.DocTaskAllActivity dt = Robolectric.buildActivity(pelravex.com.huanzhe.moudledoctor.DocTaskAllActivity.class).setup().get();
        pump();
        System.out.println("DT " + ((ListView) dt.findViewById(R.id.list_task)).getAdapter().getItem(0));
        pelravex.com.huanzhe.modulehomemenu.MenuEditActivityOld me = Robolectric.buildActivity(pelravex.com.huanzhe.modulehomemenu.MenuEditActivityOld.class).setup().get();
        ListView ml = (ListView) me.findViewById(R.id.list_menu);
        ml.setItemChecked(3, true); ml.setItemChecked(6, true); ml.setItemChecked(7, true);
        me.findViewById(R.id.right_layout).performClick();
        System.out.println("ME " + me.isFinishing() + " " + MyPreferenceManager.getInstance().getStringCache("iou7713"));
        SystemConfig.docs = java.util.Arrays.asList("d1");
        pelravex.com.huanzhe.moudledoctor.Askpage ap = Robolectric.buildActivity(pelravex.com.huanzhe.moudledoctor.Askpage.class, new Intent().putExtra("type", 2)).setup().get();
        ((TextView) ap.findViewById(R.id.ed_question)).setText("能否减量");
        ap.findViewById(R.id.btn_ask_send).performClick();
        System.out.println("AP " + ap.isFinishing() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pelravex.com.huanzhe.tabs.bean.ArtListBean.Data.Record r = new pelravex.com.huanzhe.tabs.bean.ArtListBean.Data.Record();
        r.title = "T"; r.content = "C"; r.createTime = "2024";
        pelravex.com.huanzhe.moudleknowledge.KnowledgeActivity ka = Robolectric.buildActivity(pelravex.com.huanzhe.moudleknowledge.KnowledgeActivity.class, new Intent().putExtra("data", r)).setup().get();
        System.out.println("KA " + txt(ka.getWindow().getDecorView(), R.id.tx_kno_content));
        pelravex.com.huanzhe.modelzxing.activity.CaptureActivity ca = Robolectric.buildActivity(pelravex.com.huanzhe.modelzxing.activity.CaptureActivity.class, new Intent().putExtra("from", "1")).setup().get();
        // decode a real QR frame: build luminance bytes from our own encoder
        android.graphics.Bitmap bm = pelravex.com.huanzhe.dialog.BarcodeDialogTmp.make("ABC 123", 200);
        byte[] yuv = new byte[200 * 200 * 3 / 2];
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) yuv[y * 200 + x] = (byte) ((bm.getPixel(x, y) & 0xff));
        android.hardware.Camera cam = android.hardware.Camera.open();
        android.hardware.Camera.Parameters ps = cam.getParameters(); ps.setPreviewSize(200, 200); cam.setParameters(ps);
        ca.onPreviewFrame(yuv, cam);
        Intent it = Shadows.shadowOf(ca).getNextStartedActivity();
        System.out.println("CA " + (it == null ? null : it.getComponent().getClassName() + " " + it.getExtras()));
        new pelravex.com.huanzhe.dialog.BarcodeDialog(ca).show();
        System.out.println("BD ok");
        sv.stop();
    }

    @Test
    public void phoneAndKno() throws Exception {
        StubServer sv = StubServer.start(18768);
        SystemConfig.BaseUrl = "http://127.0.0.1:18768";
        JsonObject p = sv.store.newPatient();
        String id = Routes.s(p, "id");
        sv.store.tokens.put("tok", id);
        NimUIKit.setAccount(id);
        NimUIKit.token = "tok";
        MyPreferenceManager.getInstance().setStringCache("KEY_TOKEN", "tok");
        MyPreferenceManager.getInstance().setStringCache("KEY_CHAT_ID", id);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", "1")).setup();
        pump();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DLG showing=" + d.isShowing());
        ((TextView) d.findViewById(R.id.phone_num)).setText("13800000001");
        d.findViewById(R.id.get_yan).performClick();
        pump();
        String code = sv.store.smsCodes.get("13800000001");
        System.out.println("SMS code=" + code + " btn=" + txt(d.getWindow().getDecorView(), R.id.get_yan) + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.yan_zheng_ma)).setText(code);
        d.findViewById(R.id.bang_ding_sure).performClick();
        pump();
        System.out.println("BIND showing=" + d.isShowing() + " phone=" + Routes.s(p, "phone") + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        MainActivity a = c.get();
        ((android.widget.RadioGroup) a.findViewById(R.id.tab_bar)).check(R.id.tab_video);
        pump();
        ListView kl = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof pelravex.com.huanzhe.tabs.KnowledgeFragment && f.isVisible()) kl = (ListView) f.getView().findViewById(R.id.list_view);
        java.lang.reflect.Field fl = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        fl.setAccessible(true);
        android.widget.AbsListView.OnScrollListener sl = (android.widget.AbsListView.OnScrollListener) fl.get(kl);
        sl.onScroll(kl, 1, 15, 16);
        sl.onScrollStateChanged(kl, 0);
        pump();
        System.out.println("VID count=" + kl.getCount() + " first=" + ((pelravex.com.huanzhe.tabs.bean.ArtListBean.Data.Record) kl.getAdapter().getItem(0)).title);
        sl.onScroll(kl, 2, 15, 17);
        sl.onScrollStateChanged(kl, 0);
        pump();
        View footer = kl.getChildAt(0) == null ? null : null;
        kl.performItemClick(null, 0, 0);
        Intent it = Shadows.shadowOf(a).getNextStartedActivity();
        System.out.println("OPENKNO " + it.getComponent().getClassName() + " canfav=" + it.getBooleanExtra("canfav", false));
        a.findViewById(R.id.tab_my).performClick();
        ((android.widget.RadioGroup) a.findViewById(R.id.tab_bar)).check(R.id.tab_my);
        pump();
        for (int mid : new int[]{R.id.lin_scan_setting, R.id.lin_doc_task, R.id.lin_scan_find, R.id.lin_home, R.id.lin_my_device, R.id.lin_person, R.id.lin_familydoc}) {
            a.findViewById(mid).performClick();
            Intent i2 = Shadows.shadowOf(a).getNextStartedActivity();
            System.out.println("MY " + a.getResources().getResourceEntryName(mid) + " -> " + (i2 == null ? null : i2.getComponent().getClassName()));
            Thread.sleep(1100);
            pump();
        }
        a.findViewById(R.id.lin_jiayi).performClick();
        pump();
        System.out.println("JIAYI toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("NAME " + txt(a.getWindow().getDecorView(), R.id.tx_name));
        sv.stop();
    }
}
