// Stand-in for the app's back end (not the real service): part of the small test server in stubs/server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** In-memory store of the stand-in server: what the app registers and uploads, plus the seed data files (patients registered at the clinic among them). */
public class Store {
    static final String FILES = "/phms/sys/file/";
    static final String[] ADDRESS = {"province", "provinceName", "city", "cityName", "county", "countyName",
            "town", "townName", "village", "villageName", "address"};
    final File dir;
    final JsonObject dict, familyDoctor, version;
    final JsonArray areas, articles;
    final Map<String, JsonObject> patients = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>(), tokens = new HashMap<>(), smsCodes = new HashMap<>();
    final Map<String, String> homeModules = new HashMap<>();
    final Map<String, List<JsonObject>> det = new HashMap<>();
    final List<JsonObject> prescriptions = new ArrayList<>(), qtns = new ArrayList<>(), records = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>(), evaluations = new ArrayList<>();
    final Set<String> doneTasks = new HashSet<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 10000;
    private RSAPrivateKey rsa;

    public Store(File dir) throws IOException {
        this.dir = dir;
        dict = read("dict.json").getAsJsonObject();
        familyDoctor = read("family_doctor.json").getAsJsonObject();
        version = read("version.json").getAsJsonObject();
        areas = read("areas.json").getAsJsonArray();
        articles = read("articles.json").getAsJsonArray();
        for (JsonElement e : familyDoctor.getAsJsonArray("evaluations")) evaluations.add(e.getAsJsonObject());
        for (JsonElement e : read("patients.json").getAsJsonArray()) {
            JsonObject seed = e.getAsJsonObject(), p = newPatient();
            passwords.put(Routes.s(p, "id"), seed.remove("password").getAsString());
            for (Map.Entry<String, JsonElement> f : seed.entrySet()) p.add(f.getKey(), f.getValue());
        }
        File[] seedFiles = new File(dir, "files").listFiles();
        if (seedFiles != null) for (File f : seedFiles) files.put(FILES + f.getName(), Files.readAllBytes(f.toPath()));
    }

    private JsonElement read(String name) throws IOException {
        return StubServer.GSON.fromJson(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8), JsonElement.class);
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    JsonObject byToken(String token) {
        return token == null ? null : patients.get(tokens.get(token));
    }

    /** The patient whose field equals the value (case-insensitive), or null. */
    JsonObject find(String key, String value) {
        if (value.isEmpty()) return null;
        for (JsonObject p : patients.values()) if (Routes.s(p, key).equalsIgnoreCase(value)) return p;
        return null;
    }

    /** A new main account (fid = id) with an empty profile. */
    JsonObject newPatient() {
        String id = nextId("p");
        JsonObject p = Routes.o("id", id, "fid", id, "familyName", "", "type", "0");
        for (String k : new String[]{"name", "avatar", "sex", "birthday", "idcard", "phone", "height", "weight"}) p.addProperty(k, "");
        for (String k : ADDRESS) p.addProperty(k, "");
        patients.put(id, p);
        return p;
    }

    /** Checks the last code sent to the phone; a right code works once, a wrong one leaves it. */
    boolean codeOk(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone)) && code.equals(smsCodes.remove(phone));
    }

    List<JsonObject> det(String kind) {
        List<JsonObject> l = det.get(kind);
        if (l == null) det.put(kind, l = new ArrayList<>());
        return l;
    }

    /** Drops a patient and every record kept for it. */
    void purge(String id) {
        patients.remove(id);
        tokens.values().removeIf(id::equals);
        for (List<JsonObject> l : det.values()) l.removeIf(o -> id.equals(Routes.s(o, "patientId")));
        prescriptions.removeIf(o -> id.equals(Routes.s(o, "patientId")));
        qtns.removeIf(o -> id.equals(Routes.s(o, "patientId")));
        records.removeIf(o -> id.equals(Routes.s(o, "username")));
        devices.remove(id);
    }

    /** Seed object of a family-doctor list ("doctors", "teams", "packages") by id, or null. */
    JsonObject seed(String list, String id) {
        for (JsonElement e : familyDoctor.getAsJsonArray(list))
            if (Routes.s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The sign record (by ID number) of a patient, or null. */
    JsonObject signOf(JsonObject p) {
        String idcard = Routes.s(p, "idcard");
        for (JsonElement e : familyDoctor.getAsJsonArray("signs"))
            if (!idcard.isEmpty() && Routes.s(e.getAsJsonObject(), "idcard").equalsIgnoreCase(idcard)) return e.getAsJsonObject();
        return null;
    }

    /** A seeded doctor as the app reads it (MyUserInfo names plus team-member names). */
    JsonObject doctor(String id) {
        JsonObject d = seed("doctors", id);
        if (d == null) return null;
        d = d.deepCopy();
        d.addProperty("userDept", Routes.s(d, "department"));
        d.addProperty("userHospitall", Routes.s(d, "orgName"));
        d.addProperty("userProfessionalTitle", Routes.s(d, "title"));
        d.addProperty("isDoctor", "1");
        d.addProperty("type", "1");
        return d;
    }

    /** The doctors of a team, in the seed's order (leader first). */
    List<JsonObject> teamDoctors(String teamId) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject t = seed("teams", teamId);
        if (t != null) for (JsonElement e : t.getAsJsonArray("members")) l.add(doctor(e.getAsString()));
        return l;
    }

    /** Decrypts Base64 RSA text with the private half of the app's key (PKCS#1 v1.5 or no padding). */
    String rsaDecrypt(String b64) throws Exception {
        if (rsa == null) {
            String pem = new String(Files.readAllBytes(new File(dir, "rsa_private.pem").toPath()), StandardCharsets.UTF_8);
            byte[] der = Base64.getDecoder().decode(pem.replaceAll("-----[^-]+-----|\\s", ""));
            rsa = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
        byte[] in = Base64.getMimeDecoder().decode(b64);
        int k = (rsa.getModulus().bitLength() + 7) / 8;
        Cipher c = Cipher.getInstance("RSA/ECB/NoPadding");
        c.init(Cipher.DECRYPT_MODE, rsa);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += k) {
            byte[] b = c.doFinal(in, i, Math.min(k, in.length - i));
            int j = 0;
            while (j < b.length && b[j] == 0) j++;
            if (j < b.length && b[j] == 2) {
                while (j < b.length && b[j] != 0) j++;
                j++;
            }
            out.write(Arrays.copyOfRange(b, Math.min(j, b.length), b.length));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
