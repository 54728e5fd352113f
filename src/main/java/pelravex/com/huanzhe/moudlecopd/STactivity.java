/*
 * Builds a questionnaire screen from form data parsed out of the "ST1.json" text that
 * `FileUtil.getJson` returns, and records the chosen answers in `EntryCopd.beanSave.Objs`.
 * `onCreate` parses the form, then `fillUi` restores earlier answers through `recheck`. It then
 * adds one title and one radio group per question, with a radio button per item. Selecting a
 * button writes that item's index into its question's `itemchose`. `save` gathers the answered
 * questions into a map stored under `objid` and opens `STactivity2`. The screen listens on
 * EventBus and closes itself on a `CloseEvent` of type 6.
 */
package pelravex.com.huanzhe.moudlecopd;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelravex.com.huanzhe.base.MyBaseActivity;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.util.FileUtil;
import pelravex.com.huanzhezhongmu.R;

public class STactivity extends MyBaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.lin_content)
    LinearLayout content;
    /**
     * Replaced by the parsed form in `onCreate`. Each `FormBean`'s `itemchose` holds the chosen
     * item index, and -1 counts as unanswered.
     */
    List<BeanCopd.FormBean> formBeens=new ArrayList<>();
    /**
     * Key under which this form's answers are stored in, and read back from, `beanSave.Objs`.
     */
    int objid=-1;
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_st);
        // Registered so `onEvent` can close this screen while later screens are open. `onDestroy`
        // undoes this.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        String json = FileUtil.getJson(this, "ST1.json");
        json=json.trim();
          BeanCopd bean = new Gson().fromJson(json, BeanCopd.class);
        objid=bean.getObj_id();
        formBeens=bean.getForm();
        fillUi();
    }
    /**
     * Only type 6 closes this screen, and every other `CloseEvent` is ignored.
     */
    public void onEvent(CloseEvent baseEvent){
        if (baseEvent.type==6){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registration check keeps the unregister from running when the activity is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.btn_save)
    void  save(){
         // Example: questions with qusid 1, 2 and 3, where 1 chose index 0 and 3 chose index 2,
         // give {1=0, 3=2}. This map replaces any earlier one stored for `objid`.
         Map<Integer,Integer> chosed=new HashMap<>();
       for (int i=0;i<formBeens.size();i++){
           int qusid=formBeens.get(i).getQusid();
           if (formBeens.get(i).itemchose!=-1){
               chosed.put(qusid,formBeens.get(i).itemchose);
           }
       }
        EntryCopd.beanSave.Objs.put(objid,chosed);
        // This screen is not finished here, so it stays behind `STactivity2` until a type 6
        // `CloseEvent` or the back button closes it.
        startActivity(new Intent(this,STactivity2.class).putExtra("id", id));
    }
   /**
    * Copies answers saved earlier for `objid` into `itemchose`. Questions without a saved entry,
    * or with a negative one, keep the value from the parsed form.
    */
   void recheck(){
       Map<Integer,Integer> map = EntryCopd.beanSave.Objs.get(objid);
       if (map!=null){
           for (int i=0;i<formBeens.size();i++){
               int quesid = formBeens.get(i).getQusid();
               if (map.get(quesid)!=null){
                   // Looked up again only after the null check, so unboxing the Integer cannot hit
                   // a missing key.
                   int choseid = map.get(quesid);
                   if (choseid>=0){
                       formBeens.get(i).itemchose=choseid;
                   }
               }
           }
       }
   }
    void  fillUi(){
        // Must run before the buttons are built, because the check loop below reads `itemchose` to
        // pick the initial button.
        recheck();
        for (int i=0;i<formBeens.size();i++){
            View view = LayoutInflater.from(this).inflate(R.layout.item_st, null);
            TextView textView =view.findViewById(R.id.tx_title);
            RadioGroupEx autoLayout =  view.findViewById(R.id.autolayout);
            textView.setText(i+1+"."+formBeens.get(i).getTitle1());
            // The question bean is tagged on its group so the listener can tell which question
            // changed.
            autoLayout.setTag(formBeens.get(i));
            for (int x=0;x<formBeens.get(i).getItem().size();x++){
              RadioButton radioButton =(RadioButton)LayoutInflater.from(this).inflate(R.layout.item_radiobutton, null);
              radioButton.setText(formBeens.get(i).getItem().get(x).getTitle());
                radioButton.setTag(formBeens.get(i).getItem().get(x));
                // The button is stored on its item so the loop below can check it by the item's
                // index.
                formBeens.get(i).getItem().get(x).radioButton =radioButton;
              autoLayout.addView(radioButton);
            }
            for (int y=0;y<formBeens.get(i).getItem().size();y++){
                // Compares against the item's own index, not its position in the list, so the two
                // may differ.
                if (formBeens.get(i).itemchose==formBeens.get(i).getItem().get(y).getIndex()){
                    formBeens.get(i).getItem().get(y).radioButton.setChecked(true);
                }
            }
            // Attached after the initial check, so restoring a saved answer does not fire it.
            autoLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    RadioButton  button= autoLayout.findViewById(checkedId);
                    BeanCopd.FormBean.ItemBean item = (BeanCopd.FormBean.ItemBean)button.getTag();
                    BeanCopd.FormBean  formBeen = (BeanCopd.FormBean)autoLayout.getTag();
                    // Stores the item's declared index. Example: choosing an item whose index is 3
                    // sets `itemchose` to 3, which `save` later records under that question's
                    // qusid.
                    formBeen.itemchose=item.getIndex();
                }
            });
            content.addView(view);
        }
    }
}
