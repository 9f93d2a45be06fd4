// Stand-in for the quick-car driver backend (plain stand-in): listening and dispatch, the driver's side of the
// quick-car orders kept by PassengerQuickCarArea (arrive, start, settle, collect, cancel, virtual number), today's
// data, cash flow, payment reminders, hot areas and the driver/car-owner record, answered from memory.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import server.PassengerQuickCarArea.Order;
import server.StandInServer.Request;

import static server.PassengerShareCarArea.km;

public class DriverQuickCarArea {

    /**
     * What the area keeps for a driver (by memberSeq): certification (kcarVali 0 none/1 approved/2 in review), car and city,
     * read from what the driver sent at sign-up (the driver core area's profile) each time the driver is looked up.
     */
    public static class Driver {
        public int kcarVali;
        public String kcarValiMsg = "", cityName, cityCode, cardNumber, carColor;
        public boolean listening;
        /** Where the driver was when he started listening, "lng,lat". */
        public String position;
    }

    // Configured data nothing in the app sends: the hot-area radius around the map centre, the dispatch radius.
    public double hotRadiusKm = 10, dispatchKm = 5;

    public final Map<String, Driver> drivers = new ConcurrentHashMap<>();
    /** Ids of settled orders whose fare the driver has collected (api/order/orderFinish). */
    public final Set<Integer> collected = ConcurrentHashMap.newKeySet();
    /** Payment reminders sent to passengers: phone -> text. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    private final StandInServer mServer;

    private interface OnDriver {
        Object answer(LoginArea.Member m, Driver d) throws Exception;
    }

    private interface OnOrder {
        Object answer(Order o) throws Exception;
    }

    private interface Change {
        void apply(Order o) throws Exception;
    }

    private static final String A = "api.rideservice.example/";

    DriverQuickCarArea(StandInServer server) {
        mServer = server;
        server.register("kapi.carhailing.example/api/driver/info", this::info);
        server.register(A + "api/driver/info", this::info);
        server.register(A + "api/driver/listeningOrder", r -> driver(r, (m, d) -> {
            if (d.kcarVali != 1) {
                return err("车主审核未通过，不能听单");
            }
            d.listening = true;
            d.position = r.param("lng") + "," + r.param("lat");
            dispatch(m.memberSeq);
            return ok(null);
        }));
        server.register(A + "api/driver/workOff", r -> driver(r, (m, d) -> {
            d.listening = false;
            return ok(null);
        }));
        server.register(A + "api/driver/dateData", r -> driver(r, (m, d) -> {
            Map<String, Object> data = cash(m.memberSeq, r.param("date"));
            data.put("cashFlow", data.get("sumCash"));
            data.put("orderNum", ((List<?>) data.get("orders")).size());
            return ok(data);
        }));
        server.register(A + "api/order/existOrder", r -> driver(r, (m, d) -> {
            if (d.listening) {
                dispatch(m.memberSeq);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (Order o : mine(m.memberSeq)) {
                if (o.orderStatus >= 2 && o.orderStatus <= 4 || o.orderStatus == 5 && !collected.contains(o.id)) {
                    data.put("order", view(o));
                }
            }
            return ok(data);
        }));
        server.register(A + "api/order/info", r -> order(r, o -> {
            Map<String, Object> data = view(o);
            LoginArea.Member p = mServer.login.bySeq(o.passengerId);
            Map<String, Object> passenger = new LinkedHashMap<>();
            passenger.put("userSeq", o.passengerId);
            passenger.put("realMemberPhone", o.passengerPhone);
            passenger.put("memberPhone", p == null ? o.passengerPhone : p.phone);
            passenger.put("memberAvatar", mServer.passengerShareCar.avatar(p));
            data.put("passenger", passenger);
            return ok(data);
        }));
        server.register(A + "api/order/driverArrive", r -> step(r, 2, o -> {
            o.driverArriveTime = System.currentTimeMillis();
            o.orderStatus = 3;
            mServer.passengerQuickCar.push(o, "65", true, "司机已到达#司机已到达" + o.startPointName);
        }));
        server.register(A + "api/order/startOrder", r -> step(r, 3, o -> {
            o.passengerArriveTime = System.currentTimeMillis();
            o.orderStatus = 4;
            mServer.passengerQuickCar.push(o, "62", true, "行程开始#行程已开始");
        }));
        server.register(A + "api/order/settlementOrder", r -> step(r, 4, o -> {
            o.driverPosition = r.param("lng") + "," + r.param("lat");
            double km = km(o.startPoint, o.driverPosition);
            o.realDistance = km == Double.MAX_VALUE ? 0 : Math.round(km * mServer.passengerShareCar.roadFactor * 10) / 10.0;
            o.realTime = (int) ((System.currentTimeMillis() - o.passengerArriveTime) / 60000);
            mServer.passengerQuickCar.settle(o);
            mServer.passengerQuickCar.push(o, "66", true, "行程结束#已到达" + o.endPointName);
        }));
        server.register(A + "api/order/orderFinish", r -> step(r, 5, o -> {
            if (!collected.add(o.id)) {
                throw new IllegalStateException();
            }
            o.surchargePrice = new BigDecimal(r.param("surchargePrice")).doubleValue();
            mServer.passengerQuickCar.settle(o);
            mServer.passengerQuickCar.push(o, "69", false, "订单已结算#订单" + o.orderNo + "已结算，共" + money(o.realPrice) + "元");
            // The collected fare goes to the driver's trips with its payment state; paid, to the quick-car balance (else when the passenger pays).
            DriverMineArea.QuickOrder q = new DriverMineArea.QuickOrder();
            q.createTime = o.createTime;
            q.orderNo = o.orderNo;
            q.startPointName = o.startPointName;
            q.endPointName = o.endPointName;
            q.settlementPrice = money(o.realPrice);
            q.paymentStatus = o.paymentStatus == 1 ? 1 : 0;
            q.settlemetStatus = 2;
            mServer.mine.quickOrder(o.driverId, q);
        }));
        server.register(A + "api/order/cancelOrder", r -> order(r, o -> {
            if (o.orderStatus >= 4) {
                return err(o.orderStatus == 6 ? "订单已取消" : "行程已开始，不能取消");
            }
            o.orderStatus = 6;
            o.cancelTarget = r.param("target");
            o.endTime = System.currentTimeMillis();
            mServer.passengerQuickCar.push(o, "63", true, "司机已取消#司机已取消行程");
            return ok(null);
        }));
        // The number to dial comes back as alertMsg: a virtual number of the order.
        server.register(A + "api/member/private/number", r -> order(r, o -> {
            Map<String, Object> a = ok(null);
            a.put("alertMsg", String.format("170%08d", o.id));
            return a;
        }));
        server.register(A + "api/driver/memberCashFlow", r -> driver(r, (m, d) -> ok(cash(m.memberSeq, r.param("date")))));
        server.register(A + "api/order/warnPaySms", r -> order(r, o -> {
            if (o.orderStatus != 5 || o.paymentStatus == 1) {
                return err(o.paymentStatus == 1 ? "乘客已支付" : "订单未结束");
            }
            String text = "您的快车订单" + o.orderNo + "待支付" + money(o.realPrice) + "元，请尽快支付";
            sms.put(o.passengerPhone, text);
            return ok("已提醒乘客支付");
        }));
        // Hot areas: where passengers' orders of the last day started, near the map centre.
        server.register(A + "api/driver/hotMap", r -> driver(r, (m, d) -> {
            List<Map<String, Object>> points = new ArrayList<>();
            String centre = r.param("lng") + "," + r.param("lat");
            synchronized (mServer.passengerQuickCar.orders) {
                for (Order o : mServer.passengerQuickCar.orders) {
                    double[] p = point(o.startPoint);
                    if (p != null && o.createTime > System.currentTimeMillis() - 86400000L && km(o.startPoint, centre) <= hotRadiusKm) {
                        Map<String, Object> ll = new LinkedHashMap<>();
                        ll.put("latitude", p[1]);
                        ll.put("longitude", p[0]);
                        points.add(ll);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("latLng", points);
            return ok(data);
        }));
        server.register(A + "api/driver/orderQuota", r -> driver(r, (m, d) -> ok(cash(m.memberSeq, r.param("date")))));
        server.register(A + "api/driver/monthBills", r -> driver(r, (m, d) -> ok(cash(m.memberSeq, r.param("date")))));
        server.register(A + "api/driver/carOwner", r -> driver(r, (m, d) -> d.kcarVali == 1 ? ok(null)
                : err(d.kcarValiMsg.isEmpty() ? "车主未认证" : d.kcarValiMsg)));
    }

    public Driver driver(String memberSeq) {
        Driver d = drivers.computeIfAbsent(memberSeq, k -> new Driver());
        LoginArea.Member m = mServer.login.bySeq(memberSeq);
        Map<String, Object> p = m == null ? new LinkedHashMap<>() : mServer.driverCore.profile(m);
        // Approved once the ID, car and driving licence steps all passed (1); none while a step is not filled in (0).
        boolean passed = true, missing = false;
        for (String step : new String[]{"memberCertificatesIsauth", "driverCarInfoIsauth", "driverCertificatesinfoIsauth"}) {
            passed &= Integer.valueOf(1).equals(p.get(step));
            missing |= Integer.valueOf(0).equals(p.getOrDefault(step, 0));
        }
        d.kcarVali = passed ? 1 : missing ? 0 : 2;
        d.cityName = (String) p.get("person_city");
        d.cityCode = "";
        for (String[] c : mServer.passengerShareCar.cities) {
            d.cityCode = c[2].equals(d.cityName) ? c[1] : d.cityCode;
        }
        d.cardNumber = (String) p.get("cardNumber");
        String model = (String) p.get("cardTypeCorlor");
        d.carColor = model == null ? null : model.substring(model.indexOf('#') + 1);
        return d;
    }

    /** Hands the oldest waiting order that starts within dispatchKm of this driver to him when he has no order going; returns it, or null. */
    public Order dispatch(String memberSeq) {
        Order next = null;
        synchronized (mServer.passengerQuickCar.orders) {
            for (Order o : mServer.passengerQuickCar.orders) {
                if (memberSeq.equals(o.driverId) && (o.orderStatus >= 2 && o.orderStatus <= 4)) {
                    return null;
                }
                if (next == null && o.orderStatus == 1 && o.driverId == null && km(o.startPoint, driver(memberSeq).position) <= dispatchKm) {
                    next = o;
                }
            }
            if (next != null) {
                Driver d = driver(memberSeq);
                next.driverId = memberSeq;
                next.carNumber = d.cardNumber;
                next.carColor = d.carColor;
                next.orderStatus = 2;
            }
        }
        if (next != null) {
            mServer.passengerQuickCar.push(next, "61", false, "新订单#您有一条前往" + next.endPointName + "的订单");
            mServer.passengerQuickCar.push(next, "61", true, "司机已接单#" + next.carColor + next.carNumber + "正赶来接您");
        }
        return next;
    }

    /** Offers the waiting orders to each listening driver (the dispatch of a newly placed order). */
    public void dispatchListening() {
        for (Map.Entry<String, Driver> e : drivers.entrySet()) {
            if (e.getValue().listening) {
                dispatch(e.getKey());
            }
        }
    }

    private Object info(Request r) throws Exception {
        return driver(r, (m, d) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("kcarVali", d.kcarVali);
            data.put("kcarValiMsg", d.kcarValiMsg);
            data.put("cityName", d.cityName);
            data.put("cityCode", d.cityCode);
            data.put("memberLoginName", m.nickName);
            data.put("memberPhone", m.phone);
            data.put("cardNumber", d.cardNumber);
            int count = 0;
            for (Order o : mine(m.memberSeq)) {
                count += o.orderStatus == 5 ? 1 : 0;
            }
            data.put("travelCount", count);
            return ok(data);
        });
    }

    /** Moves the driver's order on from status `from`; in any other status the answer is an error. */
    private Object step(Request r, int from, Change change) throws Exception {
        return order(r, o -> {
            if (o.orderStatus != from) {
                return err(o.orderStatus == 6 ? "订单已取消" : "订单状态已变更");
            }
            try {
                change.apply(o);
            } catch (IllegalStateException e) {
                return err("订单已收款");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("realPrice", o.realPrice);
            return ok(data);
        });
    }

    private Object order(Request r, OnOrder then) throws Exception {
        return driver(r, (m, d) -> {
            for (Order o : mine(m.memberSeq)) {
                if (String.valueOf(o.id).equals(r.param("orderId"))) {
                    return then.answer(o);
                }
            }
            return err("订单不存在");
        });
    }

    private Object driver(Request r, OnDriver then) throws Exception {
        LoginArea.Member m = mServer.login.byToken(r);
        if (m == null) {
            return err("请先登录");
        }
        synchronized (mServer.passengerQuickCar.orders) {
            return then.answer(m, driver(m.memberSeq));
        }
    }

    private List<Order> mine(String memberSeq) {
        List<Order> list = new ArrayList<>();
        synchronized (mServer.passengerQuickCar.orders) {
            for (Order o : mServer.passengerQuickCar.orders) {
                if (memberSeq.equals(o.driverId)) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    /** The order as the driver app reads it: times as text ("" = not yet), points "lng,lat". */
    private static Map<String, Object> view(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderNo", o.orderNo);
        m.put("passengerId", o.passengerId);
        m.put("passengerPhone", o.passengerPhone);
        m.put("orderStatus", String.valueOf(o.orderStatus));
        m.put("paymentStatus", o.paymentStatus);
        m.put("expectPrice", money(o.expectPrice));
        m.put("realPrice", money(o.realPrice));
        m.put("surchargePrice", o.surchargePrice);
        m.put("thankFee", 0);
        m.put("startPoint", o.startPoint);
        m.put("endPoint", o.endPoint);
        m.put("startPointName", o.startPointName);
        m.put("endPointName", o.endPointName);
        m.put("startCityName", o.startCityName);
        m.put("endCityName", o.endCityName);
        m.put("startTime", String.valueOf(o.startTime));
        m.put("driverArriveTime", o.driverArriveTime == 0 ? "" : String.valueOf(o.driverArriveTime));
        m.put("endTime", o.endTime == 0 || o.orderStatus == 6 ? "" : String.valueOf(o.endTime));
        return m;
    }

    /** The driver's settled orders that started on a day (yyyy-MM-dd) or in a month (yyyy-MM), with their sums. */
    private Map<String, Object> cash(String memberSeq, String date) {
        BigDecimal fares = BigDecimal.ZERO, other = BigDecimal.ZERO;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : mine(memberSeq)) {
            if (o.orderStatus == 5 && date != null && new SimpleDateFormat("yyyy-MM-dd").format(o.startTime).startsWith(date)) {
                fares = fares.add(BigDecimal.valueOf(o.realPrice - o.surchargePrice));
                other = other.add(BigDecimal.valueOf(o.surchargePrice));
                Map<String, Object> row = view(o);
                row.put("realPrice", o.realPrice - o.surchargePrice);
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sumCash", fares.add(other).setScale(2, RoundingMode.HALF_UP));
        data.put("orderCash", fares.setScale(2, RoundingMode.HALF_UP));
        data.put("rewardCash", 0);
        data.put("otherCash", other.setScale(2, RoundingMode.HALF_UP));
        data.put("orders", rows);
        return data;
    }

    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static double[] point(String lngLat) {
        try {
            String[] p = lngLat.split(",");
            return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("message", "success");
        m.put("alertMsg", "success");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> err(String alertMsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 500);
        m.put("message", alertMsg);
        m.put("alertMsg", alertMsg);
        return m;
    }
}
