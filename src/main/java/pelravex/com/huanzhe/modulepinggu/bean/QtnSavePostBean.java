/*
 * Builds the save request for one questionnaire result and posts it, showing a progress dialog on
 * the calling activity until the server answers. save stamps the form with the current time and
 * wraps it as JSON inside the request's content, together with the cached patient id and the
 * form's type. The server's message is then shown as a tip.
 */
package pelravex.com.huanzhe.modulepinggu.bean;

import com.google.gson.Gson;
import com.netease.nim.uikit.an_yihuxibridge.MyOkHttpUtils;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.base.MyBaseActivity;

/**
 * Request of /phms/sys/qtn/edit: one questionnaire record (a new one when id is empty).
 */
public class QtnSavePostBean {
    private String id;
    private String patientId;
    private String type;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Saves a result form of the current patient as a new record, stamped now; runs onSaved once
     * the server accepted it (onSaved may be null).
     */
    public static void save(final MyBaseActivity act, PingguFormInNet form, final Runnable onSaved) {
        // This writes into the caller's form, so the caller also sees the timestamp after the
        // call.
        form.mills = System.currentTimeMillis();
        // id is never set, so it stays null and Gson's default null handling leaves it out of the
        // JSON; each save therefore asks for a new record.
        QtnSavePostBean bean = new QtnSavePostBean();
        bean.setPatientId(MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"));
        bean.setType(form.type + "");
        bean.setContent(new Gson().toJson(form));
        act.showProgressDialog("正在同步！");
        MyOkHttpUtils.postString().url(SystemConfig.BaseUrl + "/phms/sys/qtn/edit")
                .content(new Gson().toJson(bean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The dialog is closed on both paths before any tip, so a failure never
                        // leaves it showing.
                        act.disProgressDialog();
                        act.showTip("服务器异常！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        act.disProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The message is shown for failures too. A response without message or
                            // success throws JSONException, which is only logged, so onSaved does
                            // not run.
                            act.showTip(jsonObject.getString("message"));
                            if ("0".equals(jsonObject.getString("success")) && onSaved != null)
                                onSaved.run();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
