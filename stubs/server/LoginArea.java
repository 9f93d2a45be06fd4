// Stand-in for the login backend (plain stand-in): SMS code, environment upload, member login
// and token endpoints, version check, WeChat binding, notice SMS and the member's MQTT topic,
// answered from the phones, codes and members kept in memory.
package server;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

import com.zenretra.utils.CipherUtils;

public class LoginArea {

    /** The private half of the key whose public half the app's CipherUtils holds. */
    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAK5TjeB20RBWp2tOga7ASt4qcO9gGDEBOhfHdhuex6xlS7pmQo7znvCXqV+YxlDnkbSiUT9nLwtFI+BKxode0QTdb+9QsprpSo4RrSBqORAyPc20tzeYNp8L+ANaNZtxXNiiwmqrs12SpfoNwfwgY/79xvlMdvBFktH0G8d4BslNAgMBAAECgYAKblp7d3CcEytSavCslboFIDIAyNW5vPKOcLN7BJ27DZah8TODXUWB7PlIDJq1RZ382oeVDSYN/RWf+ql1eTF1iRc9uSwqz+ZSdjU6s+pwnJ9tcrTCHLMEFynk69WTzv9/htQxOsaOAP6CuK+XXC195SRrDqgtVv3NTxi7xICC8QJBAO70s/Kjlly/GZ+4BiIhL56unrgFR0qcTV/U/cKrp7aaAc9jd2uzxHtxWJWIWLw0ULg8gYSjNKLN3JCLlKSDA4UCQQC6wroVcMb8CUK7Sc+O0OozhzbxUpuBddcxeXsuVqG7Q2ikc70JPdukPprMUcoNiQNjtoUHGhLXJfJcJq4xNSUpAkEAp9Wp2n+56bSzu7IWZLxoZQ0DH/9dHnOACRJhlezZJHExWkfjpfsiww1OieC1aqNYGr8svUugecUb6U6QfagjvQJAThN2Q9xf86HTegTDdssz/dK7T2vfguHG0vIcYyTofCcUKhwQnTp1Blb91AklVT9AYYE+X9ewpK1Cgu/QxtWW8QJAZkuad+okoDQhpRyB0wlwRScxX5N5uE0bJH9YRFZhW6FrBjTLz3Le+0WovyaJmJ5Emr/WwLMMaT/S5rB0jPKMUw==";

    /** A signed-up member. */
    public static class Member {
        public String memberSeq;
        public String phone;
        public String nickName;
        public String serviceAesKey;
        public String token;
    }

    private final SecureRandom mRandom = new SecureRandom();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Members by phone. */
    public final Map<String, Member> members = new ConcurrentHashMap<>();
    /** WeChat ids bound to each phone: {unionId, openId}. */
    public final Map<String, String[]> wechat = new ConcurrentHashMap<>();
    /** Notice SMS sent through the SMS service, oldest first (the form fields). */
    public final List<Map<String, String>> sms = new CopyOnWriteArrayList<>();
    /** The latest release (configured data): version code, download path, notes; the trusted app signature (null: any). */
    public int releaseCode = 2;
    public String releasePath = "https://up.login-api.example/app/release.apk";
    public String releaseNotes = "修复已知问题";
    public String releaseSign;

    LoginArea(StandInServer server) {
        server.register("v1/sms/send_code", r -> {
            String phone = rsaDecrypt(r.param("phone"));
            codes.put(phone, String.format("%06d", mRandom.nextInt(1000000)));
            return bean(1, "success", "");
        });
        server.register("v1/sinfo/real_server_get", r -> {
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("envSeq", String.valueOf(1000 + server.requests.size()));
            return bean(1, "success", env);
        });
        server.register("v1/member/login", r -> {
            Map<?, ?> value = new Gson().fromJson(rsaDecrypt(r.param("value")), Map.class);
            String phone = (String) value.get("phone");
            if (!value.get("code").equals(codes.get(phone))) {
                return bean(0, "验证码错误", null);
            }
            codes.remove(phone);
            Member member = signUp(phone);
            member.serviceAesKey = CipherUtils.keyGenerator(32);
            String appKey = (String) value.get("key");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("memberSeq", member.memberSeq);
            info.put("memberLoginName", CipherUtils.AppAesRsaEncrypt(member.nickName, appKey));
            info.put("memberPhone", CipherUtils.AppAesRsaEncrypt(member.phone, appKey));
            info.put("serviceAesKey", CipherUtils.AppAesRsaEncrypt(member.serviceAesKey, appKey));
            return bean(1, "success", info);
        });
        server.register("token/passenger/generate", r -> {
            Member member = bySeq(r.param("memberSeq"));
            if (member == null) {
                return code(2, "用户不存在", null);
            }
            member.token = UUID.randomUUID().toString();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", member.token);
            return code(0, "success", data);
        });
        server.register("v1/csec/version_check", r -> {
            String version = r.headers.get("versioncode");
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("path", releasePath);
            update.put("updateType", version != null && Integer.parseInt(version) < releaseCode ? 1 : 0);
            update.put("forceUpdate", 0);
            update.put("versionContent", releaseNotes);
            update.put("appSign", releaseSign == null || releaseSign.equals(r.param("app_sign")));
            return bean(1, "success", update);
        });
        server.register("api.service.example/api/comm/wechartBind", r -> {
            Member m = byToken(r);
            if (m == null || !m.phone.equals(r.param("memberPhone"))) {
                return code(2, m == null ? "请先登录" : "手机号与登录账号不一致", null);
            }
            wechat.put(m.phone, new String[]{r.param("unionId"), r.param("openId")});
            return code(1, "绑定成功", null);
        });
        // The member's MQTT topic ("member-" + memberSeq) before subscribing; the broker opens topics as they are used.
        server.register("api/member/topicCreate", r -> {
            Member m = byToken(r);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", m == null ? 401 : 200);
            answer.put("alertMsg", m == null ? "请先登录" : "member-" + m.memberSeq);
            return answer;
        });
        server.register("sms.service.example/sms/sms/smsSend", r -> {
            if (r.param("templateId") == null || r.param("phone") == null || !r.param("phone").matches("1\\d{10}")) {
                return code(2, "手机号码错误", null);
            }
            sms.add(r.params);
            return code(0, "发送成功", null);
        });
    }

    /** The member with this phone, signed up on first use, with a token. */
    public Member signUp(String phone) {
        return members.computeIfAbsent(phone, p -> {
            Member m = new Member();
            m.memberSeq = String.valueOf(100000 + members.size());
            m.phone = p;
            m.nickName = "用户" + p.substring(p.length() - 4);
            m.token = UUID.randomUUID().toString();
            return m;
        });
    }

    /** The member a request's token belongs to (form field or header "token"), or null. */
    public Member byToken(StandInServer.Request request) {
        String token = request.param("token") != null ? request.param("token") : request.headers.get("token");
        for (Member m : members.values()) {
            if (m.token != null && m.token.equals(token)) {
                return m;
            }
        }
        return null;
    }

    public Member bySeq(String memberSeq) {
        for (Member m : members.values()) {
            if (m.memberSeq.equals(memberSeq)) {
                return m;
            }
        }
        return null;
    }

    /** The login module's envelope: {returnCode, returnMessage, data}; 1 is success. */
    static Map<String, Object> bean(int returnCode, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("returnCode", returnCode);
        map.put("returnMessage", message);
        map.put("data", data);
        return map;
    }

    /** The OkGo callers' envelope: {code, msg, data}; 0 or 1 is success. */
    static Map<String, Object> code(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    static String rsaDecrypt(String data) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] in = Base64.getDecoder().decode(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += 128) {
            out.write(cipher.doFinal(in, i, Math.min(128, in.length - i)));
        }
        return new String(out.toByteArray(), "UTF-8");
    }
}
