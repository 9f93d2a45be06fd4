// Stand-in for the passenger quick-car backend (plain stand-in): fare estimate, order placing (with the share-car
// half of a "call both" order), the ongoing order, boarding, payment (coupons, coins; the payment services stay
// unpaid), rating, fare breakdowns, cancelling and invoices, answered from what the app sent, kept in memory. The
// driver area (DriverQuickCarArea) takes and drives the same `orders`; each change is pushed to the members over MQTT
// (StandInServer.push) as the backend does. The passenger app's host is
// kapi.carhailing.example; paths the driver app also calls (on its own host) are registered host-qualified.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import server.LoginArea.Member;
import server.PassengerShareCarArea.Coupon;
import server.StandInServer.Request;

import static server.LoginArea.code;
import static server.PassengerShareCarArea.map;

public class PassengerQuickCarArea {

    /** A quick-car order, shared with the driver app. Points "lng,lat", times in ms, money in yuan.
     *  orderStatus: 1 waiting for a driver, 2 accepted (driver on the way), 3 driver arrived, 4 to destination, 5 ended, 6 cancelled.
     *  paymentStatus: 0 unpaid, 1 paid, 3 difference due. payType: 0 pay first, 1 pay after. orderType: 0 now, 1 booked. */
    public static class Order {
        public int id, startCityId, endCityId, expectTime, realTime, orderType, orderStatus = 1, paymentStatus, payType, couponsId, starLevel, simulTravelId;
        /** passengerId / driverId: the members' memberSeq (driverId null until a driver takes the order). */
        public String orderNo, passengerId, passengerPhone, driverId, startCityName, startPointName, startPoint, endCityName, endPointName, endPoint,
                couponsCode, cancelReason, cancelTarget, tag, content;
        /** paid: what the passenger has paid so far; surchargePrice: road fees the driver adds at the end. */
        public double expectDistance, expectPrice, realDistance, realPrice, discountFee, differencePrice, needPay, paid, surchargePrice;
        public long startTime, createTime, driverArriveTime, passengerArriveTime, endTime;
        /** Driver's last position "lng,lat" (set by the driver area). */
        public String driverPosition;
        /** The driver's car (set by the driver area when it takes the order). */
        public String carNumber, carColor;
    }

    /** An invoice a passenger asked for. status "0" not invoiced, "1" being invoiced (new requests), "2" invoiced, "3" failed. invoiceType "1" company, "0" person. */
    public static class Invoice {
        public String memberSeq, status = "1", invoiceType, buyerName, buyerTaxNum, email, buyerPhone, buyerAddress, invoiceDate;
        public double price;
    }

    /** All quick-car orders, oldest first. */
    public final List<Order> orders = Collections.synchronizedList(new ArrayList<Order>());
    public final List<Invoice> invoices = Collections.synchronizedList(new ArrayList<Invoice>());
    /** Payments started with WeChat (payModel 4) or Alipay (1): they stay unpaid. */
    public final List<Map<String, Object>> payments = Collections.synchronizedList(new ArrayList<Map<String, Object>>());

    // Configured data: what the app reads and never sends.
    public String invoiceGoods = "客运服务";
    // Configured data: how long after placing an order goes to the listening drivers, and how long it waits for one before the system cancels it.
    public long dispatchDelayMs = 2000, dispatchWaitMs = 180000;

    private static final String K = "kapi.carhailing.example/";
    private final AtomicInteger mIds = new AtomicInteger(5000);
    private final StandInServer mServer;
    private final Timer mTimer = new Timer("quick-car dispatch", true);

    PassengerQuickCarArea(StandInServer server) {
        mServer = server;
        // Home: the ongoing order, placing (quick car, and share car for "call both"), paying first, cancelling.
        server.register(K + "api/order/existOrder", r -> signed(r, m -> {
            Order o = current(m);
            int type = o == null ? 0 : o.orderStatus == 5 ? (o.paymentStatus == 3 ? 2 : 3) : o.payType == 0 && o.paymentStatus == 0 ? 2 : 1;
            return envelope(200, "success", map("existType", type, "existMsg", type == 0 ? "暂无订单" : "您有一条未完成的订单", "order", o == null ? null : order(o)));
        }));
        server.register("api/order/placeOrder", r -> signed(r, m -> {
            Order o = new Order();
            o.id = mIds.incrementAndGet();
            o.orderNo = "KC" + System.currentTimeMillis() + o.id;
            o.passengerId = m.memberSeq;
            o.passengerPhone = m.phone;
            o.startCityId = num(r.param("startCityId"));
            o.endCityId = num(r.param("endCityId"));
            o.startCityName = cityName(o.startCityId);
            o.endCityName = cityName(o.endCityId);
            o.startPoint = r.param("startPoint");
            o.endPoint = r.param("endPoint");
            o.startPointName = r.param("startPointName");
            o.endPointName = r.param("endPointName");
            o.startTime = millis(r.param("startTime"));
            o.createTime = System.currentTimeMillis();
            o.payType = num(r.param("payType"));
            o.orderType = num(r.param("orderType"));
            o.expectDistance = roadKm(o.startPoint, o.endPoint);
            o.expectTime = minutes(o.expectDistance);
            o.expectPrice = fare(o.expectDistance, o.expectTime)[3];
            Coupon c = coupon(m, num(r.param("couponsId")));
            if (c != null && o.expectPrice >= c.minPrice.doubleValue()) {
                o.couponsId = c.id;
                o.couponsCode = String.valueOf(c.id);
                o.discountFee = Math.min(o.expectPrice, c.value.doubleValue());
            }
            o.needPay = money(o.expectPrice - o.discountFee);
            if ("true".equals(r.param("simulRing"))) {
                o.simulTravelId = shareHalf(m, r, o.expectDistance).id;
            }
            orders.add(o);
            later(dispatchDelayMs, () -> mServer.driverQuickCar.dispatchListening());
            later(dispatchWaitMs, () -> {
                synchronized (orders) {
                    if (o.orderStatus != 1) {
                        return;
                    }
                    o.orderStatus = 6;
                    o.endTime = System.currentTimeMillis();
                }
                push(o, "71", true, "订单已取消#附近没有司机，订单已被系统自动取消");
            });
            return envelope(200, "下单成功", order(o));
        }));
        server.register("api/payment/payOrder", r -> mine(r, (m, o) -> pay(m, o, r, o.orderStatus == 5 ? o.realPrice : o.expectPrice, false)));
        server.register("api/payment/expressPay", r -> mine(r, (m, o) -> pay(m, o, r, o.differencePrice, true)));
        server.register(K + "api/order/cancelOrder", r -> mine(r, (m, o) -> {
            if (o.orderStatus >= 4) {
                return envelope(699, o.orderStatus == 6 ? "订单已取消" : "行程已开始，不能取消", null);
            }
            o.orderStatus = 6;
            o.cancelTarget = r.param("target");
            o.endTime = System.currentTimeMillis();
            push(o, "64", false, "订单已取消#乘客已取消前往" + o.endPointName + "的订单");
            return envelope(200, "取消成功", null);
        }));
        server.register("api/order/cancelReason", r -> mine(r, (m, o) -> {
            o.cancelReason = r.param("cancelReason");
            return envelope(200, "提交成功", null);
        }));
        // The driver, the trip, boarding, rating.
        server.register(K + "api/member/orderMemberInfo", r -> mine(r, (m, o) -> o.driverId == null ? envelope(500, "暂无司机接单", null)
                : envelope(200, "success", map("lastPosition", o.driverPosition, "memberType", "1", "memberData", driver(o)))));
        server.register(K + "api/member/private/number", r -> mine(r, (m, o) -> {
            Member d = o.driverId == null ? null : mServer.login.bySeq(o.driverId);
            return d == null ? envelope(500, "暂无司机接单", null) : envelope(200, d.phone, null);
        }));
        server.register(K + "api/order/info", r -> mine(r, (m, o) -> envelope(200, "success", order(o))));
        server.register("api/order/passengerArrive", r -> mine(r, (m, o) -> {
            if (o.orderStatus != 2 && o.orderStatus != 3) {
                return envelope(500, "当前订单状态不能确认上车", null);
            }
            o.orderStatus = 4;
            o.passengerArriveTime = System.currentTimeMillis();
            push(o, "67", false, "乘客已上车#乘客已上车，请前往" + o.endPointName);
            return envelope(200, "success", null);
        }));
        server.register("api/order/compailOrder", r -> mine(r, (m, o) -> {
            o.starLevel = Math.max(1, Math.min(5, num(r.param("starLevel"))));
            o.tag = r.param("tag");
            o.content = r.param("content");
            return envelope(200, "评价成功", null);
        }));
        server.register("api/payment/enabledCoupons", r -> mine(r, (m, o) -> {
            List<Object> data = new ArrayList<>();
            for (Coupon c : coupons(m)) {
                if (c.minPrice.doubleValue() <= Math.max(o.expectPrice, o.realPrice)) {
                    data.add(coupon(c));
                }
            }
            return envelope(200, "success", data);
        }));
        server.register("api/order/priceInfo", r -> mine(r, (m, o) -> {
            Map<String, Object> real = breakdown(o, o.realDistance, o.realTime);
            real.put("surchargePrice", o.surchargePrice);
            return envelope(200, "success", map("calcPrice", breakdown(o, o.expectDistance, o.expectTime), "realPrice", real));
        }));
        // Invoices: the amount still open is what the member paid less what was invoiced.
        server.register("api/payment/hisInvoice", r -> signed(r, m -> {
            Map<String, Object> data = map("price", open(m));
            for (Invoice i : invoices(m)) {
                data.put("1".equals(i.invoiceType) ? "company" : "private", map("buyerName", i.buyerName, "buyerTaxNum", i.buyerTaxNum,
                        "email", i.email, "buyerAddress", i.buyerAddress));
            }
            return envelope(200, "success", data);
        }));
        server.register("api/payment/invoice", r -> signed(r, m -> {
            double price = dbl(r.param("price"));
            if (price <= 0 || price > open(m) + 0.001) {
                return envelope(500, "开票金额超出可开票金额", null);
            }
            Invoice i = new Invoice();
            i.memberSeq = m.memberSeq;
            i.invoiceType = r.param("invoiceType");
            i.buyerName = r.param("buyerName");
            i.buyerTaxNum = r.param("buyerTaxNum");
            i.email = r.param("email");
            i.buyerPhone = r.param("buyerPhone");
            i.buyerAddress = r.param("buyerAddress");
            i.price = money(price);
            i.invoiceDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
            invoices.add(i);
            return envelope(200, "提交成功", null);
        }));
        server.register("api/payment/invoiceList", r -> signed(r, m -> {
            List<Invoice> mine = invoices(m);
            Collections.reverse(mine);
            int limit = Math.max(1, num(r.param("limit"))), from = Math.max(0, num(r.param("page")) - 1) * limit;
            List<Object> data = new ArrayList<>();
            for (Invoice i : mine.subList(Math.min(from, mine.size()), Math.min(from + limit, mine.size()))) {
                data.add(map("status", i.status, "buyerName", i.buyerName, "buyerTaxNum", i.buyerTaxNum, "goodsName", invoiceGoods, "price", i.price,
                        "invoiceDate", i.invoiceDate, "email", i.email, "buyerPhone", i.buyerPhone, "buyerAddress", i.buyerAddress));
            }
            return envelope(200, "success", data);
        }));
    }

    /** The fare of a quick-car trip of km and minutes: {start, distance, time, total} (the share-car area's k-car rates). */
    public double[] fare(double km, int minutes) {
        PassengerShareCarArea s = mServer.passengerShareCar;
        double start = s.kStartFee.doubleValue(), distance = money(s.kPerKm.doubleValue() * km), time = money(s.kPerMinute.doubleValue() * minutes);
        return new double[]{start, distance, time, money(start + distance + time)};
    }

    /** api/price/calcPrice2 (registered by the share-car area, which calls this): the estimate and the member's usable coupons. */
    public Object estimate(Request r) {
        double km = roadKm(r.param("startPoint"), r.param("endPoint"));
        int minutes = minutes(km);
        Member m = mServer.login.byToken(r);
        List<Object> usable = new ArrayList<>();
        Map<String, Object> price = breakdown(null, km, minutes);
        for (Coupon c : m == null ? new ArrayList<Coupon>() : coupons(m)) {
            if (c.minPrice.doubleValue() <= (Double) price.get("countPrice")) {
                usable.add(coupon(c));
            }
        }
        return envelope(200, "success", map("priceInfo", price, "coupons", usable));
    }

    /** Ends the trip (for the driver area): the real fare from realDistance/realTime plus surchargePrice, and what is still due. */
    public void settle(Order o) {
        o.orderStatus = 5;
        o.endTime = System.currentTimeMillis();
        o.realPrice = money(fare(o.realDistance, o.realTime)[3] + o.surchargePrice);
        if (o.paymentStatus == 1 && o.realPrice > o.paid + o.discountFee + 0.001) {
            o.differencePrice = money(o.realPrice - o.paid - o.discountFee);
            o.paymentStatus = 3;
        } else if (o.paymentStatus == 0) {
            o.needPay = money(Math.max(0, o.realPrice - o.discountFee));
        }
    }

    /** The backend's push about an order to its passenger (target "1") or its driver (target "0"): type, order id, the other member, "title#text". */
    void push(Order o, String type, boolean toPassenger, String msg) {
        mServer.push(toPassenger ? o.passengerId : o.driverId, map("type", type, "target", toPassenger ? "1" : "0", "oId", String.valueOf(o.id),
                "tId", toPassenger ? o.driverId : o.passengerId, "msg", msg));
    }

    private void later(long ms, Runnable task) {
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, ms);
    }

    private interface OnMember {
        Object answer(Member m) throws Exception;
    }

    private interface OnOrder {
        Object answer(Member m, Order o) throws Exception;
    }

    /** The quick-car envelope: {code (200 ok), alertMsg, data}. */
    private static Map<String, Object> envelope(int code, String alertMsg, Object data) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("code", code);
        a.put("alertMsg", alertMsg);
        a.put("data", data);
        return a;
    }

    private Object signed(Request r, OnMember then) throws Exception {
        Member m = mServer.login.byToken(r);
        return m == null ? envelope(401, "请先登录", null) : then.answer(m);
    }

    private Object mine(Request r, OnOrder then) throws Exception {
        return signed(r, m -> {
            Order o = byId(num(r.param("orderId")));
            return o == null || !m.memberSeq.equals(o.passengerId) ? envelope(500, "订单不存在", null) : then.answer(m, o);
        });
    }

    public Order byId(int id) {
        synchronized (orders) {
            for (Order o : orders) {
                if (o.id == id) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The member's newest order not cancelled and not both ended and paid. */
    private Order current(Member m) {
        synchronized (orders) {
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (m.memberSeq.equals(o.passengerId) && o.orderStatus != 6 && !(o.orderStatus == 5 && o.paymentStatus == 1)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Pays `due` less the chosen coupon (or coins, in hundredths): nothing left pays the order (payType 5); else the payment service is started and stays unpaid. */
    private Object pay(Member m, Order o, Request r, double due, boolean difference) {
        if ((difference ? o.paymentStatus != 3 : o.paymentStatus != 0) || due <= 0) {
            return envelope(500, "订单无需支付", null);
        }
        if (o.orderStatus == 4) {
            push(o, "75", false, "乘客请求支付#乘客已发起支付申请");
        }
        PassengerShareCarArea s = mServer.passengerShareCar;
        Coupon c = difference ? null : coupon(m, num(r.param("couponsId")));
        int coins = Math.min(num(r.param("coins")), s.coins.getOrDefault(m.memberSeq, 0));
        double off = c != null ? Math.min(due, c.value.doubleValue()) : Math.min(due, coins / 100.0), left = money(due - off);
        Map<String, Object> data = map("order_sn", o.orderNo, "tran_sequence", "T" + System.currentTimeMillis() + o.id, "from_fee", String.format("%.2f", left));
        if (left <= 0) {
            if (c != null) {
                c.usedBy = o.id;
                o.couponsId = c.id;
                o.couponsCode = String.valueOf(c.id);
                o.discountFee += off;
            } else {
                s.coins.merge(m.memberSeq, -(int) Math.round(off * 100), Integer::sum);
                o.paid += off;
            }
            o.paymentStatus = 1;
            if (mServer.driverQuickCar.collected.contains(o.id)) {
                mServer.mine.quickPaid(o.driverId, o.orderNo);
            }
            push(o, "72", false, "订单已支付#乘客已支付" + String.format("%.2f", due) + "元");
            data.put("payType", 5);
            return envelope(200, "支付成功", data);
        }
        data.put("payType", num(r.param("payModel")));
        data.put("result", "4".equals(r.param("payModel")) ? new com.google.gson.Gson().toJson(map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "",
                "prepayid", "wx" + data.get("tran_sequence"), "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "package", "Sign=WXPay", "sign", "")) : "out_trade_no=" + o.orderNo + "&total_amount=" + data.get("from_fee"));
        payments.add(map("orderId", o.id, "payModel", r.param("payModel"), "amount", left, "difference", difference, "couponsId", c == null ? 0 : c.id, "coins", coins));
        return envelope(200, "success", data);
    }

    /** The share-car half of a "call both" order, published in the share-car area. */
    private PassengerShareCarArea.Trip shareHalf(Member m, Request r, double km) {
        PassengerShareCarArea s = mServer.passengerShareCar;
        Map<String, String> f = new LinkedHashMap<>();
        f.put("startingPoint", r.param("startPoint"));
        f.put("endPoint", r.param("endPoint"));
        f.put("startName", r.param("startPointName"));
        f.put("endName", r.param("endPointName"));
        f.put("startTime", r.param("startTime"));
        f.put("startCityId", r.param("startCityId"));
        f.put("cityId", r.param("endCityId"));
        f.put("type", String.valueOf(String.valueOf(r.param("startCityId")).equals(r.param("endCityId")) ? 1 : 2));
        f.put("travelType", "1");
        f.put("amount", "1");
        double fare = s.startFee.doubleValue() + s.perKm.doubleValue() * km;
        f.put("total", String.valueOf(money(fare * s.shareRate.doubleValue())));
        f.put("notShareTotal", String.valueOf(money(fare * s.fixedRate.doubleValue())));
        f.put("distance", String.valueOf(Math.round(km * 10) / 10.0));
        return s.publish(m, f);
    }

    /** The order record O the passenger app reads (PlaceOrderEntity.DataBean), with the driver. */
    public Map<String, Object> order(Order o) {
        return map("id", o.id, "driverId", o.driverId, "passengerId", num(o.passengerId), "passengerPhone", o.passengerPhone, "startCityId", o.startCityId,
                "startCityName", o.startCityName, "startPointName", o.startPointName, "startPoint", o.startPoint, "endCityId", o.endCityId,
                "endCityName", o.endCityName, "endPointName", o.endPointName, "endPoint", o.endPoint, "expectDistance", o.expectDistance,
                "expectPrice", o.expectPrice, "expectTime", o.expectTime, "startTime", o.startTime, "createTime", o.createTime, "realPrice", o.realPrice,
                "orderType", o.orderType, "orderStatus", o.orderStatus, "orderNo", o.orderNo, "paymentStatus", o.paymentStatus, "couponsId", o.couponsId,
                "couponsCode", o.couponsCode, "discountFee", o.discountFee, "differencePrice", o.differencePrice, "payType", o.payType, "needPay", o.needPay,
                "simulTravelId", o.simulTravelId, "carNumber", o.carNumber, "driver", o.driverId == null ? null : driver(o));
    }

    private Map<String, Object> driver(Order o) {
        Member d = mServer.login.bySeq(o.driverId);
        int stars = 0, rated = 0;
        synchronized (orders) {
            for (Order x : orders) {
                if (o.driverId.equals(x.driverId) && x.starLevel > 0) {
                    stars += x.starLevel;
                    rated++;
                }
            }
        }
        return map("userSeq", o.driverId, "memberPhone", d == null ? null : d.phone, "realMemberPhone", d == null ? null : d.phone, "memberAvatar", mServer.passengerShareCar.avatar(d),
                "memberLoginName", d == null ? null : d.nickName, "cardNumber", o.carNumber, "cardTypeCorlor", o.carColor,
                "starLevel", rated == 0 ? 5 : Math.round((float) stars / rated));
    }

    private Map<String, Object> breakdown(Order o, double km, int minutes) {
        double[] f = fare(km, minutes);
        return map("id", o == null ? 0 : o.id, "calcType", 1, "startPrice", f[0], "distancePrice", f[1], "outDistancePrice", 0.0, "timePrice", f[2],
                "temporaryPrice", 0.0, "countPrice", f[3], "distance", Math.round(km * 10) / 10.0, "time", minutes, "orderId", o == null ? 0 : o.id);
    }

    private static Map<String, Object> coupon(Coupon c) {
        return map("id", c.id, "code", String.valueOf(c.id), "value", c.value.toPlainString(), "type", c.type,
                "couponPlant", map("name", c.name, "remark", c.remark), "endTime", c.endTime);
    }

    /** The member's unused coupons (kept in the share-car area). */
    private List<Coupon> coupons(Member m) {
        List<Coupon> list = new ArrayList<>();
        synchronized (mServer.passengerShareCar.coupons) {
            for (Coupon c : mServer.passengerShareCar.coupons) {
                if (m.memberSeq.equals(c.memberSeq) && c.usedBy == 0) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    private Coupon coupon(Member m, int id) {
        for (Coupon c : coupons(m)) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private List<Invoice> invoices(Member m) {
        List<Invoice> list = new ArrayList<>();
        synchronized (invoices) {
            for (Invoice i : invoices) {
                if (m.memberSeq.equals(i.memberSeq)) {
                    list.add(i);
                }
            }
        }
        return list;
    }

    /** What the member paid for quick-car orders (coupons used on paid orders included) less what was already invoiced. */
    private double open(Member m) {
        double sum = 0;
        synchronized (orders) {
            for (Order o : orders) {
                sum += m.memberSeq.equals(o.passengerId) ? o.paid + (o.paymentStatus != 0 ? o.discountFee : 0) : 0;
            }
        }
        for (Invoice i : invoices(m)) {
            sum -= i.price;
        }
        return money(Math.max(0, sum));
    }

    private String cityName(int id) {
        for (String[] c : mServer.passengerShareCar.cities) {
            if (c[0].equals(String.valueOf(id))) {
                return c[2];
            }
        }
        return null;
    }

    private double roadKm(String a, String b) {
        try {
            String[] p = a.split(","), q = b.split(",");
            double lat1 = Math.toRadians(Double.parseDouble(p[1])), lat2 = Math.toRadians(Double.parseDouble(q[1]));
            double dLat = lat2 - lat1, dLng = Math.toRadians(Double.parseDouble(q[0]) - Double.parseDouble(p[0]));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return Math.round(6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * mServer.passengerShareCar.roadFactor * 10) / 10.0;
        } catch (Exception e) {
            return 0;
        }
    }

    private int minutes(double km) {
        return (int) Math.round(km / mServer.passengerShareCar.speedKmH * 60);
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static int num(String s) {
        return (int) dbl(s);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
