// Stand-in for the passenger share-car backend (plain stand-in): home data, trip publish and status,
// candidate drivers from the driver routes in `routes`, invitations, coupons, coins and balance,
// orders from boarding to rating, cancelling, complaints, safety centre, promotions and coins records,
// answered from what the app sent, kept in memory. Payments are only recorded: they stay unpaid.
package server;

import com.zenretra.utils.CipherUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import server.LoginArea.Member;
import server.StandInServer.Request;

import static server.LoginArea.code;

public class PassengerShareCarArea {

    /** A route a driver published; the driver area fills `routes`. Times "yyyy-MM-dd HH:mm:ss", points "lng,lat". */
    public static class Route {
        public int driverTravelId, driverId, driverType, amount;
        /** 1 published (open to passengers), 2 under way, 3 finished, 4 cancelled. */
        public int travelStatus = 1;
        public String memberSeq, memberAvatar, memberLoginName, memberPhone, sex, cardTypeCorlor, cardNumber;
        public String startName, endName, startTime, startingPoint, endPoint, startCityId, endCityId, endCityName, endDistrict;
    }

    /** A trip a passenger published. status: 1 published, 2 taken by a driver, 3 finished, 4 cancelled. */
    public static class Trip {
        public int id, type, travelType, amount, anyTimeStatus, status = 1, payStatus = 1, couponId;
        public String memberSeq, startingPoint, endPoint, remark, startTime, startName, endName, cityId, cityName, startCityId, startCityName;
        public double distance, time;
        public BigDecimal total, notShareTotal, thankFee = BigDecimal.ZERO, couponValue = BigDecimal.ZERO;
        public boolean couponChosen;
        public final Set<Integer> invited = new HashSet<>();
        public Order order;
    }

    /** A trip taken by a driver on one of his routes. status: 2 booked, 3 arrived, 4 cancelled. */
    public static class Order {
        public int orderId, status = 2, starLevel;
        public String orderNo, pickUpTime, arriveTime, cancelReason, tag;
        public Trip trip;
        public Route route;
    }

    public static class Coupon {
        public int id, type = 1;
        public String memberSeq, name, remark, endTime;
        public BigDecimal value, minPrice = BigDecimal.ZERO;
        public int usedBy;
    }

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private final AtomicInteger mIds = new AtomicInteger(1000);
    private final StandInServer mServer;

    /** Routes drivers published (filled by the driver area). */
    public final List<Route> routes = Collections.synchronizedList(new ArrayList<Route>());
    public final Map<Integer, Trip> trips = new ConcurrentHashMap<>();
    public final Map<Integer, Order> orders = new ConcurrentHashMap<>();
    public final List<Coupon> coupons = Collections.synchronizedList(new ArrayList<Coupon>());
    /** Coins (hundredths of a yuan) and balance (yuan) by memberSeq, and the coins records. */
    public final Map<String, Integer> coins = new ConcurrentHashMap<>();
    public final Map<String, BigDecimal> balances = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> coinsRecords = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Payments started with WeChat or Alipay (they stay unpaid), complaints, emergency SMS sent. */
    public final List<Map<String, Object>> payments = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    public final List<Map<String, Object>> complaints = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    public final List<Map<String, Object>> emergencySms = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Emergency contact phone and location-protection switch by memberSeq (the contact is saved by the area that saves person info). */
    public final Map<String, String> emergencyPhones = new ConcurrentHashMap<>();
    public final Map<String, Integer> locationSwitches = new ConcurrentHashMap<>();

    // Configured data: what the app reads and never sends.
    public List<String[]> cities = new ArrayList<>(Arrays.asList(new String[]{"1", "440100", "广州市", "G"},
            new String[]{"2", "440300", "深圳市", "S"}, new String[]{"3", "440600", "佛山市", "F"}, new String[]{"4", "441900", "东莞市", "D"}));
    public List<String> hotCities = new ArrayList<>(Arrays.asList("广州市", "深圳市"));
    public List<String[]> notices = new ArrayList<>(Collections.singletonList(new String[]{"1", "顺风车出行请系好安全带，行程中可一键报警", ""}));
    /** Banners: {type (0 list, 1 pop-up), name, content, page url, picture}; the picture (a plain placeholder) is served at its address. */
    public List<String[]> banners = new ArrayList<>(Arrays.asList(
            new String[]{"0", "车找人", "查看附近车主的行程", "", "https://www.carpool.example/static/huodong/passenger/chezhaoren.png"},
            new String[]{"0", "车主指南", "接单、到达与收款", "", "https://www.carpool.example/static/huodong/driver/zhinan.png"}));
    public List<String> leaveWords = new ArrayList<>(Arrays.asList("有行李", "有小孩", "准时出发", "可以接受拼车"));
    public List<String> cancelReasons = new ArrayList<>(Arrays.asList("行程有变", "司机要求取消", "司机迟到", "联系不上司机"));
    public List<String> complaintReasons = new ArrayList<>(Arrays.asList("司机迟到", "司机态度差", "车辆与登记不符", "绕路"));
    public List<String> goodTags = new ArrayList<>(Arrays.asList("准时到达", "驾驶平稳", "车内整洁", "服务热情"));
    public List<String> badTags = new ArrayList<>(Arrays.asList("迟到", "态度差", "绕路", "车内有异味"));
    public String servicePhone = "4000000000", cancelRule = "<p>司机接单后取消可能影响诚信分。</p>";
    public String safetyText = "行程中可一键报警并分享行程", protocolText = "顺风车服务协议", recordingText = "行程录音仅用于安全保障",
            privacyText = "隐私号码保护双方号码", safeguardText = "行程安全保障", cancelText = "取消规则";
    public BigDecimal startFee = new BigDecimal("8"), perKm = new BigDecimal("1.6"), shareRate = new BigDecimal("0.7"),
            fixedRate = new BigDecimal("0.9"), kStartFee = new BigDecimal("10"), kPerKm = new BigDecimal("2.2"), kPerMinute = new BigDecimal("0.3");
    public double roadFactor = 1.3, speedKmH = 40, matchKm = 30, nearKm = 5;
    public int promoLimit = 1000, couponDays = 30;
    public BigDecimal promoCoupon = new BigDecimal("5");
    public boolean thanksFeeShown = true, privateNumber = true;
    /** The coupon promotion page the pay screen shows after a payment. */
    public String promoPage = "<html><body>优惠券</body></html>";

    PassengerShareCarArea(StandInServer server) {
        mServer = server;
        server.register("www.promo-host.example/static/youhuiquan/index.html", r -> promoPage);
        // Home.
        server.register("api/v2/passenger/efficient/orders", r -> signed(r, m -> {
            List<Object> data = new ArrayList<>();
            for (Trip t : mine(m)) {
                if (t.status == 1 || t.status == 2) {
                    Order o = t.order;
                    data.add(map("passengerTravelId", t.id, "orderId", o == null ? null : o.orderId, "status", t.status,
                            "startName", t.startName, "endName", t.endName, "startTime", t.startTime, "travelType", t.travelType,
                            "payStatus", t.payStatus, "orderEntity", o == null ? null : map("orderId", o.orderId, "status", o.status)));
                }
            }
            return code(data.isEmpty() ? 0 : 1, "success", data);
        }));
        server.register("api/travel/booking/city", r -> {
            List<Object> data = new ArrayList<>(), hot = new ArrayList<>();
            for (String[] c : cities) {
                data.add(map("id", Integer.valueOf(c[0]), "code", c[1], "name", c[2], "Sort_char", c[3], "sort_char", c[3]));
                if (hotCities.contains(c[2])) {
                    hot.add(map("cityName", c[2], "cityId", Integer.valueOf(c[0])));
                }
            }
            Map<String, Object> a = code(1, "success", data);
            a.put("hotCity", hot);
            return a;
        });
        server.register("api/rich/notice", r -> {
            List<Object> data = new ArrayList<>();
            for (String[] n : notices) {
                data.add(map("noticeId", n[0], "content", n[1], "url", n[2]));
            }
            return code(1, "success", data);
        });
        server.register("api/v2/driver/list/banner", r -> {
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                String[] b = banners.get(i);
                // cityName: the one city (adcode) the picture is not shown in; none here.
                data.add(map("cityName", null, "type", Integer.valueOf(b[0]), "enabled", 1, "pictureAddress", b[4],
                        "pictureName", b[1], "pictureContent", b[2], "pictureUrl", b[3].isEmpty() ? null : b[3]));
            }
            return code(1, "success", data);
        });
        // A 16x8 plain grey PNG for every banner picture, at the address the app asks for (the host as the first path segment).
        byte[] picture = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAICAIAAAB/FOjAAAAAFElEQVR42mM4c/cdSYhhVAMtNAAAzVtLkBMVHuwAAAAASUVORK5CYII=");
        for (String[] b : banners) {
            server.register(b[4].replaceFirst("^https?://", ""), r -> picture);
        }
        server.register("api/travel/booking/price", r -> {
            double km = roadKm(r.param("startPoint"), r.param("endPoint"));
            BigDecimal fare = startFee.add(perKm.multiply(BigDecimal.valueOf(km)));
            BigDecimal people = BigDecimal.valueOf(Math.max(1, num(r.param("peopleNum"))));
            boolean whole = num(r.param("type")) == 3;
            BigDecimal price = money(whole ? fare : fare.multiply(shareRate).multiply(people));
            BigDecimal fixed = whole ? price : money(fare.multiply(fixedRate).multiply(people));
            return code(1, "success", map("distance", round(km), "notSharePrice", fixed, "price", price, "duration", seconds(km)));
        });
        // calcPrice2 also answers the quick-car home (code 200, full breakdown, usable coupons); api/order/placeOrder
        // ("call both" included) is owned by PassengerQuickCarArea, which calls publish for the share-car half.
        server.register("api/price/calcPrice2", r -> mServer.passengerQuickCar.estimate(r));
        // Trip form and publish.
        server.register("pay/ruyipay/isDiscount", r -> {
            Member m = mServer.login.members.get(String.valueOf(r.param("from_role_phone")));
            return map("status", m != null && Integer.parseInt(m.memberSeq) - 100000 < promoLimit ? 1 : 0);
        });
        server.register("api/massage/list", r -> {
            List<Object> data = new ArrayList<>();
            for (String w : leaveWords) {
                data.add(map("content", w));
            }
            return code(1, "success", data);
        });
        server.register("api/v2/passenger/multiTravel/booking", r -> signed(r, m -> {
            if (empty(r.param("startingPoint")) || empty(r.param("endPoint")) || empty(r.param("startTime"))) {
                return code(2, "请填写起点、终点和出发时间", null);
            }
            Trip old = empty(r.param("passengerTravelId")) ? null : trips.get(num(r.param("passengerTravelId")));
            if (old != null && (!old.memberSeq.equals(m.memberSeq) || old.status != 1)) {
                return code(2, "该行程已不能修改", null);
            }
            Trip t = publish(m, r.params);
            if (old != null) {
                trips.remove(t.id);
                t.id = old.id;
                t.payStatus = old.payStatus;
                trips.put(t.id, t);
            }
            Map<String, Object> a = code(1, "发布成功", map());
            a.put("id", t.id);
            return a;
        }));
        // Trip status, candidates, invitation, cancel, thanks fee.
        server.register("api/passenger/travel/info", r -> trip(r, r.param("travelId"), (m, t) -> code(1, "success", map("thankFee", t.thankFee.setScale(2, RoundingMode.HALF_UP).toString(),
                "distance", t.distance, "startTime", t.startTime, "startingPoint", t.startingPoint, "endPoint", t.endPoint, "startName", t.startName,
                "endName", t.endName, "cityName", t.cityName, "type", String.valueOf(t.type), "notShareTotal", t.notShareTotal.toString(),
                "total", t.total.toString(), "travelType", t.travelType, "payStatus", t.payStatus, "amount", t.amount, "passengerTravelId", t.id))));
        server.register("api/travel/booking/similarity", r -> trip(r, r.param("passengerTravelId"), (m, t) -> code(1, "success", candidates(m, t, false))));
        server.register("api/travel/booking/similarity/fornt", r -> trip(r, r.param("passengerTravelId"), (m, t) -> code(1, "success", candidates(m, t, true))));
        server.register("api/travel/booking/invite", r -> trip(r, r.param("passengerTravelId"), (m, t) -> {
            Route route = route(num(r.param("driverTravelId")));
            if (route == null || route.travelStatus != 1) {
                return code(2, "该行程已失效", null);
            }
            if (t.status != 1) {
                return code(2, "行程已有司机接单或已结束", null);
            }
            t.invited.add(route.driverTravelId);
            mServer.push(route.memberSeq, map("type", "1", "target", "0", "tId", String.valueOf(route.driverTravelId), "msg", "乘客邀请您同行"));
            return code(1, "已发出邀请", null);
        }));
        server.register("api/travel/passenger/nonOrder/cancel", r -> trip(r, r.param("travelId"), (m, t) -> {
            if (t.status != 1) {
                return code(2, t.status == 2 ? "司机已接单，请在订单中取消" : "行程已结束", null);
            }
            t.status = 4;
            refund(t);
            return code(1, "取消成功", null);
        }));
        server.register("api/travel/booking/tankFee", r -> trip(r, r.param("passengerTravelId"), (m, t) -> {
            BigDecimal fee = dec(r.param("thankFee"));
            if (t.payStatus != 1 || t.status != 1 || fee.signum() <= 0) {
                return code(2, "当前行程不能添加感谢费", null);
            }
            t.thankFee = t.thankFee.add(fee);
            return code(1, "添加成功", null);
        }));
        // Pay: coupons, coins, balance, payment.
        server.register("coupon", r -> signed(r, m -> {
            Member owner = mServer.login.members.get(String.valueOf(r.param("phone")));
            List<Object> list = new ArrayList<>();
            for (Coupon c : page(owned(owner == null ? "" : owner.memberSeq, num(r.param("type")) != 2), num(r.param("page")), 10)) {
                list.add(map("id", String.valueOf(c.id), "name", c.name, "price", c.value.toString(), "type", String.valueOf(c.type),
                        "end_time", c.endTime, "gz", c.remark, "location", "", "minprice", c.minPrice.toString()));
            }
            return code(1, "success", map("num", String.valueOf(list.size()), "couponList", list));
        }));
        server.register("api/coupons/memberCoupons", r -> signed(r, m -> {
            List<Object> data = new ArrayList<>();
            for (Coupon c : owned(m.memberSeq, num(r.param("type")) != 2)) {
                data.add(map("type", c.type, "value", c.value.toString(), "endTime", c.endTime, "couponPlant", map("name", c.name, "remark", c.remark)));
            }
            return code(1, "success", data);
        }));
        server.register("api/coupons/enabledCoupons", r -> trip(r, r.param("passengerTravelId"), (m, t) -> {
            List<Coupon> list = usable(m.memberSeq, t);
            if (!t.couponChosen && t.couponId == 0 && !list.isEmpty() && t.payStatus == 1) {
                Coupon best = Collections.max(list, Comparator.comparing((Coupon c) -> c.value));
                t.couponId = best.id;
                t.couponValue = best.value;
            }
            List<Object> enabled = new ArrayList<>();
            for (Coupon c : list) {
                enabled.add(map("id", c.id, "type", c.type, "value", c.value.toString(), "endTime", c.endTime, "couponPlant", map("name", c.name, "remark", c.remark)));
            }
            return code(1, "success", map("useCoupned", t.couponId != 0 ? 1 : 0, "msg", "已使用打车券抵扣" + t.couponValue + "元",
                    "couponId", String.valueOf(t.couponId), "couponType", 1, "discountsFee", t.couponValue.toString(), "needPay", needPay(t), "enabledCoupons", enabled));
        }));
        server.register("api/coupons/useCoupon", r -> trip(r, r.param("passengerTravelId"), (m, t) -> {
            int id = num(r.param("conpunId"));
            Coupon c = null;
            for (Coupon x : usable(m.memberSeq, t)) {
                c = x.id == id ? x : c;
            }
            if (id != 0 && c == null) {
                return code(2, "该打车券不可用", null);
            }
            t.couponChosen = true;
            t.couponId = id;
            t.couponValue = c == null ? BigDecimal.ZERO : c.value;
            return code(1, "success", map("needPay", needPay(t), "msg", c == null ? "未使用打车券" : "已使用打车券抵扣" + c.value + "元"));
        }));
        server.register("v1/user/get_coins", r -> {
            Member m = mServer.login.bySeq(String.valueOf(r.param("key")));
            if (m == null || m.serviceAesKey == null) {
                return code(2, "用户不存在", null);
            }
            Map<String, Object> a = map("code", 1, "msg", "success");
            a.put("result", CipherUtils.AppAesRsaEncrypt(String.valueOf(coins.getOrDefault(m.memberSeq, 0)), m.serviceAesKey));
            return a;
        });
        server.register("api/payment/cheackMemberBalance", r -> signed(r, m -> {
            Coupon c = coupon(m.memberSeq, num(r.param("coupons_id")));
            BigDecimal due = dec(r.param("from_fee")).add(dec(r.param("thanks_fee"))).subtract(c == null ? BigDecimal.ZERO : c.value);
            return code(1, "success", map("msg", balance(m).compareTo(due) >= 0 ? "success" : "fail"));
        }));
        server.register("api/pay/passenger/travel", r -> trip(r, r.param("travelId"), (m, t) -> {
            if (t.payStatus != 1 || t.status == 4) {
                return code(2, "订单已支付或已取消", null);
            }
            if (!empty(r.param("coupons_id"))) {
                Coupon c = coupon(m.memberSeq, num(r.param("coupons_id")));
                t.couponId = c == null ? 0 : c.id;
                t.couponValue = c == null ? BigDecimal.ZERO : c.value;
            }
            int used = Math.min(Math.max(0, num(r.param("coins"))), coins.getOrDefault(m.memberSeq, 0));
            BigDecimal due = needPay(t).add(t.thankFee).subtract(BigDecimal.valueOf(used, 2)).max(BigDecimal.ZERO);
            int payType = num(r.param("payType"));
            return pay(m, t, payType, due, used, "行程支付");
        }));
        // Driver on the way, boarding, in trip, arrival.
        server.register("api/driver/trip/selectTravel", r -> {
            // A driver's recorded trip (the driver "mine" trip history) answers with its whole detail.
            Map<String, Object> recorded = mServer.mine.tripDetail(mServer.login.byToken(r), r.param("orderId"));
            if (recorded != null) {
                return recorded;
            }
            Order d = orders.get(num(r.param("orderId")));
            // The driver's rating screen reads the order's thanks fee and total.
            return mServer.driverShareCar.drives(mServer.login.byToken(r), d) ? code(1, "success", map("thankFee", d.trip.thankFee.toString(),
                    "total", d.trip.notShareTotal.add(d.trip.thankFee).toString())) : order(r, (m, o) -> {
            List<Object> others = new ArrayList<>();
            for (Order x : onRoute(o.route)) {
                Member p = mServer.login.bySeq(x.trip.memberSeq);
                others.add(map("passengerName", p == null ? "" : p.nickName, "passengerAvatar", avatar(p), "level", "完成" + finished(x.trip.memberSeq) + "次行程",
                        "startName", x.trip.startName, "endName", x.trip.endName, "startTime", String.valueOf(millis(x.trip.startTime))));
            }
            Map<String, Object> a = code(1, "success", null);
            a.put("others", others);
            return a;
        });
        });
        server.register("api/passenger/order/info", r -> order(r, (m, o) -> code(1, "success", orderInfo(o))));
        server.register("api/passenger/order/start", r -> order(r, (m, o) -> {
            if (o.status != 2) {
                return code(2, "订单已结束", null);
            }
            if (o.pickUpTime == null) {
                o.pickUpTime = now();
                push(o, true, "4", "乘客已确认上车");
            }
            return code(1, "已确认上车", orderInfo(o));
        }));
        server.register("api/private/number", r -> signed(r, m -> {
            // A trip of the driver's history (the driver "mine" trip list) gets its passenger's number.
            Map<String, Object> recorded = mServer.mine.tripDetail(m, r.param("orderId"));
            if (recorded != null) {
                return code(1, "success", ((DriverMineArea.ShareOrder) recorded.get("data")).passengerTelephone);
            }
            Order o = orders.get(num(r.param("orderId")));
            Member p = o == null ? null : mServer.login.bySeq(o.trip.memberSeq);
            // The driver of the order gets the passenger's number.
            return mServer.driverShareCar.drives(m, o) ? code(1, "success", p == null ? "" : p.phone) : order(r, (x, y) -> code(1, "success", y.route.memberPhone));
        }));
        server.register("api/driver/travel", r -> {
            Route t = route(num(r.param("driverTravelId")));
            if (t == null) {
                return code(2, "行程不存在", null);
            }
            int num = 0;
            for (Order x : onRoute(t)) {
                num += x.trip.amount;
            }
            Map<String, Object> a = code(1, "success", map("cardTypeCorlor", t.cardTypeCorlor, "startTime", t.startTime, "cardNumber", t.cardNumber, "memberAvatar", t.memberAvatar,
                    "startingPoint", t.startingPoint, "memberPhone", t.memberPhone, "endName", t.endName, "driverId", t.driverId, "travelStatus", t.travelStatus,
                    "memberLoginName", t.memberLoginName, "endPoint", t.endPoint, "startName", t.startName, "driverTravelId", t.driverTravelId,
                    "driverStarLevel", String.valueOf(star(t.driverId)), "status", t.travelStatus, "distance", round(roadKm(t.startingPoint, t.endPoint)),
                    "amount", t.amount, "num", num));
            mServer.driverShareCar.routeDetail(t, (Map<String, Object>) ((Map<String, Object>) a).get("data"));
            return a;
        });
        server.register("api/pay/passenger/travel/thankfee/v2", r -> order(r, (m, o) -> {
            BigDecimal money = dec(r.param("money"));
            if (o.status != 2 || money.signum() <= 0) {
                return code(2, "当前订单不能支付感谢费", null);
            }
            Map<String, Object> a = pay(m, null, num(r.param("payType")), money, 0, "感谢费");
            if (((Integer) a.get("code")) == 1 && "5".equals(r.param("payType"))) {
                o.trip.thankFee = o.trip.thankFee.add(money);
            }
            return a;
        }));
        server.register("api/order/arrive", r -> order(r, (m, o) -> {
            if (o.status != 2 || o.pickUpTime == null) {
                return code(2, o.status == 2 ? "尚未上车" : "订单已结束", null);
            }
            o.status = 3;
            o.trip.status = 3;
            o.arriveTime = now();
            push(o, true, "5", "乘客行程已完成");
            return code(1, "已到达", orderInfo(o));
        }));
        // Rating, cancelling, complaints.
        server.register("api/evaluate/list", r -> {
            List<Object> data = new ArrayList<>();
            List<String> tags = num(r.param("level")) >= 3 ? goodTags : badTags;
            for (int i = 0; i < tags.size(); i++) {
                data.add(map("evaluateId", i + 1, "content", tags.get(i)));
            }
            return code(1, "success", data);
        });
        server.register("api/order/evaluate/passenger", r -> order(r, (m, o) -> {
            int star = num(r.param("starLevel"));
            if (o.status != 3 || o.starLevel != 0 || star < 1 || star > 5) {
                return code(2, o.starLevel != 0 ? "已评价" : "订单未完成", null);
            }
            o.starLevel = star;
            o.tag = r.param("tag");
            o.arriveTime = o.arriveTime == null ? now() : o.arriveTime;
            return code(1, "评价成功", null);
        }));
        server.register("api/rich/cancel", r -> code(1, "success", cancelRule));
        server.register("api/cancleReason/list", r -> {
            List<String> list = num(r.param("type")) == 2 ? mServer.driverShareCar.cancelReasons : cancelReasons;
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                data.add(map("content", list.get(i), "cancleId", i + 1, "status", 1, "type", num(r.param("type"))));
            }
            return code(1, "success", data);
        });
        server.register("api/travel/passenger/cancel", r -> order(r, (m, o) -> {
            if (o.status != 2 || o.pickUpTime != null) {
                return code(2, "当前订单不能取消", null);
            }
            o.status = 4;
            o.cancelReason = r.param("cancelContent");
            o.trip.status = 4;
            refund(o.trip);
            push(o, true, "7", "乘客已取消订单");
            return code(1, "取消成功", null);
        }));
        server.register("api/complain/list", r -> {
            List<Object> data = new ArrayList<>();
            List<String> reasons = num(r.param("type")) == 2 ? mServer.driverShareCar.complaintReasons : complaintReasons;
            for (int i = 0; i < reasons.size(); i++) {
                data.add(map("complainId", i + 1, "content", reasons.get(i), "status", 1, "type", num(r.param("type"))));
            }
            return code(1, "success", data);
        });
        server.register("api/passenger/complain", r -> order(r, (m, o) -> {
            if (empty(r.param("content")) && empty(r.param("expendsContents"))) {
                return code(2, "请选择投诉内容", null);
            }
            complaints.add(map("orderId", o.orderId, "memberSeq", m.memberSeq, "content", r.param("content"),
                    "expendsContents", r.param("expendsContents"), "time", now()));
            return code(1, "投诉已提交", null);
        }));
        // Driver profile and ratings.
        server.register("api/driver/switch/select", r -> signed(r, m -> {
            int driverId = num(r.param("driverId"));
            Route t = null;
            for (Route x : snapshot()) {
                t = x.driverId == driverId ? x : t;
            }
            if (t == null) {
                return code(2, "司机不存在", null);
            }
            Map<String, Integer> tags = new LinkedHashMap<>();
            int low = 0;
            for (Order o : rated(driverId)) {
                tags.merge(o.tag, 1, Integer::sum);
                low += o.starLevel <= 2 ? 1 : 0;
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : tags.entrySet()) {
                list.add(map("tag_content", e.getKey(), "tag_count", e.getValue()));
            }
            return code(1, "success", map("memberAvatar", t.memberAvatar, "memberLoginName", t.memberLoginName, "sex", t.sex,
                    "trustValue", Math.max(0, 100 - 5 * low), "travelCount", trips(driverId), "starLevel", star(driverId), "list", list));
        }));
        server.register("api/evaluate/driverEvaluatr", r -> signed(r, m -> {
            List<Order> rated = rated(num(r.param("driverId")));
            rated.sort(Comparator.comparing((Order o) -> o.arriveTime).reversed());
            List<Object> list = new ArrayList<>();
            for (Order o : page(rated, num(r.param("page")), num(r.param("limit")))) {
                Member p = mServer.login.bySeq(o.trip.memberSeq);
                list.add(map("evaluationTime", String.valueOf(millis(o.arriveTime)), "memberAvatar", avatar(p), "memberlLoginName", p == null ? "" : p.nickName,
                        "starLevel", o.starLevel, "tag", o.tag));
            }
            return code(1, "success", map("totalCount", rated.size(), "list", list));
        }));
        // Passenger's trips (mine area's route list).
        server.register("api/passenger/travel/list", r -> signed(r, m -> {
            List<Trip> mine = mine(m);
            mine.sort(Comparator.comparing((Trip t) -> t.id).reversed());
            List<Object> list = new ArrayList<>();
            String[] names = {"", "待接单", "已接单", "已完成", "已取消"};
            for (Trip t : page(mine, num(r.param("page")), num(r.param("limit")))) {
                list.add(map("orderId", t.order == null ? 0 : t.order.orderId, "passengerTravelId", t.id, "startTime", t.startTime,
                        "startName", t.startName, "endName", t.endName, "orderStatus", String.valueOf(t.status), "orderStatusName", names[t.status]));
            }
            return code(1, "success", map("list", list));
        }));
        // Safety centre.
        server.register("api/member/info", r -> signed(r, m -> code(1, "success", map("memberAvatar", mServer.driverCore.profile(m).get("memberAvatar"),
                "memberLoginName", m.nickName, "memberPhone", m.phone, "sex", sex(m), "starLevel", mServer.driverShareCar.stars(m.memberSeq),
                "emergency", emergencyPhones.containsKey(m.memberSeq) ? 1 : 0,
                "locationSwitch", locationSwitches.getOrDefault(m.memberSeq, 0), "rongCloudToken", m.token, "balance", balance(m).intValue(),
                "passengerId", Integer.parseInt(m.memberSeq), "trustValue", String.valueOf(mServer.passengerProfile.trust(mServer, m)),
                "levelRemark", "完成" + finished(m.memberSeq) + "次行程",
                "authentication", Integer.valueOf(1).equals(mServer.driverCore.profile(m).get("memberCertificatesIsauth")) ? 1 : 0))));
        server.register("api/richText/info", r -> code(1, "success", map("richTextId", 1, "cancelText", cancelText, "safetyText", safetyText,
                "protocolText", protocolText, "recordingText", recordingText, "privacyText", privacyText, "safeguardText", safeguardText)));
        server.register("api/passenger/switch/save", r -> signed(r, m -> {
            locationSwitches.put(m.memberSeq, num(r.param("status")));
            return code(1, "保存成功", null);
        }));
        server.register("coupon/sms/sendToEmergency", r -> {
            if (empty(r.param("phone"))) {
                return code(2, "未设置紧急联系人", null);
            }
            emergencySms.add(map("phone", r.param("phone"), "paramOne", r.param("paramOne"), "paramTwo", r.param("paramTwo"), "paramThree", r.param("paramThree")));
            Map<String, Object> a = code(1, "已通知紧急联系人", map("name", r.param("phone")));
            a.put("returnCode", 1);
            a.put("returnMessage", a.get("msg"));
            return a;
        });
        server.register("static/ganxiefei/switch", r -> {
            if (thanksFeeShown) {
                throw new IllegalStateException("thanks fee entry shown");
            }
            return code(1, "success", null);
        });
        server.register("static/ganxiefei/sjkg", r -> code(privateNumber ? 1 : 0, "success", null));
        // Promotions and "car finds people".
        server.register("mo_bile/index.php", r -> {
            Member m = mServer.login.members.get(String.valueOf(r.param("phone")));
            if (m == null) {
                return code(2, "用户不存在", null);
            }
            for (Coupon c : snapshotCoupons()) {
                if (c.memberSeq.equals(m.memberSeq) && "直通点优惠券".equals(c.name)) {
                    return code(2, "您已领取过该优惠券", null);
                }
            }
            Coupon c = new Coupon();
            c.id = mIds.incrementAndGet();
            c.memberSeq = m.memberSeq;
            c.name = "直通点优惠券";
            c.value = promoCoupon;
            c.remark = "顺风车行程可抵扣" + promoCoupon + "元";
            c.endTime = new SimpleDateFormat(TIME).format(System.currentTimeMillis() + couponDays * 86400000L);
            coupons.add(c);
            return code(1, "领取成功，已放入您的账户", null);
        });
        server.register("api/v2/passenger/count/insidecity", r -> {
            String city = String.valueOf(r.param("cityId")), here = r.param("longitude") + "," + r.param("latitude");
            int near = 0, inside = 0;
            Map<String, Integer> groups = new LinkedHashMap<>();
            for (Route t : open()) {
                if (city.equals(t.startCityId) && city.equals(t.endCityId)) {
                    inside++;
                    near += km(here, t.startingPoint) <= nearKm ? 1 : 0;
                    if (!empty(t.endDistrict)) {
                        groups.merge(t.endDistrict, 1, Integer::sum);
                    }
                }
            }
            List<Object> group = new ArrayList<>();
            for (Map.Entry<String, Integer> e : groups.entrySet()) {
                group.add(map("cityName", e.getKey(), "travelCount", e.getValue()));
            }
            return code(1, "success", map("nearCount", near, "insideCount", inside, "groupData", group));
        });
        server.register("api/v2/passenger/count/transcity", r -> {
            String city = String.valueOf(r.param("cityId"));
            Map<String, Object[]> groups = new LinkedHashMap<>();
            for (Route t : open()) {
                if (city.equals(t.startCityId) && t.endCityId != null && !city.equals(t.endCityId)) {
                    groups.computeIfAbsent(t.endCityId, k -> new Object[]{t.endCityName, 0})[1] = (Integer) groups.get(t.endCityId)[1] + 1;
                }
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, Object[]> e : groups.entrySet()) {
                data.add(map("cityName", e.getValue()[0], "cityId", e.getKey(), "travelCount", e.getValue()[1]));
            }
            return code(1, "success", data);
        });
        server.register("api/v2/passenger/search/cityData", r -> {
            String start = String.valueOf(r.param("startCityId")), district = r.param("endDistrict"), end = r.param("cityId");
            boolean inCity = num(r.param("type")) == 1;
            List<Route> found = new ArrayList<>();
            for (Route t : open()) {
                boolean same = start.equals(t.endCityId);
                if (start.equals(t.startCityId) && (inCity ? same && (empty(district) || "附近".equals(district) || district.equals(t.endDistrict))
                        : !same && (empty(end) || end.equals(t.endCityId)))) {
                    found.add(t);
                }
            }
            found.sort(Comparator.comparing((Route t) -> millis(t.startTime)));
            List<Object> data = new ArrayList<>();
            for (Route t : found) {
                data.add(map("driverTravelId", t.driverTravelId, "travelStatus", t.travelStatus, "memberPhone", t.memberPhone, "memberAvatar", t.memberAvatar,
                        "memberLoginName", t.memberLoginName, "sex", Objects.toString(mServer.driverCore.profile(mServer.login.bySeq(t.memberSeq)).get("memberSex"), ""),
                        "cardTypeCorlor", t.cardTypeCorlor, "cardNumber", t.cardNumber, "startTime", t.startTime, "startName", t.startName, "endName", t.endName));
            }
            return code(1, "success", data);
        });
        // Coins records and chat names.
        server.register("v1/user/get_coins_list", r -> {
            String seq = String.valueOf(r.param("memberSeq"));
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (coinsRecords) {
                for (Map<String, Object> row : coinsRecords) {
                    if (seq.equals(row.get("memberSeq"))) {
                        rows.add(0, map("coins", row.get("coins"), "create_time", row.get("create_time"), "type_desc", row.get("type_desc"), "travel_order", row.get("travel_order")));
                    }
                }
            }
            Map<String, Object> a = map("code", 1, "msg", "success");
            a.put("result", map("rows", page(rows, num(r.param("page")), num(r.param("pageSize")))));
            return a;
        });
        server.register("api/rongcloud/member/info", r -> {
            String id = String.valueOf(r.param("rongcloudId"));
            for (Route t : snapshot()) {
                if (id.equals(t.memberSeq) || id.equals(t.memberPhone) || id.equals(String.valueOf(t.driverId))) {
                    return code(1, "success", map("name", t.memberLoginName));
                }
            }
            Member m = mServer.login.bySeq(id) != null ? mServer.login.bySeq(id) : mServer.login.members.get(id);
            return m == null ? code(2, "用户不存在", null) : code(1, "success", map("name", m.nickName));
        });
    }

    /** Stores a trip from the publish form fields (also used for the share-car half of a "call both" order). */
    public Trip publish(Member m, Map<String, String> f) {
        Trip t = new Trip();
        t.id = mIds.incrementAndGet();
        t.memberSeq = m.memberSeq;
        t.startingPoint = f.get("startingPoint");
        t.endPoint = f.get("endPoint");
        t.time = num(f.get("time"));
        t.distance = dec(f.get("distance")).doubleValue();
        t.type = num(f.get("type"));
        t.travelType = num(f.get("travelType"));
        t.amount = Math.max(1, num(f.get("amount")));
        t.remark = f.get("remark");
        t.thankFee = dec(f.get("thank_fee"));
        t.startTime = f.get("startTime");
        t.startName = f.get("startName");
        t.endName = f.get("endName");
        t.cityId = f.get("cityId");
        t.cityName = f.get("cityName");
        t.total = money(dec(f.get("total")));
        t.notShareTotal = money(dec(f.get("notShareTotal")));
        t.anyTimeStatus = num(f.get("anyTimeStatus"));
        t.startCityId = f.get("startCityId");
        t.startCityName = f.get("startCityName");
        trips.put(t.id, t);
        return t;
    }

    /** A driver takes a trip on one of his routes (called by the driver area). */
    public Order accept(Trip trip, Route route) {
        Order o = new Order();
        o.orderId = mIds.incrementAndGet();
        o.orderNo = "SF" + System.currentTimeMillis() + o.orderId;
        o.trip = trip;
        o.route = route;
        trip.order = o;
        trip.status = 2;
        orders.put(o.orderId, o);
        return o;
    }

    /**
     * The backend's push about an order, to its driver (type for the driver's screens, target "0", tId his route)
     * or to its passenger (target "1", tId her trip); oId the order.
     */
    void push(Order o, boolean toDriver, String type, String msg) {
        mServer.push(toDriver ? o.route.memberSeq : o.trip.memberSeq, map("type", type, "target", toDriver ? "0" : "1",
                "oId", String.valueOf(o.orderId), "tId", String.valueOf(toDriver ? o.route.driverTravelId : o.trip.id), "msg", msg));
    }

    private interface OnMember {
        Object answer(Member m) throws Exception;
    }

    private interface OnTrip {
        Object answer(Member m, Trip t) throws Exception;
    }

    private interface OnOrder {
        Object answer(Member m, Order o) throws Exception;
    }

    private Object signed(Request r, OnMember then) throws Exception {
        Member m = mServer.login.byToken(r);
        return m == null ? code(2, "请先登录", null) : then.answer(m);
    }

    private Object trip(Request r, String id, OnTrip then) throws Exception {
        return signed(r, m -> {
            Trip t = trips.get(num(id));
            return t == null || !t.memberSeq.equals(m.memberSeq) ? code(2, "行程不存在", null) : then.answer(m, t);
        });
    }

    private Object order(Request r, OnOrder then) throws Exception {
        return signed(r, m -> {
            Order o = orders.get(num(r.param("orderId")));
            return o == null || !o.trip.memberSeq.equals(m.memberSeq) ? code(2, "订单不存在", null) : then.answer(m, o);
        });
    }

    private List<Trip> mine(Member m) {
        List<Trip> list = new ArrayList<>();
        for (Trip t : trips.values()) {
            if (t.memberSeq.equals(m.memberSeq)) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparing((Trip t) -> t.id));
        return list;
    }

    private List<Route> snapshot() {
        synchronized (routes) {
            return new ArrayList<>(routes);
        }
    }

    private List<Coupon> snapshotCoupons() {
        synchronized (coupons) {
            return new ArrayList<>(coupons);
        }
    }

    private List<Route> open() {
        List<Route> list = new ArrayList<>();
        for (Route t : snapshot()) {
            if (t.travelStatus == 1) {
                list.add(t);
            }
        }
        return list;
    }

    private Route route(int driverTravelId) {
        for (Route t : snapshot()) {
            if (t.driverTravelId == driverTravelId) {
                return t;
            }
        }
        return null;
    }

    /** Open routes whose end (or, for "front", start) lies near the trip's, with room left, best match first. */
    private List<Object> candidates(Member m, Trip trip, boolean front) {
        List<Object> data = new ArrayList<>();
        for (Route t : open()) {
            int taken = 0;
            for (Order o : onRoute(t)) {
                taken += o.trip.amount;
            }
            double near = front ? km(trip.startingPoint, t.startingPoint) : km(trip.endPoint, t.endPoint);
            if (near > matchKm || m.memberSeq.equals(t.memberSeq) || (t.amount > 0 && taken + trip.amount > t.amount)) {
                continue;
            }
            double hours = Math.abs(millis(trip.startTime) - millis(t.startTime)) / 3600000.0;
            int match = (int) Math.round(100 - 2 * km(trip.startingPoint, t.startingPoint) - 2 * km(trip.endPoint, t.endPoint) - 10 * hours);
            data.add(map("driverTravelId", t.driverTravelId, "driverId", t.driverId, "driverStarLevel", Math.round(star(t.driverId)),
                    "hasInvited", trip.invited.contains(t.driverTravelId) ? 1 : 0, "num", taken, "driverType", t.driverType, "memberAvatar", t.memberAvatar,
                    "memberLoginName", t.memberLoginName, "memberPhone", t.memberPhone, "sex", t.sex, "cardTypeCorlor", t.cardTypeCorlor,
                    "cardNumber", t.cardNumber, "startName", t.startName, "endName", t.endName, "startTime", t.startTime, "startingPoint", t.startingPoint,
                    "endPoint", t.endPoint, "travelCount", trips(t.driverId), "match", Math.max(20, match - match % 5)));
        }
        data.sort(Comparator.comparing((Object o) -> -(Integer) ((Map<?, ?>) o).get("match")));
        return data;
    }

    private List<Order> onRoute(Route route) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.route == route && (o.status == 2 || o.status == 3)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((Order o) -> o.orderId));
        return list;
    }

    private List<Order> rated(int driverId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.route.driverId == driverId && o.starLevel > 0) {
                list.add(o);
            }
        }
        return list;
    }

    private int trips(int driverId) {
        int n = 0;
        for (Order o : orders.values()) {
            n += o.route.driverId == driverId && o.status == 3 ? 1 : 0;
        }
        return n;
    }

    /** The member's sex as the apps show it ("男"/"女"; "" when not given), from the person info the driver core area keeps. */
    String sex(Member m) {
        Object sex = mServer.driverCore.profile(m).get("memberSex");
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }

    /** The member's avatar as the profile keeps it (a built-in header name); "" for no member. */
    String avatar(Member m) {
        return m == null ? "" : (String) mServer.driverCore.profile(m).get("memberAvatar");
    }

    private int finished(String memberSeq) {
        int n = 0;
        for (Trip t : trips.values()) {
            n += t.memberSeq.equals(memberSeq) && t.status == 3 ? 1 : 0;
        }
        return n;
    }

    /** Average stars the driver got, one decimal; 0 before any rating. */
    private float star(int driverId) {
        List<Order> rated = rated(driverId);
        int sum = 0;
        for (Order o : rated) {
            sum += o.starLevel;
        }
        return rated.isEmpty() ? 0 : Math.round(sum * 10f / rated.size()) / 10f;
    }

    private Map<String, Object> orderInfo(Order o) {
        Trip t = o.trip;
        Route d = o.route;
        Member p = mServer.login.bySeq(t.memberSeq);
        String[] names = {"", "", "已接单", "已完成", "已取消"};
        return map("orderId", o.orderId, "orderNo", o.orderNo, "passengerTravelId", t.id, "driverTravelId", d.driverTravelId, "driverId", d.driverId,
                "driverName", d.memberLoginName, "driverAvatar", d.memberAvatar, "driverTelephone", d.memberPhone, "driverSex", d.sex,
                "driverStarLevel", Math.round(star(d.driverId)), "driverTravelCount", trips(d.driverId), "driverType", String.valueOf(d.driverType),
                "cardTypeCorlor", d.cardTypeCorlor, "plateNumber", d.cardNumber, "startName", t.startName, "endName", t.endName,
                "startingPoint", t.startingPoint, "endPoint", t.endPoint, "startTime", t.startTime, "cityId", num(t.cityId), "cityName", t.cityName,
                "total", t.notShareTotal.add(t.thankFee).toString(), "thankFee", money(t.thankFee).toString(), "needPay", needPay(t), "discountsFee", t.couponValue,
                "money", t.notShareTotal.intValue(), "payStatus", t.payStatus, "pickUpTime", o.pickUpTime, "orderStatus", String.valueOf(o.status),
                "orderStatusName", names[o.status], "cancelReason", o.cancelReason, "passengerId", p == null ? 0 : Integer.parseInt(p.memberSeq),
                "passengerName", p == null ? null : p.nickName, "passengerTelephone", p == null ? null : p.phone, "passengerAvatar", avatar(p), "message", t.remark,
                "orderCount", String.valueOf(trips(d.driverId)), "payType", paidWith(t));
    }

    private List<Coupon> usable(String memberSeq, Trip trip) {
        String today = new SimpleDateFormat(TIME).format(System.currentTimeMillis());
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : snapshotCoupons()) {
            if (c.memberSeq.equals(memberSeq) && (c.usedBy == 0 || (trip != null && c.usedBy == trip.id)) && c.endTime.compareTo(today) > 0
                    && (trip == null || trip.notShareTotal.compareTo(c.minPrice) >= 0)) {
                list.add(c);
            }
        }
        return list;
    }

    /** The member's coupons still usable (not used, not expired), or the others. */
    private List<Coupon> owned(String memberSeq, boolean usable) {
        List<Coupon> all = new ArrayList<>(), ok = usable(memberSeq, null);
        for (Coupon c : snapshotCoupons()) {
            if (c.memberSeq.equals(memberSeq) && ok.contains(c) == usable) {
                all.add(c);
            }
        }
        return all;
    }

    private Coupon coupon(String memberSeq, int id) {
        for (Coupon c : usable(memberSeq, null)) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** How the trip was paid ("5" balance), or null while unpaid (the passenger's trip detail reads it). */
    private String paidWith(Trip t) {
        String type = null;
        synchronized (payments) {
            for (Map<String, Object> p : payments) {
                type = Integer.valueOf(t.id).equals(p.get("travelId")) && "paid".equals(p.get("status")) ? String.valueOf(p.get("payType")) : type;
            }
        }
        return type;
    }

    private BigDecimal needPay(Trip t) {
        return t.notShareTotal.subtract(t.couponValue).max(BigDecimal.ZERO);
    }

    private BigDecimal balance(Member m) {
        return balances.getOrDefault(m.memberSeq, BigDecimal.ZERO);
    }

    /** Settles at once from the balance (payType 5) or when nothing is due; WeChat/Alipay are only recorded and stay unpaid. */
    private Map<String, Object> pay(Member m, Trip t, int payType, BigDecimal due, int usedCoins, String what) {
        String payNo = UUID.randomUUID().toString().replace("-", "");
        if (payType == 5 || due.signum() == 0) {
            if (balance(m).compareTo(due) < 0) {
                return code(2, "可用余额不足", null);
            }
            balances.put(m.memberSeq, balance(m).subtract(due));
            if (usedCoins > 0) {
                coins.put(m.memberSeq, coins.getOrDefault(m.memberSeq, 0) - usedCoins);
                coinsRecords.add(map("memberSeq", m.memberSeq, "coins", "-" + usedCoins, "create_time", now(), "type_desc", what + "抵扣",
                        "travel_order", t == null ? "" : String.valueOf(t.id)));
            }
            if (t != null) {
                t.payStatus = 2;
                if (t.order != null) {
                    push(t.order, true, "3", "乘客已支付订单");
                }
                for (Coupon c : snapshotCoupons()) {
                    c.usedBy = c.id == t.couponId ? t.id : c.usedBy;
                }
            }
            payType = 5;
        } else if (payType != 1 && payType != 4) {
            return code(2, "不支持的支付方式", null);
        }
        payments.add(map("payNo", payNo, "memberSeq", m.memberSeq, "travelId", t == null ? null : t.id, "amount", due, "payType", payType,
                "status", payType == 5 ? "paid" : "unpaid", "what", what));
        String result = payType == 4
                ? new com.google.gson.Gson().toJson(map("appid", "", "partnerid", "", "prepayid", payNo, "noncestr", payNo.substring(0, 16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", ""))
                : payType == 1 ? "out_trade_no=" + payNo + "&total_amount=" + due + "&subject=" + what : "";
        Map<String, Object> a = code(1, "success", map("payType", payType, "result", result));
        a.put("status", 1);
        a.put("message", "success");
        return a;
    }

    /** A paid trip that is cancelled goes back to the member's balance. */
    private void refund(Trip t) {
        if (t.payStatus == 2) {
            balances.merge(t.memberSeq, needPay(t).add(t.thankFee), BigDecimal::add);
            t.payStatus = 3;
        }
    }

    private static List<Object> contents(List<String> items) {
        List<Object> data = new ArrayList<>();
        for (String s : items) {
            data.add(map("content", s));
        }
        return data;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        if (size <= 0) {
            return list;
        }
        int from = Math.max(0, page - 1) * size;
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    static int num(String s) {
        try {
            return empty(s) ? 0 : new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static BigDecimal dec(String s) {
        try {
            return empty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(System.currentTimeMillis());
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Straight-line distance in km between two "lng,lat" points; far away when one is missing. */
    static double km(String a, String b) {
        try {
            String[] p = a.split(","), q = b.split(",");
            double lat1 = Math.toRadians(Double.parseDouble(p[1])), lat2 = Math.toRadians(Double.parseDouble(q[1]));
            double dLat = lat2 - lat1, dLng = Math.toRadians(Double.parseDouble(q[0]) - Double.parseDouble(p[0]));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
        } catch (Exception e) {
            return Double.MAX_VALUE;
        }
    }

    private double roadKm(String a, String b) {
        double km = km(a, b);
        return km == Double.MAX_VALUE ? 0 : km * roadFactor;
    }

    private int seconds(double roadKm) {
        return (int) Math.round(roadKm / speedKmH * 3600);
    }
}
