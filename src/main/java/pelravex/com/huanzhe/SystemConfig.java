package pelravex.com.huanzhe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * App settings (server address, WeChat ids, default avatars), the verdicts of measurements with
 * their texts and colours, and small helpers shared by the screens.
 */
public class SystemConfig {
    /** Set at start from the base_url resource. */
    public static String BaseUrl = "";
    public static String WX_ID = "wx0000000000000000";
    public static String WX_SEC = "00000000000000000000000000000000";

    /** Default avatars, paths on the server's file area. */
    public static String def_boy = "/phms/sys/file/def_boy.png";
    public static String def_girl = "/phms/sys/file/def_girl.png";
    public static String def_man = "/phms/sys/file/def_man.png";
    public static String def_women = "/phms/sys/file/def_women.png";

    /** Blood pressure, by jisuanXueya. */
    public static String[] hubs = {"低血压", "正常", "正常高值", "轻度高血压", "中度高血压", "重度高血压"};
    public static String[] colors_xueya = {"#3B8BEB", "#2DB84D", "#F5A623", "#FF7F27", "#E64340", "#B0171F"};

    /** Blood sugar: when it was measured (index 0 is fasting), and the verdict by jisuanxuetang. */
    public static String[] xuetangtime = {"空腹", "餐后2小时", "随机"};
    public static String[] xuetanghub = {"偏低", "正常", "偏高", "过高"};
    public static String[] colors_xuetang = {"#3B8BEB", "#2DB84D", "#F5A623", "#E64340"};

    /** Blood oxygen, by jisuanxueyang. */
    public static String[] xueyanghub = {"重度缺氧", "轻度缺氧", "正常"};
    public static String[] colors_xueyang = {"#E64340", "#F5A623", "#2DB84D"};

    /** Biochemistry results: 0 normal, 1 low, 2 high (urine: negative, weakly positive, positive). */
    public static String[] shenghua_xuetang = {"正常", "偏低", "偏高"};
    public static String[] shenghua_xuedanguchun = {"正常", "偏低", "偏高"};
    public static String[] shenghua_xuesanzhi = {"正常", "偏低", "偏高"};
    public static String[] shenghua_xuegaomizhi = {"正常", "偏低", "偏高"};
    public static String[] shenghua_xuetongti = {"正常", "偏低", "偏高"};
    public static String[] shenghua_niao = {"阴性", "弱阳性", "阳性"};
    public static String[] colors_shenghua = {"#2DB84D", "#F5A623", "#E64340"};

    /** Doctor accounts of the patient, filled from the server by MyUserInfoCache. */
    public static List<String> docs = new ArrayList<>();

    /** Index into hubs: the higher grade of systolic and diastolic pressure (mmHg). */
    public static int jisuanXueya(int high, int low) {
        int g = Math.max(grade(high, 120, 140, 160, 180), grade(low, 80, 90, 100, 110));
        return g == 1 && (high < 90 || low < 60) ? 0 : g;
    }

    private static int grade(int v, int... limits) {
        int g = 1;
        for (int l : limits) {
            if (v >= l) g++;
        }
        return g;
    }

    /** Index into xuetanghub for a sugar value in mmol/L; time "0" (fasting) or another xuetangtime index. */
    public static int jisuanxuetang(String sugar, String time) {
        float s = Float.parseFloat(sugar);
        if (s < 3.9f) return 0;
        boolean fasting = "0".equals(time);
        if (s < (fasting ? 6.1f : 7.8f)) return 1;
        return s < (fasting ? 7.0f : 11.1f) ? 2 : 3;
    }

    /** Index into xueyanghub for an oxygen saturation in percent. */
    public static int jisuanxueyang(int oxygen) {
        return oxygen < 90 ? 0 : oxygen < 95 ? 1 : 2;
    }

    /** Sizes a ListView inside a scroll view to the height of all its rows plus extra pixels. */
    public static void setListViewHeightBasedOnChildren(ListView listView, int extra) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1) + extra;
        listView.setLayoutParams(params);
    }

    public static List<String> getDocs() {
        return docs;
    }

    /** Sends a text message to a doctor through NIM. */
    public static void sentMessage(String doc, String text) {
        NIMClient.getService(MsgService.class)
                .sendMessage(MessageBuilder.createTextMessage(doc, SessionTypeEnum.P2P, text), false);
    }
}
