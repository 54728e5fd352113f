/*
 * Covers the health-monitoring screens. An oxygen entry is kept in the local ORMLite table, synced
 * by AutoSys_Upload and then shown as latest on HealthJiance. A sugar entry is judged by its meal
 * period, lipid results held by the server show on CardioResult, and the oxygen form's input
 * checks are exercised. loginAndOpen logs in a fresh patient and keeps the id that records()
 * filters the local table by.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.netease.nim.uikit.NimUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pelravex.com.huanzhe.AppTestBase;
import pelravex.com.huanzhe.modeldb.DataBaseHelper;
import pelravex.com.huanzhe.modeldb.Measurerecord;
import pelravex.com.huanzhe.module_autosys.AutoSys_Upload;
import pelravex.com.huanzhe.modulepinggu.CardioChek.CardioResult;
import pelravex.com.huanzhe.modulepinggu.xuetang.BloodSugar;
import pelravex.com.huanzhe.modulepinggu.xueyang.BloodOxygen;
import pelravex.com.huanzhe.modulepinggu.xueyang.XueyangResult;
import pelravex.com.huanzhezhongmu.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Health monitoring, blood oxygen and sugar entries, lipid results. */
public class JianceTest extends AppTestBase {
    /**
     * Set by loginAndOpen; records() and the lipid posts use it.
     */
    private String id;

    private ActivityController<HealthJiance> loginAndOpen() throws Exception {
        String phone = newPhone();
        register(phone, "abc123", true);
        id = login(phone, "abc123");
        return Robolectric.buildActivity(HealthJiance.class).setup();
    }

    private List<Measurerecord> records() throws Exception {
        // Reads the app's own database filtered by patientId, so rows from other tests are left
        // out.
        Dao<Measurerecord, Integer> dao = DataBaseHelper.getHelper(RuntimeEnvironment.getApplication()).getMeasureDao();
        return dao.queryForEq("patientId", id);
    }

    @Test
    public void oxygenEntryKeptUploadedAndShownLatest() throws Exception {
        ActivityController<HealthJiance> c = loginAndOpen();
        HealthJiance j = c.get();
        click(j, R.id.mpc_xueyang);
        BloodOxygen o = next(j, BloodOxygen.class);
        type(o, R.id.ed_oxy, "93");
        type(o, R.id.ed_oxy_heart, "75");
        click(o, R.id.btn_save);
        XueyangResult r = next(o, XueyangResult.class);
        assertEquals("轻度缺氧", text(r, R.id.tx_result));
        List<Measurerecord> kept = records();
        // A single row is kept, type 2 for oxygen, upNet 0 before any sync, with the values stored
        // as the typed strings.
        assertEquals(1, kept.size());
        assertEquals(2, kept.get(0).type);
        assertEquals(0, kept.get(0).upNet);
        assertEquals("93", kept.get(0).oxygen);
        assertEquals("75", kept.get(0).heartRate);

        AutoSys_Upload u = start(AutoSys_Upload.class, new Intent());
        // The upload screen sends the pending rows; its label reports when all are synced.
        waitFor(() -> "所有数据已同步至服务器".equals(text(u, R.id.tx_upload)));
        // Pausing and resuming HealthJiance should make it reload and show the latest oxygen
        // value.
        c.pause().resume();
        waitFor(() -> "93 %".equals(text(j, R.id.tx_xueyang_value)));
        assertEquals("轻度缺氧", text(j, R.id.tx_xueyang_hub));
    }

    @Test
    public void sugarEntryJudgedByPeriodAndKept() throws Exception {
        HealthJiance j = loginAndOpen().get();
        click(j, R.id.mpc_xuetang);
        BloodSugar s = next(j, BloodSugar.class);
        type(s, R.id.ed_bsugar, "7.5");
        // rb_canhou is stored as xuetangtime 1; in SystemConfigTest's bands 7.5 is under the 7.8
        // edge for period 1 but above the 7.0 edge for period 0, so the period decides the
        // verdict.
        click(s, R.id.rb_canhou);
        click(s, R.id.btn_save);
        // The verdict shows as a dialog, whose title is read from alertTitle.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("血糖正常", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        Measurerecord m = records().get(0);
        assertEquals(1, m.type);
        assertEquals(0, m.upNet);
        assertEquals("7.5", m.sugar);
        assertEquals(1, m.xuetangtime);
    }

    @Test
    public void cardioShowsLipidSections() throws Exception {
        HealthJiance j = loginAndOpen().get();
        // Each row is {type, value, result}, posted as a lipid entry before the result screen
        // opens.
        String[][] bio = {{"5", "5.2", "0"}, {"7", "1.1", "0"}, {"6", "2.2", "2"}};
        for (String[] b : bio)
            post("/phms/det/bio/add", NimUIKit.token, "patientId", id, "type", b[0], "value", b[1], "unit", "mmol/L", "result", b[2]);
        click(j, R.id.mpc_shenghua);
        CardioResult r = next(j, CardioResult.class);
        waitFor(() -> "5.2 mmol/L".equals(text(r, R.id.tx_chol_value)));
        assertEquals("1.1 mmol/L", text(r, R.id.tx_hdl_value));
        assertEquals("偏高", text(r, R.id.tx_trig_tip));
        // 3.10 is not posted; it equals 5.2 − 1.1 − 2.2 / 2.2 from the three posted values.
        assertEquals("3.10 mmol/L", text(r, R.id.tx_cal_value));
        assertEquals("正常", text(r, R.id.tx_cal_tip));
        // The cholesterol detail section starts hidden and opens when its value is clicked.
        assertEquals(View.GONE, r.findViewById(R.id.lin_chol).getVisibility());
        click(r, R.id.tx_chol_value);
        assertEquals(View.VISIBLE, r.findViewById(R.id.lin_chol).getVisibility());
    }

    /** Answer of one save on the oxygen form: the refusal toast, or the values passed on. */
    private static String save(BloodOxygen o, String oxy, String heart) {
        // Cleared so the toast read below comes from this save, not an earlier one.
        ShadowToast.reset();
        type(o, R.id.ed_oxy, oxy);
        type(o, R.id.ed_oxy_heart, heart);
        click(o, R.id.btn_save);
        Intent i = shadowOf(o).getNextStartedActivity();
        // A started result screen answers its "oxy" and "heart" extras, so inputs "80" and "20"
        // come back as "80/20".
        return i == null ? ShadowToast.getTextOfLatestToast() : i.getIntExtra("oxy", 0) + "/" + i.getIntExtra("heart", 0);
    }

    @Test
    public void oxygenRangeChecks() {
        BloodOxygen o = start(BloodOxygen.class, new Intent());
        // Bounds are inclusive: oxygen 79 and 101 fail while 80 and 100 pass, heart 19 and 201
        // fail while 20 and 200 pass, and decimals are refused.
        assertEquals("请填写血氧量！", save(o, "", "75"));
        assertEquals("请填写正确的血氧值！", save(o, "95.5", "75"));
        assertEquals("血氧值超出80%～100%范围！", save(o, "79", "75"));
        assertEquals("血氧值超出80%～100%范围！", save(o, "101", "75"));
        assertEquals("请填写心率！", save(o, "80", ""));
        assertEquals("请填写正确的心率值！", save(o, "80", "75.5"));
        assertEquals("心率值超出20～200bmp范围！", save(o, "80", "19"));
        assertEquals("心率值超出20～200bmp范围！", save(o, "80", "201"));
        assertEquals("80/20", save(o, "80", "20"));
        assertEquals("100/200", save(o, "100", "200"));
    }
}
