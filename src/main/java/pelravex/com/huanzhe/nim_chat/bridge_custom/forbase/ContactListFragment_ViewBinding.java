/*
 * Stores the fragment's contact list view from the given view tree in lvContacts and sets it back
 * to null on unbind. A second unbind throws, because the target is cleared on the first.
 */
package pelravex.com.huanzhe.nim_chat.bridge_custom.forbase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelravex.com.huanzhezhongmu.R;

public class ContactListFragment_ViewBinding implements Unbinder {
  private ContactListFragment target;

  @UiThread
  public ContactListFragment_ViewBinding(ContactListFragment target, View source) {
    this.target = target;

    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'lvContacts'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContacts = null;
  }
}
