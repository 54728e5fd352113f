/*
 * Shows every catalogue tile from MyMultipleItem.getData as a multi-choice list and pre-checks the
 * tiles stored as JSON under the preference key. Tapping the title bar's right area writes the
 * checked tiles back under that key. List positions match items because the adapter's names come
 * from the same list in the same order.
 */
package pelravex.com.huanzhe.modulehomemenu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;

import java.util.ArrayList;
import java.util.List;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhezhongmu.R;

/**
 * Menu management: tick the three home tiles; saving stores them under "iou7713".
 */
public class MenuEditActivityOld extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.list_menu)
    ListView listView;
    List<MyMultipleItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_edit);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // getData also refills MyMultipleItem.maps as a side effect.
        items = MyMultipleItem.getData();
        List<String> names = new ArrayList<>();
        for (MyMultipleItem item : items) {
            names.add(item.name);
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // When nothing is stored yet, the text is empty and no row starts checked.
        String json = MyPreferenceManager.getInstance().getStringCache("iou7713");
        if (!TextUtils.isEmpty(json)) {
            List<MyMultipleItem> chosed = new Gson().fromJson(json, new TypeToken<List<MyMultipleItem>>() {
            }.getType());
            for (MyMultipleItem c : chosed) {
                for (int i = 0; i < items.size(); i++) {
                    // Tiles are matched by menu_id, not position, so a stored id missing from the
                    // catalogue is skipped. Each id appears once in getData, so it checks at most
                    // one row.
                    if (items.get(i).menu_id == c.menu_id) listView.setItemChecked(i, true);
                }
            }
        }
    }

    void save() {
        List<MyMultipleItem> chosed = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (listView.isItemChecked(i)) chosed.add(items.get(i));
        }
        // Exactly three tiles are required; two or four only show a tip, and nothing is saved.
        if (chosed.size() != 3) {
            showTip("请选择3个菜单");
            return;
        }
        // Gson skips the transient toPage field, so only the id, icon and name are stored.
        MyPreferenceManager.getInstance().setStringCache("iou7713", new Gson().toJson(chosed));
        finish();
    }
}
