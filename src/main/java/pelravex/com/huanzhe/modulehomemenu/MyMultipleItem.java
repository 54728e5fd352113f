package pelravex.com.huanzhe.modulehomemenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pelravex.com.huanzhe.modulepinggu.HealthJiance;
import pelravex.com.huanzhe.modulepinggu.HealthPinggu;
import pelravex.com.huanzhe.moudleaccount.MyCntacts;
import pelravex.com.huanzhe.moudlecopd.EntryCopd;
import pelravex.com.huanzhe.moudledoctor.Askpage;
import pelravex.com.huanzhe.moudlepresc.EntryPrescActivity;
import pelravex.com.huanzhe.setting.Feedback;
import pelravex.com.huanzhe.sickmodule.SickShowActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * The home menu catalogue: each tile the home tab can show, kept in maps by menu_id. Items are
 * stored as JSON by menu_id; toPage (the screen a tile opens) is not serialised. Items 14 and 15
 * open Askpage 1 and 2.
 */
public class MyMultipleItem {
    public static Map<Integer, MyMultipleItem> maps = new LinkedHashMap<>();

    public int menu_id;
    public transient Class<?> toPage;
    public int icon;
    public String name;

    public MyMultipleItem() {
    }

    MyMultipleItem(int menu_id, String name, int icon, Class<?> toPage) {
        this.menu_id = menu_id;
        this.name = name;
        this.icon = icon;
        this.toPage = toPage;
    }

    /** Every item, in catalogue order; refills maps. */
    public static List<MyMultipleItem> getData() {
        List<MyMultipleItem> list = new ArrayList<>();
        list.add(new MyMultipleItem(1, "健康评估", R.drawable.menu_pinggu, HealthPinggu.class));
        list.add(new MyMultipleItem(2, "健康监测", R.drawable.menu_jiance, HealthJiance.class));
        list.add(new MyMultipleItem(7, "用药提醒", R.drawable.menu_presc, EntryPrescActivity.class));
        list.add(new MyMultipleItem(3, "我的病历", R.drawable.menu_sick, SickShowActivity.class));
        list.add(new MyMultipleItem(4, "我的联系人", R.drawable.menu_contacts, MyCntacts.class));
        list.add(new MyMultipleItem(6, "慢阻肺调查", R.drawable.menu_copd, EntryCopd.class));
        list.add(new MyMultipleItem(14, "健康咨询", R.drawable.menu_ask, Askpage.class));
        list.add(new MyMultipleItem(15, "用药咨询", R.drawable.menu_ask_presc, Askpage.class));
        list.add(new MyMultipleItem(5, "意见反馈", R.drawable.menu_feedback, Feedback.class));
        maps.clear();
        for (MyMultipleItem item : list) {
            maps.put(item.menu_id, item);
        }
        return list;
    }

    /** The three tiles shown before the user picks any. */
    public static List<MyMultipleItem> getDefault(int sickType) {
        return new ArrayList<>(getData().subList(0, 3));
    }
}
