// Stand-in for the app's back end (not the real service): part of the small test server in stubs/server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Stand-in server: login, registration, patient profile, family, SMS, dictionaries, areas, uploads, contacts. */
final class AccountRoutes extends Routes {
    private static final List<String> FIXED = Arrays.asList("id", "fid", "code", "password", "openId");
    private static final Random RANDOM = new Random();

    static void register(StubServer sv, Store st) {
        sv.on("/phms/auth/token", r -> {
            JsonObject p;
            if (!r.p("openId").isEmpty()) {
                p = st.find("openId", r.p("openId"));
                if (p == null) return fail("用户不存在，请绑定手机号");
            } else {
                p = st.find("phone", r.p("username"));
                if (p == null) p = st.find("idcard", r.p("username"));
                if (p == null) return fail("用户不存在");
                String pw = st.passwords.get(s(p, "id"));
                if (pw == null || !pw.equals(r.p("password"))) return fail("用户名或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, s(p, "id"));
            return ok("登录成功", o("token", token, "id", s(p, "id")));
        });
        sv.onUser("/phms/acc/patient/info/token", (r, me) -> ok("", me));
        sv.onUser("/phms/acc/patient/info/id", (r, me) -> {
            JsonObject p = st.patients.get(r.p("id"));
            return p == null ? fail("用户不存在") : ok("", p);
        });
        sv.onUser("/phms/acc/doctor/info/id", (r, me) -> {
            JsonObject d = st.doctor(r.p("id"));
            return d == null ? fail("医生不存在") : ok("", d);
        });
        sv.on("/phms/acc/patient/register", r -> {
            String phone = r.p("phone");
            if (phone.isEmpty() || r.p("password").isEmpty()) return fail("手机号和密码不能为空");
            if (st.find("phone", phone) != null) return fail("该手机号已被注册");
            if (!st.codeOk(phone, r.p("code"))) return fail("验证码错误");
            JsonObject p = st.newPatient();
            p.addProperty("phone", phone);
            st.passwords.put(s(p, "id"), r.p("password"));
            return ok("注册成功", o("id", s(p, "id")));
        });
        sv.on("/phms/acc/patient/password/reset", r -> {
            JsonObject p = st.find("phone", r.p("phone"));
            if (p == null) return fail("用户不存在");
            if (r.p("password").isEmpty()) return fail("密码不能为空");
            if (!st.codeOk(r.p("phone"), r.p("code"))) return fail("验证码错误");
            st.passwords.put(s(p, "id"), r.p("password"));
            return ok("密码重置成功", o("id", s(p, "id")));
        });
        sv.on("/phms/acc/patient/bind/wx", r -> {
            if (r.p("openId").isEmpty()) return fail("微信账号不能为空");
            if (!st.codeOk(r.p("phone"), r.p("code"))) return fail("验证码错误");
            JsonObject p = st.find("phone", r.p("phone"));
            if (p == null) {
                p = st.newPatient();
                p.addProperty("phone", r.p("phone"));
                p.addProperty("name", r.p("nickname"));
                p.addProperty("avatar", r.p("avatar"));
            }
            p.addProperty("openId", r.p("openId"));
            return ok("绑定成功", o("id", s(p, "id")));
        });
        sv.onUser("/phms/acc/patient/update", (r, me) -> {
            JsonObject b = r.obj();
            JsonObject p = st.patients.get(s(b, "id"));
            if (p == null) return fail("用户不存在");
            if (!s(p, "fid").equals(s(me, "id")) && p != me) return fail("无权修改该用户");
            String taken = taken(st, b, p);
            if (taken != null) return fail(taken);
            if (!s(b, "phone").isEmpty() && !s(b, "phone").equals(s(p, "phone")) && !st.codeOk(s(b, "phone"), s(b, "code"))) return fail("验证码错误");
            copy(b, p);
            return ok("修改成功", p);
        });
        sv.onUser("/phms/acc/patient/create", (r, me) -> {
            JsonObject b = r.obj();
            if (!s(b, "fid").isEmpty() && !s(b, "fid").equals(s(me, "id"))) return fail("无权添加家庭成员");
            if (s(b, "name").isEmpty()) return fail("姓名不能为空");
            String taken = taken(st, b, null);
            if (taken != null) return fail(taken);
            JsonObject p = st.newPatient();
            copy(b, p);
            p.addProperty("fid", s(me, "id"));
            return ok("添加成功", p);
        });
        sv.onUser("/phms/acc/patient/password/update", (r, me) -> {
            String id = r.p("id", s(me, "id"));
            if (!id.equals(s(me, "id"))) return fail("无权修改该用户密码");
            if (!r.p("oldPassword").equals(st.passwords.get(id))) return fail("原密码错误");
            if (r.p("password").isEmpty()) return fail("新密码不能为空");
            st.passwords.put(id, r.p("password"));
            return ok("密码修改成功", null);
        });
        sv.on("/phms/acc/common/verify/phone", r -> {
            if (r.p("phone").isEmpty()) return fail("手机号不能为空");
            return st.find("phone", r.p("phone")) != null ? fail("该手机号已被注册") : ok("手机号可用", null);
        });
        sv.onUser("/phms/acc/address/info", (r, me) -> {
            JsonObject p = st.patients.get(r.p("id"));
            if (p == null) return fail("用户不存在");
            JsonObject a = new JsonObject();
            for (String k : Store.ADDRESS) a.addProperty(k, s(p, k));
            return ok("", a);
        });
        sv.on("/phms/sys/common/sms", r -> {
            String mobile = r.p("mobile");
            String plain;
            try {
                plain = st.rsaDecrypt(r.p("type"));
            } catch (Exception e) {
                plain = "";
            }
            if (mobile.isEmpty() || !plain.trim().equals(mobile)) return fail("非法请求");
            // The six-digit code (nextInt giving 4217 becomes 004217) is only stored in smsCodes
            // for later codeOk checks; no message is sent, although the reply says the code was
            // sent.
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.smsCodes.put(mobile, code);
            return ok("验证码已发送", null);
        });
        sv.on("/phms/sys/dict/info", r -> {
            JsonElement d = st.dict.get(r.p("type"));
            return d == null ? fail("字典不存在") : ok("", d);
        });
        sv.on("/phms/sys/area/selectChildById", r -> {
            JsonArray info = new JsonArray();
            for (JsonElement e : st.areas)
                if (s(e.getAsJsonObject(), "parentId").equals(r.p("parentID")))
                    info.add(o("id", s(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name")));
            return o("type", "0", "success", "0", "message", "", "info", info);
        });
        sv.on("/phms/sys/file/upload", r -> {
            if (st.byToken(r.auth) == null && st.byToken(r.p("token")) == null) return fail("登录已失效，请重新登录");
            if (r.file == null || r.file.length == 0) return fail("没有上传文件");
            int dot = r.fileName.lastIndexOf('.');
            String path = Store.FILES + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? r.fileName.substring(dot) : ".jpg");
            st.files.put(path, r.file);
            JsonArray data = new JsonArray();
            data.add(o("path", path));
            return ok("上传成功", data);
        });
        sv.onUser("/phms/acc/family/list", (r, me) -> ok("", arr(family(st, r.p("fid", s(me, "id"))))));
        sv.onUser("/phms/acc/family/delete", (r, me) -> {
            JsonObject p = st.patients.get(r.p("patientId"));
            if (p == null) return fail("用户不存在");
            if (s(p, "id").equals(s(p, "fid"))) return fail("户主不能删除");
            if (!s(p, "fid").equals(s(me, "id"))) return fail("无权删除该家庭成员");
            st.purge(s(p, "id"));
            return ok("删除成功", null);
        });
        sv.onUser("/phms/acc/friends/doctors", (r, me) -> {
            JsonObject sign = st.signOf(st.patients.get(r.p("patientId", s(me, "id"))));
            return ok("", arr(sign == null ? new ArrayList<>() : st.teamDoctors(s(sign, "teamId"))));
        });
        sv.onApiUser("/API/V2.1/selectAllContact", (r, me) -> {
            JsonObject p = st.patients.get(r.p("username", s(me, "id")));
            if (p == null) return apiFail("用户不存在");
            List<JsonObject> l = family(st, s(p, "fid"));
            l.remove(p);
            JsonObject sign = st.signOf(p);
            if (sign != null) l.addAll(st.teamDoctors(s(sign, "teamId")));
            return api("", arr(l));
        });
        sv.on("/API/V2.1/selectUserInfoByUsername", r -> {
            JsonObject u = st.doctor(r.p("username"));
            if (u == null) u = st.patients.get(r.p("username"));
            return u == null ? apiFail("用户不存在") : api("查询成功", u);
        });
    }

    /** The household of fid, head first. */
    static List<JsonObject> family(Store st, String fid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : st.patients.values())
            if (s(p, "fid").equals(fid)) l.add(s(p, "id").equals(fid) ? 0 : l.size(), p);
        return l;
    }

    /** Message when the body's phone or ID number belongs to another patient than self, else null. */
    private static String taken(Store st, JsonObject b, JsonObject self) {
        JsonObject q = st.find("phone", s(b, "phone"));
        if (q != null && q != self) return "该手机号已被注册";
        q = st.find("idcard", s(b, "idcard"));
        if (q != null && q != self) return "该身份证号已被注册";
        return null;
    }

    /** Copies the non-empty fields (nested objects flattened) except the fixed ones. */
    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getValue().isJsonObject()) copy(e.getValue().getAsJsonObject(), to);
            else if (!FIXED.contains(e.getKey()) && !s(from, e.getKey()).isEmpty()) to.add(e.getKey(), e.getValue());
        }
    }
}
