/*
 * Posts the chat id from the preference cache and the NIM token to the contact endpoint, then
 * fills the list with each contact's name, adding 医生 to a doctor's name. The click handler and the
 * fetch callback share the contacts field, and a tapped position indexes it directly. This works
 * because the names are built in the same order as contacts. What a tap does depends on the
 * fragment's arguments.
 */
package pelravex.com.huanzhe.nim_chat.bridge_custom.forbase;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.an_yihuxibridge.ApiService;
import com.netease.nim.uikit.an_yihuxibridge.MyPreferenceManager;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pelravex.com.huanzhe.SystemConfig;
import pelravex.com.huanzhe.event.CloseEvent;
import pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo.UserOtherProfileActivity;
import pelravex.com.huanzhe.nim_chat.session.SessionHelper;
import pelravex.com.huanzhezhongmu.R;

/**
 * The user's family members and doctors from the server. A tap opens the contact's profile; with
 * argument "forchose" it opens a chat with the contact, with a non-empty "touser" it sends the
 * contact's card to that user; both then close the list (CloseEvent 3).
 */
public class ContactListFragment extends Fragment {
    @BindView(R.id.lv_contacts)
    ListView lvContacts;
    /**
     * Starts empty and is replaced whole after a successful fetch. Taps before then find no rows,
     * because no adapter is set yet.
     */
    private List<MyUserInfo> contacts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        ButterKnife.bind(this, view);
        lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyUserInfo contact = contacts.get(position);
                // Arguments are required: with none, getArguments returns null and this throws.
                String touser = getArguments().getString("touser");
                // forchose is checked first, so it wins when touser is also set.
                if (getArguments().getBoolean("forchose", false)) {
                    SessionHelper.startP2PSession(getActivity(), contact.id);
                    EventBus.getDefault().post(new CloseEvent(3));
                } else if (!TextUtils.isEmpty(touser)) {
                    // Sends plain text to touser as a one-to-one message, containing the fixed
                    // prefix, the contact's name and the contact's id.
                    NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(touser, SessionTypeEnum.P2P, "推荐联系人：" + contact.name + " " + contact.id), false);
                    // Shown right after the call; the send result is not awaited.
                    Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new CloseEvent(3));
                } else {
                    UserOtherProfileActivity.Launch(getActivity(), contact.id, true);
                }
            }
        });
        // Runs on every view creation, so returning to the fragment fetches the list again.
        getContacts();
        return view;
    }

    private void getContacts() {
        OkHttpUtils.post()
                .url(SystemConfig.BaseUrl + ApiService.selectAllContact)
                .addParams("username", MyPreferenceManager.getInstance().getStringCache("KEY_CHAT_ID"))
                .addParams("token", NimUIKit.token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "获取联系人失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A type other than "0" shows the server's msg and leaves the current
                            // list as it is.
                            if (!"0".equals(jsonObject.getString("type"))) {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The info array is converted to MyUserInfo objects through Gson and
                            // replaces the previous list.
                            contacts = new Gson().fromJson(jsonObject.getJSONArray("info").toString(), new TypeToken<List<MyUserInfo>>() {
                            }.getType());
                            List<String> names = new ArrayList<>();
                            for (MyUserInfo contact : contacts) {
                                // Only an isDoctor of "1" adds the suffix: name "A" becomes
                                // "A（医生）".
                                names.add("1".equals(contact.isDoctor) ? contact.name + "（医生）" : contact.name);
                            }
                            lvContacts.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
