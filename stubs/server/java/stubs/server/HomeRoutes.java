// Stand-in for the app's back end (not the real service): part of the small test server in stubs/server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stand-in server: measurements, medication tasks, articles and videos, home menu and forum card. */
final class HomeRoutes extends Routes {
    static void register(StubServer sv, Store st) {
        for (String kind : new String[]{"bp", "bs", "bo", "bio", "tw", "fg"}) {
            sv.onUser("/phms/det/" + kind + "/add", (r, me) -> {
                JsonArray in = r.json != null && r.json.isJsonArray() ? r.json.getAsJsonArray() : new JsonArray();
                if (in.size() == 0) in.add(r.obj());
                for (JsonElement e : in) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.addProperty("id", st.nextId("m"));
                    if (s(m, "patientId").isEmpty()) m.addProperty("patientId", s(me, "id"));
                    if (s(m, "meaTime").isEmpty()) m.addProperty("meaTime", now());
                    st.det(kind).add(m);
                    // the patient's lastDetType (home card): 1 bp, 2 bo, 4 bs, 5 bio
                    int type = Arrays.asList("", "bp", "bo", "", "bs", "bio").indexOf(kind);
                    JsonObject p = st.patients.get(s(m, "patientId"));
                    if (type > 0 && p != null) p.addProperty("lastDetType", String.valueOf(type));
                }
                return ok("上传成功", o("count", in.size()));
            });
            sv.onUser("/phms/det/" + kind + "/list", (r, me) -> {
                String pid = r.p("patientId", s(me, "id")), from = r.p("startDate"), to = r.p("currentDate");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : st.det(kind)) {
                    String t = s(m, "meaTime");
                    if (s(m, "patientId").equals(pid) && t.compareTo(from) >= 0 && (to.isEmpty() || t.compareTo(to + " 99") <= 0)) l.add(m);
                }
                JsonArray a = newestFirst(l, "meaTime");
                int limit = num(r.p("limit"), 0);
                while (limit > 0 && a.size() > limit) a.remove(a.size() - 1);
                return ok("", a);
            });
        }
        sv.onUser("/phms/med/addPrescription", (r, me) -> {
            JsonObject b = r.obj().deepCopy();
            if (s(b, "medicineName").isEmpty() || s(b, "times").isEmpty()) return fail("药品名称和服药时间不能为空");
            b.addProperty("id", st.nextId("rx"));
            if (s(b, "patientId").isEmpty()) b.addProperty("patientId", s(me, "id"));
            if (s(b, "startDate").isEmpty()) b.addProperty("startDate", today());
            st.prescriptions.add(b);
            return ok("添加成功", b);
        });
        sv.onUser("/phms/med/getPrescriptionList", (r, me) -> ok("", arr(prescriptions(st, r.p("patientId", s(me, "id"))))));
        sv.onUser("/phms/med/getPrescriptionUserByToday", (r, me) -> {
            String date = r.p("date", today());
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject p : prescriptions(st, r.p("patientId", s(me, "id")))) {
                String end = s(p, "endDate");
                if (s(p, "startDate").compareTo(date) > 0 || (!end.isEmpty() && end.compareTo(date) < 0)) continue;
                for (String time : s(p, "times").split(",")) {
                    String id = s(p, "id") + "_" + date + "_" + time.trim();
                    tasks.add(o("prescriptionUserId", id, "prescriptionId", s(p, "id"), "medicineName", s(p, "medicineName"),
                            "dosage", s(p, "dosage"), "unit", s(p, "unit"), "takeTime", time.trim(), "date", date,
                            "status", st.doneTasks.contains(id) ? "1" : "0"));
                }
            }
            Collections.sort(tasks, (a, b) -> s(a, "takeTime").compareTo(s(b, "takeTime")));
            return ok("", arr(tasks));
        });
        sv.onUser("/phms/med/updatePrescriptionUserById", (r, me) -> {
            String id = r.p("id");
            boolean known = false;
            for (JsonObject p : st.prescriptions) known |= id.startsWith(s(p, "id") + "_");
            if (!known) return fail("服药任务不存在");
            st.doneTasks.add(id);
            return ok("已完成", null);
        });
        sv.on("/phms/template/art/content/list", r -> {
            JsonObject params = r.obj().getAsJsonObject("params");
            String type = params == null ? "0" : s(params, "type");
            int page = Math.max(1, num(r.p("pageNumber"), 1)), size = Math.max(1, num(r.p("pageSize"), 15));
            JsonArray all = newestFirst(articles(st, type, null), "createTime");
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(all.get(i));
            return ok("", o("records", records, "total", all.size(), "size", size, "current", page,
                    "pages", (all.size() + size - 1) / size));
        });
        sv.on("/API/V2/getHomeModule", r -> {
            String json = st.homeModules.get(r.p("username"));
            return json == null ? apiFail("未设置") : api("", o("moduleJson", json));
        });
        sv.on("/API/V2/saveHomeModule", r -> {
            if (r.p("username").isEmpty() || r.p("moduleJson").isEmpty()) return apiFail("参数不能为空");
            st.homeModules.put(r.p("username"), r.p("moduleJson"));
            return api("保存成功", null);
        });
        sv.on("/API/V2/healthForumInfo", r -> {
            JsonArray l = newestFirst(articles(st, "0", r.p("disease")), "createTime");
            if (l.size() == 0) return apiFail("暂无内容");
            JsonObject a = l.get(0).getAsJsonObject();
            return api("", o("forumId", s(a, "id"), "forumTitle", s(a, "title"), "forumContext", s(a, "content")));
        });
    }

    private static List<JsonObject> prescriptions(Store st, String pid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : st.prescriptions) if (s(p, "patientId").equals(pid)) l.add(p);
        return l;
    }

    private static List<JsonObject> articles(Store st, String type, String disease) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.articles) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "type").equals(type) && (disease == null || s(a, "disease").equals(disease))) l.add(a);
        }
        return l;
    }
}
