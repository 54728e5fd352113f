// Stand-in for the app's back end (not the real service): part of the small test server in stubs/server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in server: questionnaires (assessment history) and medical records. */
final class AssessRoutes extends Routes {
    static void register(StubServer sv, Store st) {
        sv.onUser("/phms/sys/qtn/list", (r, me) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : st.qtns)
                if (s(q, "patientId").equals(r.p("patientId", s(me, "id"))) && s(q, "type").equals(r.p("type"))) l.add(q);
            return ok("", arr(l));
        });
        sv.onUser("/phms/sys/qtn/edit", (r, me) -> {
            if (r.p("content").isEmpty() || r.p("type").isEmpty()) return fail("问卷内容不能为空");
            JsonObject q = null;
            for (JsonObject x : st.qtns) if (!r.p("id").isEmpty() && s(x, "id").equals(r.p("id"))) q = x;
            if (q == null) {
                st.qtns.add(q = o("id", st.nextId("q"), "patientId", r.p("patientId", s(me, "id")), "type", r.p("type"), "createTime", now()));
            }
            q.addProperty("content", r.p("content"));
            return ok("保存成功", q);
        });
        sv.on("/API/V2/medicalRecordsList", r -> {
            int page = Math.max(1, num(r.p("page"), 1)), rows = Math.max(1, num(r.p("rows"), 10));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : st.records) if (s(m, "username").equals(r.p("username"))) mine.add(m);
            JsonArray all = newestFirst(mine, "createTime"), list = new JsonArray();
            for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) list.add(all.get(i));
            return o("type", "0", "msg", "", "page", page, "pageInfo", o("pageNum", page, "pageSize", rows,
                    "total", all.size(), "pages", (all.size() + rows - 1) / rows, "hasNextPage", page * rows < all.size(), "list", list));
        });
        sv.onApiUser("/API/V2/addMedicalRecords", (r, me) -> {
            if (r.p("diagnosis").isEmpty() && r.p("content").isEmpty()) return apiFail("病历内容不能为空");
            JsonObject m = o("id", st.nextId("r"), "username", r.p("username", s(me, "id")));
            for (String k : new String[]{"hospital", "department", "diagnosis", "content", "visitDate", "images"}) m.addProperty(k, r.p(k));
            m.addProperty("createTime", now());
            st.records.add(m);
            return api("添加成功", m);
        });
        sv.onApiUser("/API/V2/delMedicalRecords", (r, me) ->
                st.records.removeIf(m -> s(m, "id").equals(r.p("id"))) ? api("删除成功", null) : apiFail("病历不存在"));
    }
}
