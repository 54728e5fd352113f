// Stand-in for the app's back end (not the real service): part of the small test server in stubs/server.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in server: family-doctor signing, team, package, evaluations, and device binding. */
final class FamilyRoutes extends Routes {
    private static final String NOT_SIGNED = "您还没有签约家庭医生";

    static void register(StubServer sv, Store st) {
        sv.onUser("/phms/acc/sign/status", (r, me) -> {
            JsonObject sign = st.signOf(st.patients.get(r.p("patientId")));
            return ok(sign == null ? NOT_SIGNED : "已签约", o("status", sign == null ? "0" : "1"));
        });
        sv.onUser("/phms/acc/sign/patient/info", (r, me) -> {
            JsonObject sign = st.signOf(st.patients.get(r.p("patientId")));
            if (sign == null) return fail(NOT_SIGNED);
            JsonObject pkg = st.seed("packages", s(sign, "packageId"));
            JsonObject team = st.seed("teams", s(sign, "teamId"));
            JsonObject doc = st.seed("doctors", s(sign, "doctorId"));
            return ok("", o("id", s(sign, "idcard"), "patientId", r.p("patientId"), "teamId", s(team, "id"),
                    "teamName", s(team, "name"), "doctorId", s(doc, "id"), "doctorName", s(doc, "name"),
                    "packageId", s(pkg, "id"), "name", s(pkg, "name"), "price", s(pkg, "price"),
                    "actualPrice", s(pkg, "actualPrice"), "startTime", s(sign, "startTime"),
                    "endTime", s(sign, "endTime"), "packageItems", pkg.get("items")));
        });
        sv.onUser("/phms/acc/sign/team/exist-sign-team-by-patientid", (r, me) -> {
            JsonObject sign = st.signOf(st.patients.get(r.p("patientId")));
            String flag = sign == null ? "0" : s(sign, "teamId").isEmpty() ? "2" : "1";
            return ok("", o("flag", flag, "teamId", s(sign, "teamId"), "doctorId", s(sign, "doctorId")));
        });
        sv.onUser("/phms/acc/sign/team/info", (r, me) -> {
            JsonObject team = st.seed("teams", r.p("teamId"));
            if (team == null) return fail("团队不存在");
            int houses = 0, total = 0;
            for (JsonElement e : st.familyDoctor.getAsJsonArray("signs"))
                if (s(e.getAsJsonObject(), "teamId").equals(s(team, "id"))) houses++;
            List<JsonObject> ev = evaluations(st, s(team, "id"), "");
            for (JsonObject e : ev) total += num(s(e, "score"), 0);
            return ok("", o("id", s(team, "id"), "name", s(team, "name"), "orgName", s(team, "orgName"),
                    "profile", s(team, "profile"), "leaderId", s(team, "leaderId"),
                    "doctorCount", String.valueOf(team.getAsJsonArray("members").size()), "houseCount", String.valueOf(houses),
                    "feedbackCount", String.valueOf(ev.size()),
                    "scores", String.format(java.util.Locale.US, "%.1f", ev.isEmpty() ? 0f : (float) total / ev.size())));
        });
        sv.onUser("/phms/acc/sign/team/members", (r, me) -> ok("", arr(st.teamDoctors(r.p("teamId")))));
        sv.onUser("/phms/acc/sign/scores", (r, me) -> {
            JsonObject p = st.patients.get(r.p("patientId", s(me, "id")));
            JsonObject sign = st.signOf(p);
            if (sign == null) return fail(NOT_SIGNED);
            int score = num(r.p("score"), 0);
            if (score < 1 || score > 5) return fail("请选择评分");
            JsonObject e = o("id", st.nextId("e"), "teamId", s(sign, "teamId"), "doctorId", r.p("doctorId", s(sign, "doctorId")),
                    "packageId", r.p("packageId"), "patientId", s(p, "id"), "patientName", s(p, "name"),
                    "avatar", s(p, "avatar"), "score", String.valueOf(score), "content", r.p("content"), "createTime", now());
            st.evaluations.add(e);
            return ok("评价成功", o("id", s(e, "id")));
        });
        sv.onUser("/phms/acc/sign/evaluate/list", (r, me) ->
                ok("", newestFirst(evaluations(st, r.p("teamId"), r.p("doctorId")), "createTime")));
        sv.on("/API/V2.1/isBindingEquipment", r -> {
            JsonObject d = st.devices.get(r.p("userHealthExtId"));
            return o("type", "0", "msg", "", "result", o("isBindingEquipment", d == null ? "NO" : "YES",
                    "equipmentCode", s(d, "equipmentCode"), "equipmentCodeSim", s(d, "equipmentCodeSim")));
        });
        sv.on("/API/V2.1/bindingEquipment", r -> {
            String user = r.p("userHealthExtId"), code = r.p("equipmentCode");
            if (!st.patients.containsKey(user)) return apiFail("用户不存在");
            if (code.isEmpty()) return apiFail("设备号不能为空");
            for (java.util.Map.Entry<String, JsonObject> e : st.devices.entrySet())
                if (s(e.getValue(), "equipmentCode").equals(code) && !e.getKey().equals(user)) return apiFail("该设备已被绑定");
            st.devices.put(user, o("equipmentCode", code, "equipmentCodeSim", r.p("equipmentCodeSim")));
            return api("绑定成功", null);
        });
        sv.on("/API/V2.1/unBindingEquipment", r ->
                st.devices.remove(r.p("userHealthExtId")) == null ? apiFail("未绑定设备") : api("解绑成功", null));
    }

    /** Evaluations of a team and/or doctor (empty = any). */
    private static List<JsonObject> evaluations(Store st, String teamId, String doctorId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : st.evaluations)
            if ((teamId.isEmpty() || s(e, "teamId").equals(teamId)) && (doctorId.isEmpty() || s(e, "doctorId").equals(doctorId))) l.add(e);
        return l;
    }
}
