// Stand-in for the NetEase NIM SDK (IM cloud, not rebuilt): sent messages are kept here, not delivered;
// sending needs a logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.MainThreadFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgService {
    public static final int CODE_NOT_LOGGED_IN = 403;
    private final List<IMMessage> sent = new ArrayList<>();

    public synchronized AbortableFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (NIMClient.getService(AuthService.class).getLoginAccount() == null) {
            return new MainThreadFuture<>(null, CODE_NOT_LOGGED_IN);
        }
        sent.add(message);
        return new MainThreadFuture<>(null, 0);
    }

    public synchronized List<IMMessage> getSentMessages() {
        return new ArrayList<>(sent);
    }
}
