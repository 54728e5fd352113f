package pelravex.com.huanzhe.moudlecopd;

import android.widget.RadioButton;

import java.util.List;

/**
 * One part of the COPD survey as read from an asset (e.g. ST1.json): its obj_id and questions.
 */
public class BeanCopd {
    private int obj_id;
    private List<FormBean> form;

    public int getObj_id() {
        return obj_id;
    }

    public List<FormBean> getForm() {
        return form;
    }

    public static class FormBean {
        private int qusid;
        private String title1;
        private List<ItemBean> item;
        /** index of the chosen item, -1 while unanswered */
        public int itemchose = -1;

        public int getQusid() {
            return qusid;
        }

        public String getTitle1() {
            return title1;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {
            private String title;
            private int index;
            public transient RadioButton radioButton;

            public String getTitle() {
                return title;
            }

            public int getIndex() {
                return index;
            }
        }
    }
}
