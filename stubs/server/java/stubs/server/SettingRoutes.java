// Stand-in for the app's back end (not the real service): part of the small test server in stubs/server.
package stubs.server;

import com.google.gson.JsonObject;

/** Stand-in server: feedback and the current app version. */
final class SettingRoutes extends Routes {
    static void register(StubServer sv, Store st) {
        sv.onApiUser("/API/V2/addFeedback", (r, me) -> {
            if (r.p("feedback").trim().isEmpty()) return apiFail("反馈内容不能为空");
            JsonObject f = o("id", st.nextId("f"), "patientId", s(me, "id"), "model", r.p("model"),
                    "version", r.p("version"), "feedback", r.p("feedback"), "createTime", now());
            st.feedback.add(f);
            return api("提交成功", o("id", s(f, "id")));
        });
        sv.on("/API/V2/getVersion", r -> api("", st.version));
    }
}
