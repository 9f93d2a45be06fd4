// Stand-in for the passenger profile backend (plain stand-in): person info (ID card, real name, emergency contact),
// credit score and its records, wallet balance and its history, and the quick-car trip list, answered from what the
// app sent and from what the share-car and quick-car areas keep (trips, balances, payments, quick orders).
package server;

import com.zenretra.utils.CipherUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.LoginArea.Member;
import server.PassengerShareCarArea.Trip;

import static server.LoginArea.code;
import static server.PassengerShareCarArea.map;

public class PassengerProfileArea {

    // Configured data: the credit rules (start score, points per finished trip, points off per trip cancelled after a
    // driver took it) and their text.
    public int creditStart = 100, creditPerTrip = 2, creditPerCancel = 10;
    public String creditRule = "初始信用分100分，每完成一次行程加2分，司机接单后取消行程扣10分。";

    PassengerProfileArea(StandInServer server) {
        // type 0: ID card, real name and contact; 1: ID card and real name; 2: contact. Values come AES-encrypted
        // with the member's service key, memberSeq RSA-encrypted.
        server.register("v1/member/set_person_info", r -> {
            Member m = server.login.bySeq(LoginArea.rsaDecrypt(r.param("memberSeq")));
            if (m == null || m.serviceAesKey == null) {
                return LoginArea.bean(0, "用户不存在", null);
            }
            String type = String.valueOf(r.param("type"));
            Map<String, Object> p = server.driverCore.profile(m);
            if (!type.equals("2")) {
                String idCard = CipherUtils.AppRsaAesDecrypt(r.param("idCard"), m.serviceAesKey);
                if (!validIdCard(idCard)) {
                    return LoginArea.bean(0, "身份证号码无效", null);
                }
                p.put("personName", CipherUtils.AppRsaAesDecrypt(r.param("realName"), m.serviceAesKey));
                p.put("memberCertificatesIsauth", 1);
            }
            if (!type.equals("1")) {
                String phone = CipherUtils.AppRsaAesDecrypt(r.param("emergencyPhone"), m.serviceAesKey);
                p.put("memberCriticalName", CipherUtils.AppRsaAesDecrypt(r.param("emergencyName"), m.serviceAesKey));
                p.put("memberCriticalPhone", phone);
                p.put("memberCriticalIsauth", 1);
                server.passengerShareCar.emergencyPhones.put(m.memberSeq, phone);
            }
            return LoginArea.bean(1, "提交成功", null);
        });
        server.register("api/passenger/trust/total", r -> signed(server, r, m -> code(1, "success", map("total", trust(server, m), "credit", creditRule))));
        server.register("api/passenger/trust", r -> signed(server, r, m ->
                code(1, "success", map("list", page(credit(server, m), r.param("page"), r.param("limit"))))));
        // The passenger app's wallet (its own host; the driver's income_info is the driver area's).
        server.register("user.carpool.example/v1/member/income_info", r -> {
            Member m = server.login.bySeq(r.param("memberSeq"));
            if (m == null) {
                return code(2, "用户不存在", null);
            }
            Map<String, Object> a = code(1, "success", null);
            a.put("result", map("sfcAvailableBalance", money(server.passengerShareCar.balances.getOrDefault(m.memberSeq, BigDecimal.ZERO))));
            return a;
        });
        // Balance history: payments made from the balance (show_status 1) and refunds of paid trips cancelled (2), newest first.
        server.register("user.carpool.example/v1/member/member_balance_list", r -> {
            Member m = server.login.bySeq(r.param("memberSeq"));
            if (m == null) {
                return code(2, "用户不存在", null);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (server.passengerShareCar.payments) {
                for (Map<String, Object> p : server.passengerShareCar.payments) {
                    if (m.memberSeq.equals(p.get("memberSeq")) && "paid".equals(p.get("status"))) {
                        Trip t = p.get("travelId") == null ? null : server.passengerShareCar.trips.get((Integer) p.get("travelId"));
                        rows.add(0, map("show_status", 1, "show_status_desc", p.get("what"), "from_fee", money((BigDecimal) p.get("amount")),
                                "create_time", t == null ? "" : t.startTime));
                    }
                }
            }
            for (Trip t : server.passengerShareCar.trips.values()) {
                if (t.memberSeq.equals(m.memberSeq) && t.payStatus == 3) {
                    rows.add(0, map("show_status", 2, "show_status_desc", "行程退款", "from_fee", money(t.notShareTotal.subtract(t.couponValue)
                            .max(BigDecimal.ZERO).add(t.thankFee)), "create_time", t.startTime));
                }
            }
            Map<String, Object> a = code(1, "success", null);
            a.put("result", map("count", rows.size(), "rows", page(rows, r.param("page"), r.param("pagesize"))));
            return a;
        });
        // The passenger's quick-car orders for "my trips" (the driver's pageOrders is the driver area's, on its host).
        server.register("kapi.carpool.example/api/member/pageOrders", r -> {
            Member m = server.login.byToken(r);
            if (m == null) {
                return map("code", 401, "alertMsg", "请先登录");
            }
            List<PassengerQuickCarArea.Order> mine = new ArrayList<>();
            synchronized (server.passengerQuickCar.orders) {
                for (PassengerQuickCarArea.Order o : server.passengerQuickCar.orders) {
                    if (m.memberSeq.equals(o.passengerId)) {
                        mine.add(0, o);
                    }
                }
            }
            List<Object> list = new ArrayList<>();
            for (PassengerQuickCarArea.Order o : page(mine, r.param("page"), r.param("size"))) {
                list.add(map("id", o.id, "passengerId", Integer.parseInt(o.passengerId), "startTime", o.startTime,
                        "startPointName", o.startPointName, "endPointName", o.endPointName, "orderStatus", o.orderStatus));
            }
            return map("code", 200, "alertMsg", "", "data", map("list", list));
        });
    }

    /** The member's credit score: the start score with the credit records added and taken off, never below 0. */
    int trust(StandInServer server, Member m) {
        int total = creditStart;
        for (Map<String, Object> record : credit(server, m)) {
            total += ((Integer) record.get("type") == 1 ? 1 : -1) * Integer.parseInt((String) record.get("value"));
        }
        return Math.max(0, total);
    }

    /** Credit records from the member's share-car trips: finished ones add, ones cancelled after a driver took them take off. */
    private List<Map<String, Object>> credit(StandInServer server, Member m) {
        List<Trip> trips = new ArrayList<>(server.passengerShareCar.trips.values());
        trips.sort(Comparator.comparing((Trip t) -> -t.id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Trip t : trips) {
            if (!t.memberSeq.equals(m.memberSeq) || t.order == null) {
                continue;
            }
            if (t.status == 3) {
                list.add(map("type", 1, "value", String.valueOf(creditPerTrip), "content", "完成行程 " + t.startName + "-" + t.endName,
                        "createTime", t.order.arriveTime != null ? t.order.arriveTime : t.startTime));
            } else if (t.status == 4) {
                list.add(map("type", 2, "value", String.valueOf(creditPerCancel), "content", "司机接单后取消行程", "createTime", t.startTime));
            }
        }
        return list;
    }

    private interface OnMember {
        Object answer(Member m) throws Exception;
    }

    private static Object signed(StandInServer server, StandInServer.Request r, OnMember then) throws Exception {
        Member m = server.login.byToken(r);
        return m == null ? code(2, "请先登录", null) : then.answer(m);
    }

    /** An 18-character ID card number whose last character is the check code of the first 17 digits. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static <T> List<T> page(List<T> all, String page, String size) {
        int n = size == null ? all.size() : Integer.parseInt(size), from = Math.max(0, (page == null ? 0 : Integer.parseInt(page) - 1) * n);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + n, all.size())));
    }
}
