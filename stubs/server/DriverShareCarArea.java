// Stand-in for the driver share-car backend (plain stand-in): route status and counts, common routes and auto-take,
// publishing routes (into the passenger area's `routes`), passengers near/similar/grouped, accepting (through the
// passenger area's accept), running an order, cancelling, rating, complaints, chat tags, invitations, car types;
// answered from what the apps sent, kept in memory. A finished paid order is credited through the mine area.
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import server.LoginArea.Member;
import server.PassengerShareCarArea.Order;
import server.PassengerShareCarArea.Route;
import server.PassengerShareCarArea.Trip;
import server.StandInServer.Request;

import static server.LoginArea.code;
import static server.PassengerShareCarArea.dec;
import static server.PassengerShareCarArea.empty;
import static server.PassengerShareCarArea.km;
import static server.PassengerShareCarArea.map;
import static server.PassengerShareCarArea.num;

public class DriverShareCarArea {

    /** A driver's route: published (isAutoCreate 1) or made when accepting a passenger directly (0). */
    public static class DriverRoute extends Route {
        public int isAutoCreate = 1, type, autoCourseId;
        public String autoCourseName, cityName, startCityName, distance, time;
    }

    /** A common route; auto-take settings once saved (autoOpen 1). */
    public static class Course {
        public long courseId;
        public String memberSeq, courseName, origin, destination, departureTime, startingPoint, endPoint;
        public int carpoolingType, valuationType, autoOpen;
        public String autoPreference, autoMaxSeat, autoDateSet, autoTimeSet;
    }

    /** What the driver side adds to an order: arrival at the start, rating, reduction. */
    public static class Run {
        public int driverArrive = 1, starLevel;
        public String driverArriveTime, tag, reduced;
    }

    private final StandInServer mServer;
    private final PassengerShareCarArea mShare;
    private final AtomicInteger mIds = new AtomicInteger(50000);
    public final List<Course> courses = Collections.synchronizedList(new ArrayList<Course>());
    public final Map<Integer, Run> runs = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> complaints = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Invitation ids by "trip-route", and those read. */
    public final Map<String, Integer> invites = new ConcurrentHashMap<>();
    public final Map<Integer, Boolean> invitesRead = new ConcurrentHashMap<>();

    // Configured data: what the app reads and never sends.
    public String priceConff = "1";
    public double matchKm = 30, frontKm = 100, nearKm = 5;
    public List<String> goodTags = new ArrayList<>(Arrays.asList("准时上车", "礼貌热情", "爱护车内环境")),
            badTags = new ArrayList<>(Arrays.asList("迟到", "态度差", "临时改变行程"));
    public List<String> cancelReasons = new ArrayList<>(Arrays.asList("乘客迟到", "乘客联系不上", "车辆故障", "行程有变"));
    public List<String> complaintReasons = new ArrayList<>(Arrays.asList("乘客迟到", "乘客爽约", "乘客态度差", "乘客损坏车辆"));
    public List<String> chatTags = new ArrayList<>(Arrays.asList("我已到达上车点", "我马上到", "请准时上车", "路上堵车，稍等"));
    /** Car brands {brandId, name, first letter} and series {seriesId, brandId, name}. */
    public List<String[]> brands = new ArrayList<>(Arrays.asList(new String[]{"1", "奥迪", "A"}, new String[]{"2", "比亚迪", "B"},
            new String[]{"3", "大众", "D"}, new String[]{"4", "丰田", "F"}));
    public List<String[]> series = new ArrayList<>(Arrays.asList(new String[]{"11", "1", "A4L"}, new String[]{"21", "2", "秦"},
            new String[]{"22", "2", "汉"}, new String[]{"31", "3", "帕萨特"}, new String[]{"41", "4", "凯美瑞"}));
    /** Models {seriesId, name}, picked at the third level. */
    public List<String[]> models = new ArrayList<>(Arrays.asList(new String[]{"11", "2019款 40 TFSI"}, new String[]{"21", "2021款 DM-i"},
            new String[]{"22", "2022款 EV"}, new String[]{"31", "2020款 330TSI"}, new String[]{"41", "2021款 2.0G"}));

    DriverShareCarArea(StandInServer server) {
        mServer = server;
        mShare = server.passengerShareCar;
        // Home: status, routes, counts.
        server.register("api/driver/travel/isExist", r -> signed(r, m -> {
            DriverRoute d = current(m);
            List<Object> orders = new ArrayList<>();
            for (Order o : d == null ? new ArrayList<Order>() : orders(d)) {
                orders.add(underway(o));
            }
            Map<String, Object> a = code(1, "success", null);
            a.put("driverTraveId", d == null ? 0 : d.driverTravelId);
            a.put("status", d == null ? 0 : orders.isEmpty() ? 1 : 2);
            a.put("orders", orders);
            a.put("priceConff", priceConff);
            return a;
        }));
        server.register("api/v2/driver/count/existTravels", r -> signed(r, m -> {
            List<Object> list = new ArrayList<>();
            for (DriverRoute d : mine(m)) {
                if (d.travelStatus == 1 || d.travelStatus == 2) {
                    List<Object> orders = new ArrayList<>();
                    int num = 0;
                    for (Order o : orders(d)) {
                        orders.add(underway(o));
                        num += o.trip.amount;
                    }
                    list.add(map("driverTravelId", d.driverTravelId, "isAutoCreate", d.isAutoCreate, "startName", d.startName, "endName", d.endName,
                            "startTime", d.startTime, "num", num, "orders", orders));
                }
            }
            return code(1, "success", map("priceConff", priceConff, "travelData", list));
        }));
        server.register("api/v2/driver/count/insidecity", r -> {
            String city = String.valueOf(r.param("cityId")), here = r.param("longitude") + "," + r.param("latitude");
            int inside = 0, near = 0;
            for (Trip t : open(r)) {
                if (city.equals(t.startCityId) && city.equals(t.cityId)) {
                    inside++;
                    near += km(here, t.startingPoint) <= nearKm ? 1 : 0;
                }
            }
            return code(1, "success", map("insideCount", inside, "nearCount", near));
        });
        server.register("api/v2/driver/count/transcity", r -> code(1, "success", groups(r, false)));
        server.register("api/v2/driver/group/insidecity", r -> code(1, "success", groups(r, true)));
        // Common routes and auto-take.
        server.register("api/driver/course/selectList", r -> signed(r, m -> {
            List<Object> data = new ArrayList<>();
            for (Course c : courses(m)) {
                data.add(map("courseId", c.courseId, "courseName", c.courseName, "origin", c.origin, "destination", c.destination,
                        "departureTime", c.departureTime, "startingPoint", c.startingPoint, "endPoint", c.endPoint,
                        "carpoolingType", c.carpoolingType, "valuationType", c.valuationType));
            }
            return code(1, "success", data);
        }));
        server.register("api/driver/course/insert", r -> signed(r, m -> {
            if (empty(r.param("startingPoint")) || empty(r.param("endPoint")) || empty(r.param("courseName"))) {
                return code(2, "请填写完整的路线", null);
            }
            Course c = new Course();
            c.courseId = mIds.incrementAndGet();
            c.memberSeq = m.memberSeq;
            c.courseName = r.param("courseName");
            c.origin = r.param("origin");
            c.destination = r.param("destination");
            c.departureTime = r.param("departureTime");
            c.startingPoint = r.param("startingPoint");
            c.endPoint = r.param("endPoint");
            c.carpoolingType = num(r.param("carpoolingType"));
            c.valuationType = num(r.param("valuationType"));
            courses.add(c);
            return code(1, "添加成功", null);
        }));
        server.register("api/driver/course/delete", r -> course(r, r.param("courseId"), (m, c) -> {
            courses.remove(c);
            return code(1, "删除成功", null);
        }));
        server.register("api/driver/course/auto/status", r -> course(r, r.param("courseId"), (m, c) -> code(1, "success", map("isOpend", String.valueOf(c.autoOpen)))));
        server.register("api/driver/course/auto/close", r -> course(r, r.param("courseId"), (m, c) -> {
            c.autoOpen = 0;
            return code(1, "已关闭", null);
        }));
        server.register("api/driver/course/auto/save", r -> course(r, r.param("coursrId"), (m, c) -> {
            c.autoOpen = 1;
            c.autoPreference = r.param("AutoPreference");
            c.autoMaxSeat = r.param("AutoMaxSeat");
            c.autoDateSet = r.param("AutoDateSet");
            c.autoTimeSet = r.param("AutoTimeSet");
            return code(1, "已开启", null);
        }));
        // Publishing and passengers.
        server.register("api/v2/driver/initiateMulti/trip", r -> signed(r, m -> {
            if (empty(r.param("startingPoint")) || empty(r.param("endPoint")) || empty(r.param("startTime"))) {
                return code(2, "请填写起点、终点和出发时间", null);
            }
            DriverRoute d = route(m, r.params);
            d.autoCourseId = num(r.param("autoCourseId"));
            d.autoCourseName = r.param("autoCourseName");
            mShare.routes.add(d);
            Map<String, Object> a = code(1, "发布成功", null);
            a.put("id", d.driverTravelId);
            return a;
        }));
        server.register("api/driver/nearby/passenger", r -> signed(r, m -> {
            String here = r.param("longitude") + "," + r.param("latitude");
            List<Trip> found = new ArrayList<>();
            for (Trip t : open(r)) {
                if (km(here, t.startingPoint) <= matchKm && (empty(r.param("type")) || num(r.param("type")) == cityType(t))) {
                    found.add(t);
                }
            }
            return code(1, "success", rows(found, here, null, r));
        }));
        server.register("api/v2/driver/travel/similar/course", r -> course(r, r.param("courseId"), (m, c) -> {
            List<Trip> found = new ArrayList<>();
            for (Trip t : open(r)) {
                if (km(c.startingPoint, t.startingPoint) <= matchKm && km(c.endPoint, t.endPoint) <= matchKm) {
                    found.add(t);
                }
            }
            return code(1, "success", rows(found, c.startingPoint, c.endPoint, r));
        }));
        server.register("api/v2/driver/search/cityData", r -> {
            String start = String.valueOf(r.param("startCityId")), district = r.param("endDistrict"), end = r.param("cityId");
            boolean inCity = num(r.param("type")) == 1;
            List<Trip> found = new ArrayList<>();
            for (Trip t : open(r)) {
                boolean same = start.equals(t.cityId);
                if (start.equals(t.startCityId) && (inCity ? same && (empty(district) || district.equals(t.endName))
                        : !same && (empty(end) || end.equals(t.cityId)))) {
                    found.add(t);
                }
            }
            return code(1, "success", rows(found, null, null, r));
        });
        server.register("api/driver/travel/similar/background", r -> signed(r, m -> similar(r, m, mine(m, num(r.param("travelId"))), matchKm)));
        server.register("api/driver/travel/similar/front", r -> signed(r, m -> similar(r, m, current(m), frontKm)));
        server.register("api/accept/order", r -> accept(r, null));
        server.register("api/driver/accept/order", r -> accept(r, r.param("driverTravelId")));
        server.register("api/travel/driver/nonOrder/cancel", r -> signed(r, m -> {
            DriverRoute d = mine(m, num(r.param("travelId")));
            if (d == null || d.travelStatus != 1) {
                return code(2, "行程不存在或已结束", null);
            }
            if (!orders(d).isEmpty()) {
                return code(2, "已有乘客的行程不能取消", null);
            }
            d.travelStatus = 4;
            return code(1, "取消成功", null);
        }));
        // Running an order.
        server.register("api/driver/orders/underway", r -> signed(r, m -> {
            DriverRoute d = mine(m, num(r.param("driverTravelId")));
            d = d != null ? d : current(m);
            List<Object> data = new ArrayList<>();
            for (Order o : d == null ? new ArrayList<Order>() : orders(d)) {
                data.add(underway(o));
            }
            Map<String, Object> a = code(1, "success", data);
            a.put("driverTravelId", String.valueOf(d == null ? -1 : d.driverTravelId));
            return a;
        }));
        server.register("api/driver/order/start/arrive", r -> order(r, (m, o) -> {
            if (o.status != 2) {
                return code(2, "订单已结束", null);
            }
            run(o).driverArrive = 2;
            run(o).driverArriveTime = now();
            return code(1, "已通知乘客", null);
        }));
        server.register("api/driver/order/start", r -> order(r, (m, o) -> {
            if (o.status != 2) {
                return code(2, "订单已结束", null);
            }
            o.pickUpTime = o.pickUpTime == null ? now() : o.pickUpTime;
            o.route.travelStatus = 2;
            return code(1, "行程开始", null);
        }));
        server.register("api/driver/order/arrive", r -> order(r, (m, o) -> {
            if (o.status != 2 || o.pickUpTime == null) {
                return code(2, o.status == 2 ? "乘客尚未上车" : "订单已结束", null);
            }
            o.status = 3;
            o.trip.status = 3;
            o.arriveTime = now();
            if (o.trip.payStatus == 2) {
                DriverMineArea.ShareOrder s = new DriverMineArea.ShareOrder();
                s.orderId = o.orderId;
                s.driverTravelId = o.route.driverTravelId;
                s.orderNo = o.orderNo;
                s.startName = o.trip.startName;
                s.endName = o.trip.endName;
                s.startingPoint = o.trip.startingPoint;
                s.endPoint = o.trip.endPoint;
                s.amount = String.valueOf(o.trip.amount);
                s.cityId = o.trip.cityId;
                s.cityName = o.trip.cityName;
                s.startCityId = o.trip.startCityId;
                s.distance = String.valueOf(o.trip.distance);
                s.thankFee = o.trip.thankFee.toString();
                s.total = o.trip.notShareTotal.add(o.trip.thankFee).toString();
                s.money = s.total;
                s.passengerName = passenger(o).nickName;
                s.passengerAvatar = mShare.avatar(passenger(o));
                s.passengerTelephone = passenger(o).phone;
                mServer.mine.shareOrder(m.memberSeq, s);
            }
            if (orders(o.route).isEmpty()) {
                o.route.travelStatus = 3;
            }
            return code(1, "已到达目的地", null);
        }));
        server.register("api/v2/driver/reductionTranLog", r -> order(r, (m, o) -> run(o).reduced != null ? code(2, "该订单已减免过", null) : code(1, "success", null)));
        server.register("api/payback/reduce", r -> order(r, (m, o) -> {
            BigDecimal price = dec(r.param("price"));
            if (run(o).reduced != null || price.signum() <= 0 || price.compareTo(o.trip.notShareTotal) > 0) {
                return code(2, "减免金额不正确", null);
            }
            o.trip.notShareTotal = o.trip.notShareTotal.subtract(price);
            o.trip.total = o.trip.total.subtract(price).max(BigDecimal.ZERO);
            if (o.trip.payStatus == 2) {
                mShare.balances.merge(o.trip.memberSeq, price, BigDecimal::add);
            }
            run(o).reduced = price.toString();
            return code(1, "成功修改", null);
        }));
        server.register("api/driver/order/cancel", r -> order(r, (m, o) -> {
            if (o.status != 2 || o.pickUpTime != null) {
                return code(2, "当前订单不能取消", null);
            }
            o.status = 4;
            o.cancelReason = r.param("cancel");
            o.trip.status = 1;
            o.trip.order = null;
            mShare.push(o, false, "6", "司机已取消订单");
            return code(1, "取消成功", null);
        }));
        // Rating, complaints, chat, invitations, passenger card, car types.
        server.register("api/order/evaluate/list", r -> {
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < goodTags.size() + badTags.size(); i++) {
                boolean good = i < goodTags.size();
                data.add(map("evaluateId", i + 1, "content", good ? goodTags.get(i) : badTags.get(i - goodTags.size()), "level", good ? 5 : 1,
                        "levelName", good ? "好评" : "差评", "type", num(r.param("type"))));
            }
            return code(1, "success", data);
        });
        server.register("api/order/evaluate/driver", r -> order(r, (m, o) -> {
            int star = num(r.param("starLevel"));
            if (o.status != 3 || run(o).starLevel != 0 || star < 1 || star > 5) {
                return code(2, run(o).starLevel != 0 ? "已评价" : "订单未完成", null);
            }
            run(o).starLevel = star;
            run(o).tag = r.param("tag");
            return code(1, "评价成功", null);
        }));
        server.register("api/driver/complain", r -> order(r, (m, o) -> {
            if (empty(r.param("content")) && empty(r.param("expendsContents"))) {
                return code(2, "请选择投诉内容", null);
            }
            complaints.add(map("orderId", o.orderId, "memberSeq", m.memberSeq, "content", r.param("content"), "expendsContents", r.param("expendsContents"), "time", now()));
            return code(1, "投诉已提交", null);
        }));
        server.register("api/chat/tag", r -> {
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < chatTags.size(); i++) {
                data.add(map("tagId", i + 1, "content", chatTags.get(i), "status", 1));
            }
            return code(1, "success", data);
        });
        server.register("api/driver/invite/select", r -> signed(r, m -> {
            List<Map<String, Object>> list = invitations(m);
            int limit = Math.max(1, num(r.param("limit"))), page = Math.max(1, num(r.param("page"))), from = Math.min(list.size(), (page - 1) * limit);
            return code(1, "success", map("totalCount", list.size(), "pageSize", limit, "currPage", page, "totalPage", (list.size() + limit - 1) / limit,
                    "list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)))));
        }));
        server.register("api/driver/invite/countByStatus", r -> signed(r, m -> {
            int unread = 0;
            for (Map<String, Object> row : invitations(m)) {
                unread += (Integer) row.get("status") == 2 ? 1 : 0;
            }
            return code(1, "success", unread);
        }));
        server.register("api/driver/invite/updateStatus", r -> signed(r, m -> {
            int id = num(r.param("inviteId"));
            if (!invites.containsValue(id)) {
                return code(2, "通知不存在", null);
            }
            invitesRead.put(id, true);
            return code(1, "success", null);
        }));
        server.register("api/passenger/switch/select", r -> signed(r, m -> {
            Member p = mServer.login.bySeq(String.valueOf(r.param("passengerId")));
            if (p == null) {
                return code(2, "乘客不存在", null);
            }
            Map<String, Integer> tags = new LinkedHashMap<>();
            int sum = 0, n = 0, low = 0;
            for (Order o : mShare.orders.values()) {
                Run x = runs.get(o.orderId);
                if (o.trip.memberSeq.equals(p.memberSeq) && x != null && x.starLevel > 0) {
                    sum += x.starLevel;
                    n++;
                    low += x.starLevel <= 2 ? 1 : 0;
                    if (!empty(x.tag)) {
                        for (String tag : x.tag.split(",")) {
                            tags.merge(tag, 1, Integer::sum);
                        }
                    }
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : tags.entrySet()) {
                list.add(map("tag_content", e.getKey(), "tag_count", e.getValue()));
            }
            return code(1, "success", map("passengerId", Integer.parseInt(p.memberSeq), "memberLoginName", p.nickName, "memberAvatar", mShare.avatar(p), "sex", mShare.sex(p),
                    "starLevel", n == 0 ? 5 : Math.round(sum / (float) n), "trustValue", Math.max(0, 100 - 5 * low), "travelCount", finished(p.memberSeq),
                    "levelRemark", "完成" + finished(p.memberSeq) + "次行程", "list", list));
        }));
        server.register("api/data/query/cartype", r -> {
            List<Object> data = new ArrayList<>();
            int level = Math.max(1, num(r.param("level")));
            for (String[] b : level == 1 ? brands : level == 2 ? series : models) {
                if (level == 1) {
                    data.add(map("name", b[1], "firstWord", b[2], "brandId", Integer.valueOf(b[0]), "seriesId", 0));
                } else if (level == 2 && b[1].equals(r.param("param"))) {
                    data.add(map("name", b[2], "brandId", Integer.valueOf(b[1]), "seriesId", Integer.valueOf(b[0])));
                } else if (level == 3 && b[0].equals(r.param("param"))) {
                    data.add(map("name", b[1], "brandId", 0, "seriesId", Integer.valueOf(b[0])));
                }
            }
            return code(1, "success", data);
        });
    }

    /** Extra fields of the driver's shapes for the shared endpoints: a route's detail. */
    void routeDetail(Route t, Map<String, Object> data) {
        if (t instanceof DriverRoute) {
            DriverRoute d = (DriverRoute) t;
            data.put("autoCourseId", d.autoCourseId == 0 ? null : String.valueOf(d.autoCourseId));
            data.put("autoCourseName", d.autoCourseName);
            data.put("type", String.valueOf(d.type));
            data.put("time", dec(d.time).doubleValue());
        }
    }

    /** The driver of an order, when the signed-in member drives it. */
    boolean drives(Member m, Order o) {
        return m != null && o != null && m.memberSeq.equals(o.route.memberSeq);
    }

    private interface OnMember {
        Object answer(Member m) throws Exception;
    }

    private interface OnCourse {
        Object answer(Member m, Course c) throws Exception;
    }

    private interface OnOrder {
        Object answer(Member m, Order o) throws Exception;
    }

    private Object signed(Request r, OnMember then) throws Exception {
        Member m = mServer.login.byToken(r);
        return m == null ? code(2, "请先登录", null) : then.answer(m);
    }

    private Object course(Request r, String id, OnCourse then) throws Exception {
        return signed(r, m -> {
            for (Course c : courses(m)) {
                if (String.valueOf(c.courseId).equals(id)) {
                    return then.answer(m, c);
                }
            }
            return code(2, "路线不存在", null);
        });
    }

    private Object order(Request r, OnOrder then) throws Exception {
        return signed(r, m -> {
            Order o = mShare.orders.get(num(r.param("orderId")));
            return drives(m, o) ? then.answer(m, o) : code(2, "订单不存在", null);
        });
    }

    private Object accept(Request r, String driverTravelId) throws Exception {
        return signed(r, m -> {
            Trip t = mShare.trips.get(num(r.param("passengerTravelId")));
            if (t == null || t.status != 1 || t.memberSeq.equals(m.memberSeq)) {
                return code(2, "该行程已被接单或已取消", null);
            }
            DriverRoute d = driverTravelId == null ? null : mine(m, num(driverTravelId));
            if (driverTravelId == null) {
                Map<String, String> f = new LinkedHashMap<>();
                f.put("startingPoint", t.startingPoint);
                f.put("endPoint", t.endPoint);
                f.put("startName", t.startName);
                f.put("endName", t.endName);
                f.put("startTime", t.startTime);
                f.put("startCityId", t.startCityId);
                f.put("cityId", t.cityId);
                f.put("cityName", t.cityName);
                f.put("amount", String.valueOf(t.amount));
                d = route(m, f);
                d.isAutoCreate = 0;
                mShare.routes.add(d);
            } else if (d == null || d.travelStatus > 2) {
                return code(2, "行程不存在或已结束", null);
            }
            int taken = 0;
            for (Order o : orders(d)) {
                taken += o.trip.amount;
            }
            if (d.amount > 0 && taken + t.amount > d.amount) {
                return code(2, "座位不足", null);
            }
            Order o = mShare.accept(t, d);
            mShare.push(o, false, "8", "司机已接单");
            Map<String, Object> a = code(1, "接单成功", map("orderId", o.orderId, "driverTravelId", d.driverTravelId));
            a.put("orderId", o.orderId);
            a.put("driverTravelId", d.driverTravelId);
            return a;
        });
    }

    /** Invitations passengers sent to the driver's routes, newest first; status 2 unread, 1 read; orderStatus 1 open, 2 taken, 4 done, 5 cancelled. */
    private List<Map<String, Object>> invitations(Member m) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Trip t : mShare.trips.values()) {
            for (DriverRoute d : mine(m)) {
                if (t.invited.contains(d.driverTravelId)) {
                    int id = invites.computeIfAbsent(t.id + "-" + d.driverTravelId, k -> mIds.incrementAndGet());
                    Member p = mServer.login.bySeq(t.memberSeq);
                    Map<String, Object> row = trip(t, null, null);
                    row.putAll(map("inviteId", id, "status", invitesRead.containsKey(id) ? 1 : 2, "orderStatus", new int[]{0, 1, 2, 4, 5}[t.status], "driverTravelId", d.driverTravelId,
                            "driverId", d.driverId, "passengerName", p == null ? "" : p.nickName, "passengerAvatar", mShare.avatar(p),
                            "content", (p == null ? "" : p.nickName) + "邀请您同行：" + t.startName + " → " + t.endName, "createTime", t.startTime));
                    list.add(row);
                }
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> o) -> -(Integer) o.get("inviteId")));
        return list;
    }

    private DriverRoute route(Member m, Map<String, String> f) {
        DriverRoute d = new DriverRoute();
        d.driverTravelId = mIds.incrementAndGet();
        d.driverId = Integer.parseInt(m.memberSeq);
        d.memberSeq = m.memberSeq;
        d.memberLoginName = m.nickName;
        d.memberPhone = m.phone;
        d.memberAvatar = mShare.avatar(m);
        d.sex = mShare.sex(m);
        d.cardNumber = (String) mServer.driverCore.profile(m).get("cardNumber");
        d.cardTypeCorlor = (String) mServer.driverCore.profile(m).get("cardTypeCorlor");
        d.startingPoint = f.get("startingPoint");
        d.endPoint = f.get("endPoint");
        d.startName = f.get("startName");
        d.endName = f.get("endName");
        d.startTime = f.get("startTime");
        d.startCityId = f.get("startCityId");
        d.startCityName = f.get("startCityName");
        d.endCityId = f.get("cityId");
        d.endCityName = f.get("cityName");
        d.cityName = f.get("cityName");
        d.amount = num(f.get("amount"));
        d.type = num(f.get("type"));
        d.distance = f.get("distance");
        d.time = f.get("time");
        return d;
    }

    private Object similar(Request r, Member m, DriverRoute d, double km) {
        if (d == null) {
            return code(2, "行程不存在", null);
        }
        List<Trip> found = new ArrayList<>();
        for (Trip t : open(r)) {
            if (km(d.startingPoint, t.startingPoint) <= km && km(d.endPoint, t.endPoint) <= km) {
                found.add(t);
            }
        }
        return code(1, "success", rows(found, d.startingPoint, d.endPoint, r));
    }

    /** Open trips as RouteBean rows, with distances to the given start/end and a match score; sorted by sidx/order. */
    private List<Object> rows(List<Trip> trips, String from, String to, Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Trip t : trips) {
            rows.add(trip(t, from, to));
        }
        String sidx = String.valueOf(r.param("sidx"));
        Comparator<Map<String, Object>> by = "total".equals(sidx) ? Comparator.comparing((Map<String, Object> x) -> (Double) x.get("total"))
                : "dis".equals(sidx) || "distance".equals(sidx) ? Comparator.comparing((Map<String, Object> x) -> (Double) x.get("startKm"))
                : Comparator.comparing((Map<String, Object> x) -> -(Integer) x.get("match"));
        rows.sort("desc".equals(r.param("order")) ? by.reversed() : by);
        return new ArrayList<Object>(rows);
    }

    private Map<String, Object> trip(Trip t, String from, String to) {
        Member p = mServer.login.bySeq(t.memberSeq);
        double startKm = from == null ? 0 : km(from, t.startingPoint), endKm = to == null ? 0 : km(to, t.endPoint);
        startKm = startKm == Double.MAX_VALUE ? 0 : startKm;
        endKm = endKm == Double.MAX_VALUE ? 0 : endKm;
        int match = (int) Math.max(20, Math.round(100 - 2 * startKm - 2 * endKm));
        // Avatars are built-in header names (HeaderUtils), as the member's profile keeps them.
        Map<String, Object> row = map("passengerTravelId", t.id, "passengerId", p == null ? 0 : Integer.parseInt(p.memberSeq), "startingPoint", t.startingPoint,
                "endPoint", t.endPoint, "startName", t.startName, "endName", t.endName, "startTime", t.startTime, "type", String.valueOf(t.type),
                "travelType", t.travelType, "amount", String.valueOf(t.amount), "distance", String.valueOf(t.distance), "remark", t.remark,
                "thankFee", t.thankFee.doubleValue(), "total", t.total.doubleValue(), "notShareTotal", t.notShareTotal.doubleValue(), "payStatus", t.payStatus,
                "status", t.status, "cityId", t.cityId, "cityName", t.cityName, "memberAvatar", p == null ? "" : mServer.driverCore.profile(p).get("memberAvatar"), "memberLoginName", p == null ? "" : p.nickName,
                "memberPhone", p == null ? "" : p.phone, "levelRemark", "完成" + finished(t.memberSeq) + "次行程", "travelCount", finished(t.memberSeq),
                "trustValue", p == null ? "" : String.valueOf(mServer.passengerProfile.trust(mServer, p)), "match", match, "andPassengerStartDistance", String.format("%.1f", startKm),
                "andPassengerEndDistance", String.format("%.1f", endKm), "createTime", t.startTime);
        row.put("startKm", startKm);
        return row;
    }

    /** An order as the driver's UnderwayBean row: orderStatus "1" booked, "2" on board, "4" arrived, "5" cancelled. */
    private Map<String, Object> underway(Order o) {
        Trip t = o.trip;
        Member p = passenger(o);
        Run x = run(o);
        String status = o.status == 2 ? (o.pickUpTime == null ? "1" : "2") : o.status == 3 ? "4" : "5";
        Map<String, Object> row = map("orderId", o.orderId, "orderNo", o.orderNo, "orderStatus", status, "orderStatusName",
                new String[]{"", "已接单", "行程中", "", "已完成", "已取消"}[Integer.parseInt(status)], "driverTravelId", o.route.driverTravelId,
                "passengerTravelId", t.id, "passengerId", Integer.parseInt(p.memberSeq), "passengerName", p.nickName, "passengerAvatar", mShare.avatar(p),
                "passengerTelephone", p.phone, "passengerStarLevelRemark", "完成" + finished(t.memberSeq) + "次行程", "startingPoint", t.startingPoint,
                "endPoint", t.endPoint, "startName", t.startName, "endName", t.endName, "startTime", t.startTime, "cityId", t.cityId,
                "cityName", t.cityName, "payStatus", t.payStatus, "thankFee", t.thankFee.toString(), "total", t.notShareTotal.add(t.thankFee).toString(),
                "money", t.notShareTotal.doubleValue(), "needPay", t.notShareTotal.subtract(t.couponValue).max(BigDecimal.ZERO).doubleValue(),
                "message", t.remark, "driverArrive", x.driverArrive, "driverArriveTime", x.driverArriveTime, "pickUpTime", o.pickUpTime,
                "cancelReason", o.cancelReason, "driverId", o.route.driverId, "driverName", o.route.memberLoginName, "businessType", "1",
                "amount", String.valueOf(t.amount), "distance", (int) t.distance, "passengerTravel", map("travelCount", finished(t.memberSeq),
                        "thankFee", t.thankFee.intValue(), "notShareTotal", t.notShareTotal.doubleValue(), "total", t.total.doubleValue()));
        return row;
    }

    private Run run(Order o) {
        return runs.computeIfAbsent(o.orderId, k -> new Run());
    }

    private Member passenger(Order o) {
        Member p = mServer.login.bySeq(o.trip.memberSeq);
        if (p == null) {
            p = new Member();
            p.memberSeq = o.trip.memberSeq;
            p.nickName = "";
            p.phone = "";
        }
        return p;
    }

    /** Open passenger trips of other members. */
    private List<Trip> open(Request r) {
        Member m = mServer.login.byToken(r);
        List<Trip> list = new ArrayList<>();
        for (Trip t : mShare.trips.values()) {
            if (t.status == 1 && (m == null || !m.memberSeq.equals(t.memberSeq))) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparing((Trip t) -> t.id));
        return list;
    }

    /** Open trips from cityId grouped by end: in-city by end place, cross-city by end city. */
    private List<Object> groups(Request r, boolean inCity) {
        String city = String.valueOf(r.param("cityId"));
        Map<String, Object[]> groups = new LinkedHashMap<>();
        for (Trip t : open(r)) {
            if (city.equals(t.startCityId) && city.equals(t.cityId) == inCity) {
                String key = inCity ? t.endName : t.cityId;
                Object[] g = groups.computeIfAbsent(key, k -> new Object[]{inCity ? t.endName : t.cityName, 0});
                g[1] = (Integer) g[1] + 1;
            }
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, Object[]> e : groups.entrySet()) {
            data.add(map("cityName", e.getValue()[0], "travelCount", e.getValue()[1], "cityId", inCity ? city : e.getKey()));
        }
        return data;
    }

    private static int cityType(Trip t) {
        return String.valueOf(t.startCityId).equals(t.cityId) ? 1 : 2;
    }

    private List<DriverRoute> mine(Member m) {
        List<DriverRoute> list = new ArrayList<>();
        synchronized (mShare.routes) {
            for (Route t : mShare.routes) {
                if (t instanceof DriverRoute && m.memberSeq.equals(t.memberSeq)) {
                    list.add((DriverRoute) t);
                }
            }
        }
        return list;
    }

    private DriverRoute mine(Member m, int driverTravelId) {
        for (DriverRoute d : mine(m)) {
            if (d.driverTravelId == driverTravelId) {
                return d;
            }
        }
        return null;
    }

    /** The driver's latest route still open or under way. */
    private DriverRoute current(Member m) {
        DriverRoute found = null;
        for (DriverRoute d : mine(m)) {
            found = d.travelStatus == 1 || d.travelStatus == 2 ? d : found;
        }
        return found;
    }

    /** Orders booked or on board on a route. */
    private List<Order> orders(Route d) {
        List<Order> list = new ArrayList<>();
        for (Order o : mShare.orders.values()) {
            if (o.route == d && o.status == 2) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((Order o) -> o.orderId));
        return list;
    }

    private List<Course> courses(Member m) {
        List<Course> list = new ArrayList<>();
        synchronized (courses) {
            for (Course c : courses) {
                if (m.memberSeq.equals(c.memberSeq)) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    /** The passenger's average of the stars drivers gave him (5 before any rating). */
    int stars(String memberSeq) {
        int sum = 0, n = 0;
        for (Order o : mShare.orders.values()) {
            Run x = runs.get(o.orderId);
            if (o.trip.memberSeq.equals(memberSeq) && x != null && x.starLevel > 0) {
                sum += x.starLevel;
                n++;
            }
        }
        return n == 0 ? 5 : Math.round(sum / (float) n);
    }

    private int finished(String memberSeq) {
        int n = 0;
        for (Trip t : mShare.trips.values()) {
            n += t.memberSeq.equals(memberSeq) && t.status == 3 ? 1 : 0;
        }
        return n;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
    }
}
