// Stand-in for the driver core backend (plain stand-in): driver profile and verification steps (photo upload,
// driver info, preset avatar, sync to the share-car server) and trip waypoints, answered from what is kept in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenretra.utils.CipherUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DriverCoreArea {

    /** Per set_driver_info type: the auth flag it puts in review (3) and the photo parts it needs. */
    private static final String[][] STEPS = {
            {"1", "memberCertificatesIsauth", "identitycard_photo_front", "identitycard_photo_back"},
            {"2", "driverCarInfoIsauth", "driving_permit_photo", "driving_permit_photo_back"},
            {"3", "driverCertificatesinfoIsauth", "driving_license_photo", "driving_license_photo_back"},
            {"4", "memberCertificatesIsauth", "identitycard_photo_front", "identitycard_photo_back"},
            {"5", "memberCriticalIsauth"},
            {"6", "trip_certificate_isauth", "trip_certificate"},
            {"7", "transportation_warrant", "transportation_warrant_card"}};

    /** Each driver's profile (BaseInfo keys, plain values) by memberSeq. */
    public final Map<String, Map<String, Object>> profiles = new ConcurrentHashMap<>();
    /** Uploaded photos by the URL handed out for them. */
    public final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    /** Phones whose driver data was synced to the share-car server, with the status sent. */
    public final Map<String, String> synced = new ConcurrentHashMap<>();
    /** Waypoints added to each driver trip (travelId). */
    public final Map<String, List<Map<String, String>>> stations = new ConcurrentHashMap<>();
    private final AtomicInteger mSeq = new AtomicInteger();

    DriverCoreArea(StandInServer server) {
        server.register("v1/member/get_baseinfo", r -> {
            LoginArea.Member m = server.login.bySeq(r.param("memberSeq"));
            if (m == null) {
                return LoginArea.bean(0, "用户不存在", null);
            }
            Map<String, Object> info = new LinkedHashMap<>(profile(m));
            info.put("memberLoginName", CipherUtils.AppAesRsaEncrypt(m.nickName, m.serviceAesKey));
            info.put("memberPhone", CipherUtils.AppAesRsaEncrypt(m.phone, m.serviceAesKey));
            if (info.get("memberCriticalPhone") != null) {
                info.put("memberCriticalPhone", CipherUtils.AppAesRsaEncrypt((String) info.get("memberCriticalPhone"), m.serviceAesKey));
            }
            info.put("personBankcardIsauth", server.mine.wallets.containsKey(m.memberSeq) && server.mine.wallets.get(m.memberSeq).card != null ? 1 : 0);
            return LoginArea.bean(1, "success", info);
        });
        server.register("v1/image/upload", r -> {
            LoginArea.Member m = server.login.bySeq(r.param("memberSeq"));
            if (m == null || r.files.isEmpty()) {
                return LoginArea.bean(0, m == null ? "用户不存在" : "请选择图片", null);
            }
            Map<String, String> urls = new LinkedHashMap<>();
            for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
                String url = "https://img.driver-api.example/" + m.memberSeq + "/" + file.getKey() + "_" + mSeq.incrementAndGet() + ".jpg";
                photos.put(url, file.getValue());
                urls.put(file.getKey(), url);
            }
            return LoginArea.bean(1, "success", urls);
        });
        server.register("v1/member/set_driver_info", r -> {
            LoginArea.Member m = server.login.bySeq(r.param("memberSeq"));
            String[] step = null;
            for (String[] s : STEPS) {
                step = s[0].equals(r.param("type")) ? s : step;
            }
            if (m == null || step == null) {
                return LoginArea.bean(0, m == null ? "用户不存在" : "参数错误", null);
            }
            for (int i = 2; i < step.length; i++) {
                String url = r.param(step[i]);
                if (url == null || !url.contains("/" + m.memberSeq + "/") || !photos.containsKey(url)) {
                    return LoginArea.bean(0, "请上传证件照片", null);
                }
            }
            Map<String, Object> p = profile(m);
            p.put(step[1], 3);
            for (String key : r.params.keySet()) {
                if (!key.equals("type") && !key.equals("memberSeq")) {
                    String value = r.param(key);
                    p.put(key, key.startsWith("person_name") || key.startsWith("person_identity") || key.startsWith("member_critical")
                            ? CipherUtils.AppRsaAesDecrypt(value, m.serviceAesKey) : value);
                }
            }
            p.put("personName", p.get("person_name"));
            p.put("memberSex", p.get("person_sex"));
            p.put("cardNumber", p.get("card_number"));
            p.put("cardTypeCorlor", p.get("card_type_corlor"));
            p.put("memberCriticalName", p.get("member_critical_name"));
            p.put("memberCriticalPhone", p.get("member_critical_phone"));
            if (r.param("member_critical_name") != null) {
                p.put("memberCriticalIsauth", 3);
            }
            return LoginArea.bean(1, "提交成功", null);
        });
        server.register("v1/member/set_avatar", r -> {
            LoginArea.Member m = server.login.bySeq(r.param("memberSeq"));
            if (m == null || r.param("avatar") == null || !r.param("avatar").matches("ic_driver_\\d+")) {
                return LoginArea.bean(0, m == null ? "用户不存在" : "头像无效", null);
            }
            profile(m).put("memberAvatar", r.param("avatar"));
            return LoginArea.bean(1, "success", null);
        });
        server.register("api/comm/synce2PHP", r -> {
            LoginArea.Member m = server.login.byToken(r);
            if (m == null || !m.phone.equals(r.param("memberPhone"))) {
                return LoginArea.code(2, m == null ? "请先登录" : "手机号与登录账号不一致", null);
            }
            synced.put(m.phone, r.param("status"));
            return LoginArea.code(1, "同步成功", null);
        });
        server.register("sapi.driver-api.example/api/v2/driver/addMutilStation", r -> {
            if (server.login.byToken(r) == null) {
                return LoginArea.bean(0, "请先登录", null);
            }
            List<Map<String, String>> list = new Gson().fromJson(r.param("stations"), new TypeToken<List<Map<String, String>>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                Map<String, String> s = list.get(i);
                if (s.get("stationName") == null || s.get("stationPoint") == null || !s.get("stationPoint").matches("-?[\\d.]+,-?[\\d.]+")
                        || !String.valueOf(i + 1).equals(s.get("stationOrder"))) {
                    return LoginArea.bean(0, "途经点第" + (i + 1) + "个无效", null);
                }
            }
            stations.put(r.param("travelId"), list);
            return LoginArea.bean(1, "添加成功", null);
        });
    }

    /** The profile of a member (made on first use: every step "not filled in"). */
    public Map<String, Object> profile(LoginArea.Member m) {
        return profiles.computeIfAbsent(m.memberSeq, k -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("memberSeq", m.memberSeq);
            p.put("memberAvatar", "ic_driver_0");
            for (String key : new String[]{"memberCertificatesIsauth", "driverCarInfoIsauth", "driverCertificatesinfoIsauth",
                    "memberCriticalIsauth", "trip_certificate_isauth", "transportation_warrant"}) {
                p.put(key, 0);
            }
            return p;
        });
    }
}
