// Stand-in for the driver "mine" backend (plain stand-in): wallet (earnings, platform fees, withdrawal set-up and
// withdrawal), trip history, safety, service and settings switches, answered from what is kept per driver in memory.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DriverMineArea {

    /** A driver's share-car order: a row of the trip list (orderStatusName "已完成" is listed) and its detail. */
    public static class ShareOrder {
        public String orderStatus = "4", orderStatusName = "已完成";
        public int orderId, driverTravelId;
        public String orderNo, orderTime, startName, endName, startingPoint, endPoint, time, distance, businessType = "1",
                amount, cityId, cityName, startCityId, endCityName, thankFee = "0", total, money, payType,
                passengerAvatar, passengerName, passengerTelephone, level;
    }

    /** A driver's quick-car order: orderStatus 0 done, 1 cancelled; paymentStatus 1 paid; createTime in ms. */
    public static class QuickOrder {
        public long createTime = System.currentTimeMillis();
        public String startPointName, endPointName, settlementPrice, orderNo;
        public int orderStatus, paymentStatus, settlemetStatus = 1;
    }

    /** What the area keeps for one driver. */
    public static class Wallet {
        public BigDecimal sfc = BigDecimal.ZERO, sfcFreeze = BigDecimal.ZERO, kc = BigDecimal.ZERO, kcFreeze = BigDecimal.ZERO,
                reward = BigDecimal.ZERO;
        public String name, idCard, password, card, bankName, bankCode, holder;
        public int position, realStatus = 1, sound = 1;
        public final List<ShareOrder> shareOrders = new ArrayList<>();
        public final List<QuickOrder> quickOrders = new ArrayList<>();
        public final List<Map<String, Object>> fees = new ArrayList<>(), withdrawals = new ArrayList<>();
        public final List<String> feedback = new ArrayList<>();
    }

    // Configured data nothing in the app sends.
    public BigDecimal feeRate = new BigDecimal("0.10");
    public String miniWithdrawal = "1", kcMiniWithdrawal = "1", servicePhone = "4008001234";
    public String statementUrl = "https://portal.example/notice/app/flowing_water.html";
    public final String[][] banks = {{"ICBC", "1002", "工商银行", "622202"}, {"ABC", "1005", "农业银行", "622848"},
            {"BOC", "1026", "中国银行", "621661"}, {"CCB", "1003", "建设银行", "621700"}, {"CMB", "1001", "招商银行", "622588"},
            {"COMM", "1020", "交通银行", "622262"}};
    public final Map<String, Object> richText = new LinkedHashMap<>();

    public final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    /** The last withdrawal-set-up SMS code sent to each driver (memberSeq). */
    public final Map<String, String> authCodes = new ConcurrentHashMap<>();
    /** The virtual number handed out for each order id. */
    public final Map<Integer, String> virtualNumbers = new ConcurrentHashMap<>();
    private final AtomicInteger mSeq = new AtomicInteger(1000);
    private final SecureRandom mRandom = new SecureRandom();

    public DriverMineArea(StandInServer server) {
        richText.put("safetyText", "<p>单方面取消行程规则</p>");
        richText.put("recordingText", "<p>您的行程将被录音，录音仅用于处理纠纷。</p>");
        richText.put("privacyText", "<p>用户隐私协议</p>");
        richText.put("safeguardText", "<p>安全保障</p>");
        richText.put("protocolText", "<p>出租汽车经营服务合作协议</p>");
        richText.put("cancelText", "<p>合乘服务安全智能提示指引</p>");
        richText.put("richTextId", 1);

        // Earnings and wallet (driver API, by memberSeq).
        server.register("v1/member/income_info", r -> {
            Wallet w = wallet(r.param("memberSeq"), server);
            if (w == null) {
                return LoginArea.code(2, "用户不存在", null);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sfcAvailablePredeposit", money(w.sfc));
            m.put("sfcFreezePredeposit", money(w.sfcFreeze));
            m.put("kc_available_predeposit", money(w.kc));
            m.put("kc_freeze_predeposit", money(w.kcFreeze));
            m.put("hb_available_predeposit", money(w.sfc.add(w.kc)));
            m.put("rewardMoney", money(w.reward));
            m.put("miniWithdrawal", miniWithdrawal);
            m.put("kcminicount", kcMiniWithdrawal);
            m.put("authenticationIsauth", w.name != null ? 1 : 0);
            m.put("passwordIsauth", w.password != null ? 1 : 0);
            m.put("bankcardIsauth", w.card != null ? 1 : 0);
            m.put("bankcardNum", w.card);
            m.put("bankName", w.bankName);
            m.put("personBankName", w.holder);
            m.put("bankCode", w.bankCode);
            Map<String, Object> answer = LoginArea.code(1, "success", null);
            answer.put("result", m);
            return answer;
        });
        server.register("api/payment/queryDriverPlatformFee", r -> {
            Wallet w = wallet(r, server);
            return w == null ? denied200() : ok200(one("result", "未缴平台费" + money(unpaid(w, null, 7)) + "元"));
        });
        server.register("api/payment/flowingWater", r -> {
            LoginArea.Member m = server.login.byToken(r);
            return m == null ? denied200() : ok200(one("flowingWaterUrl", statementUrl + "?memberSeq=" + m.memberSeq));
        });
        server.register("api/payment/driverPlatformFeeRecord", r -> {
            Wallet w = wallet(r, server);
            if (w == null) {
                return denied();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> fee : w.fees) {
                if (fee.get("status").equals(r.param("status"))) {
                    rows.add(fee);
                }
            }
            return LoginArea.code(1, "success", page(rows, r.param("page"), r.param("limit")));
        });
        // Weekly amount still owed (unpaid platform fees of the last "day" days), taken off the withdrawable balance: each
        // server (quick car on kapi.*, share car on sapi.*) answers its own channel.
        server.register("api/driver/orders/week", r -> {
            Wallet w = wallet(r, server);
            return w == null ? denied()
                    : LoginArea.code(1, "success", one("totalMoney", unpaid(w, !r.host.startsWith("kapi."), Integer.parseInt(r.param("day")))));
        });

        // Withdrawal set-up: SMS code, real-name check, password, bank card.
        server.register("v1/sms/send_auth_code", r -> {
            if (wallet(r.param("memberSeq"), server) == null) {
                return LoginArea.code(2, "用户不存在", null);
            }
            authCodes.put(r.param("memberSeq"), String.format("%06d", mRandom.nextInt(1000000)));
            return LoginArea.code(1, "验证码已发送", null);
        });
        server.register("v1/withdraw/authentication", r -> {
            Wallet w = wallet(r.param("memberSeq"), server);
            if (w == null) {
                return LoginArea.bean(0, "用户不存在", null);
            }
            if (!r.param("code").equals(authCodes.get(r.param("memberSeq")))) {
                return LoginArea.bean(0, "验证码错误", null);
            }
            if (w.name != null && !(w.name.equals(r.param("name")) && w.idCard.equals(r.param("identityCard")))) {
                return LoginArea.bean(0, "与已认证的身份信息不一致", null);
            }
            authCodes.remove(r.param("memberSeq"));
            w.name = r.param("name");
            w.idCard = r.param("identityCard");
            return LoginArea.bean(1, "认证成功", null);
        });
        server.register("v1/withdraw/setPassword", r -> {
            Wallet w = wallet(r.param("memberSeq"), server);
            if (w == null || w.name == null) {
                return LoginArea.bean(0, "请先实名认证", null);
            }
            if (!r.param("password1").equals(r.param("password2"))) {
                return LoginArea.bean(0, "两次输入的密码不一致", null);
            }
            w.password = r.param("password1");
            return LoginArea.bean(1, "设置成功", null);
        });
        server.register("api/common/banklist", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] b : banks) {
                Map<String, Object> m = one("bank", b[0]);
                m.put("code", b[1]);
                m.put("name", b[2]);
                list.add(m);
            }
            return LoginArea.code(1, "success", list);
        });
        // The card-bin lookup (an outside service, reached through the same redirect): Luhn check and the bank of the bin.
        server.register("validateAndCacheCardInfo.json", r -> {
            String[] bank = bankOf(r.param("cardNo"));
            Map<String, Object> m = one("validated", bank != null && luhn(r.param("cardNo")));
            m.put("bank", bank != null ? bank[0] : null);
            return m;
        });
        server.register("pay/deposit/vaildateCard", r -> {
            for (Map.Entry<String, Wallet> e : wallets.entrySet()) {
                if (r.param("deposit_card").equals(e.getValue().card)) {
                    return LoginArea.code(2, "该银行卡已绑定其他账户", null);
                }
            }
            return LoginArea.code(1, "success", null);
        });
        server.register("v1/withdraw/addBankCard", r -> {
            Wallet w = wallet(r.param("memberSeq"), server);
            if (w == null || w.name == null) {
                return LoginArea.bean(0, "请先实名认证", null);
            }
            if (!w.name.equals(r.param("personBankname"))) {
                return LoginArea.bean(0, "持卡人须与实名认证的姓名一致", null);
            }
            w.card = r.param("personBankcard");
            w.bankName = r.param("bankName");
            w.bankCode = r.param("bankCode");
            w.holder = r.param("personBankname");
            return LoginArea.bean(1, "绑定成功", null);
        });
        server.register("api/payment/getWithdrawl", r -> {
            Wallet w = wallet(r, server);
            if (w == null) {
                return denied200();
            }
            BigDecimal sfc = new BigDecimal(r.param("deposit_fee_sfc")), kc = new BigDecimal(r.param("deposit_fee_kc"));
            String refused = !r.param("withdrawal_password").equals(w.password) ? "提现密码错误"
                    : !r.param("deposit_card").equals(w.card) ? "提现银行卡与绑定的不一致"
                    : sfc.signum() < 0 || kc.signum() < 0 || sfc.add(kc).signum() == 0 ? "提现金额有误"
                    : sfc.add(unpaid(w, true, 0)).compareTo(w.sfc) > 0 || kc.add(unpaid(w, false, 0)).compareTo(w.kc) > 0
                    ? "可提现余额不足" : null;
            if (refused != null) {
                Map<String, Object> data = one("status", 0);
                data.put("data", refused);
                return ok200(data);
            }
            // The owed platform fees of the channels drawn on are settled with the withdrawal.
            for (Map<String, Object> fee : w.fees) {
                boolean share = (Boolean) fee.get("share");
                if ("0".equals(fee.get("status")) && (share ? sfc : kc).signum() > 0) {
                    fee.put("status", "1");
                    BigDecimal owed = new BigDecimal((String) fee.get("platform_fee"));
                    w.sfc = share ? w.sfc.subtract(owed) : w.sfc;
                    w.kc = share ? w.kc : w.kc.subtract(owed);
                }
            }
            w.sfc = w.sfc.subtract(sfc);
            w.kc = w.kc.subtract(kc);
            w.sfcFreeze = w.sfcFreeze.add(sfc);
            w.kcFreeze = w.kcFreeze.add(kc);
            Map<String, Object> record = new LinkedHashMap<>(r.params);
            record.remove("token");
            record.remove("withdrawal_password");
            record.put("deposit_state", 0);
            w.withdrawals.add(record);
            Map<String, Object> answer = ok200(one("status", 1));
            answer.put("message", "提现申请已提交");
            return answer;
        });

        // Trip history and details.
        server.register("api/driver/trip/list", r -> {
            Wallet w = wallet(r, server);
            return w == null ? denied()
                    : LoginArea.code(1, "success", one("list", page(w.shareOrders, r.param("page"), r.param("limit"))));
        });
        server.register("api/member/pageOrders", r -> {
            Wallet w = wallet(r, server);
            return w == null ? denied200()
                    : ok200(one("list", page(w.quickOrders, r.param("page"), r.param("size"))));
        });

        // Safety centre, service, settings.
        server.register("api/driver/switch/realTimePosition/info", r -> {
            Wallet w = wallet(r, server);
            return w == null ? denied() : LoginArea.code(1, "success", one("status", w.position));
        });
        server.register("api/driver/switch/realTimePosition/set", r -> {
            Wallet w = wallet(r, server);
            if (w == null) {
                return denied();
            }
            int status = Integer.parseInt(r.param("status"));
            if (status < 0 || status > 2) {
                return LoginArea.code(2, "参数错误", null);
            }
            w.position = status;
            return LoginArea.code(1, "设置成功", one("status", w.position));
        });
        server.register("api/service/phone", r -> {
            Map<String, Object> answer = LoginArea.code(1, "success", null);
            answer.put("phone", servicePhone);
            return answer;
        });
        server.register("api/service/feedback", r -> {
            Wallet w = wallet(r, server);
            if (w == null) {
                return denied();
            }
            w.feedback.add(r.param("content"));
            return LoginArea.code(1, "提交成功", null);
        });
        server.register("api/driver/switch/selectSetting", r -> {
            LoginArea.Member m = server.login.byToken(r);
            if (m == null) {
                return denied();
            }
            Wallet w = wallet(m.memberSeq, server);
            Map<String, Object> data = one("realTimeStatus", w.realStatus);
            data.put("soundPrompt", w.sound);
            data.put("realTimePosition", w.position);
            data.put("memberLoginName", m.nickName);
            data.put("memberPhone", m.phone);
            return LoginArea.code(1, "success", data);
        });
        server.register("api/driver/switch/updateRealStatus", r -> {
            Wallet w = wallet(r, server);
            return w == null ? denied() : setting(w, r.param("realStatus"), true);
        });
        server.register("api/driver/switch/updateSoundPrompt", r -> {
            Wallet w = wallet(r, server);
            return w == null ? denied() : setting(w, r.param("soundPrompt"), false);
        });
    }

    /**
     * Records a driver's share-car order (for the area that runs the order); ids, number and time are given when
     * missing. A finished one ("已完成") pays its money into the share-car balance, owing the platform fee.
     */
    public synchronized ShareOrder shareOrder(String memberSeq, ShareOrder o) {
        o.orderId = o.orderId != 0 ? o.orderId : mSeq.incrementAndGet();
        o.orderNo = o.orderNo != null ? o.orderNo : "S" + o.orderId;
        o.orderTime = o.orderTime != null ? o.orderTime : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        o.total = o.total != null ? o.total : o.amount;
        o.money = o.money != null ? o.money : o.total;
        Wallet w = wallets.computeIfAbsent(memberSeq, k -> new Wallet());
        w.shareOrders.add(0, o);
        if ("已完成".equals(o.orderStatusName)) {
            credit(w, true, o.orderNo, new BigDecimal(o.money), o.cityName, o.endCityName);
        }
        return o;
    }

    /** Records a driver's quick-car order; a finished (0) paid one pays its settlement price into the quick-car balance. */
    public synchronized QuickOrder quickOrder(String memberSeq, QuickOrder o) {
        o.orderNo = o.orderNo != null ? o.orderNo : "K" + mSeq.incrementAndGet();
        Wallet w = wallets.computeIfAbsent(memberSeq, k -> new Wallet());
        w.quickOrders.add(0, o);
        if (o.orderStatus == 0 && o.paymentStatus == 1) {
            credit(w, false, o.orderNo, new BigDecimal(o.settlementPrice), o.startPointName, o.endPointName);
        }
        return o;
    }

    /** Marks a recorded unpaid quick-car order paid (its passenger paid after the driver collected), paying it in then. */
    public synchronized void quickPaid(String memberSeq, String orderNo) {
        for (QuickOrder o : wallets.get(memberSeq).quickOrders) {
            if (o.orderNo.equals(orderNo) && o.paymentStatus != 1) {
                o.paymentStatus = 1;
                credit(wallets.get(memberSeq), false, o.orderNo, new BigDecimal(o.settlementPrice), o.startPointName, o.endPointName);
            }
        }
    }

    private void credit(Wallet w, boolean share, String orderNo, BigDecimal amount, String from, String to) {
        if (share) {
            w.sfc = w.sfc.add(amount);
        } else {
            w.kc = w.kc.add(amount);
        }
        Map<String, Object> fee = one("id", String.valueOf(mSeq.incrementAndGet()));
        fee.put("tran_sequence", "T" + fee.get("id"));
        fee.put("tran_order_sn", orderNo);
        fee.put("total_pay_fee", money(amount));
        fee.put("from_fee", money(amount));
        fee.put("platform_fee", money(amount.multiply(feeRate)));
        fee.put("travel_start_city", from);
        fee.put("travel_end_city", to);
        fee.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        fee.put("status", "0");
        fee.put("share", share);
        w.fees.add(0, fee);
    }

    /** Platform fees still owed (of one channel, or both when share is null), of the last days (all when 0). */
    private static BigDecimal unpaid(Wallet w, Boolean share, int days) {
        BigDecimal sum = BigDecimal.ZERO;
        long since = days == 0 ? 0 : System.currentTimeMillis() / 1000 - days * 86400L;
        for (Map<String, Object> fee : w.fees) {
            if ("0".equals(fee.get("status")) && (share == null || share.equals(fee.get("share")))
                    && Long.parseLong((String) fee.get("create_time")) >= since) {
                sum = sum.add(new BigDecimal((String) fee.get("platform_fee")));
            }
        }
        return sum;
    }

    private static Map<String, Object> setting(Wallet w, String value, boolean realStatus) {
        int v = Integer.parseInt(value);
        if (v != 1 && v != 2) {
            return LoginArea.code(2, "参数错误", null);
        }
        if (realStatus) {
            w.realStatus = v;
        } else {
            w.sound = v;
        }
        return LoginArea.code(1, "设置成功", null);
    }

    /**
     * The detail of one of the driver's recorded share-car orders (api/driver/trip/selectTravel, registered by the
     * passenger share-car area, which asks here first): {code, data: the order, others: []}, or null when not recorded.
     */
    public Map<String, Object> tripDetail(LoginArea.Member m, String orderId) {
        Wallet w = m == null ? null : wallets.get(m.memberSeq);
        ShareOrder o = w == null ? null : order(w, orderId);
        if (o == null) {
            return null;
        }
        Map<String, Object> answer = LoginArea.code(1, "success", o);
        answer.put("others", new ArrayList<>());
        return answer;
    }

    private static ShareOrder order(Wallet w, String orderId) {
        for (ShareOrder o : w.shareOrders) {
            if (String.valueOf(o.orderId).equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** The wallet of a signed-up driver (made on first use), or null. */
    private Wallet wallet(String memberSeq, StandInServer server) {
        return memberSeq == null || server.login.bySeq(memberSeq) == null ? null
                : wallets.computeIfAbsent(memberSeq, k -> new Wallet());
    }

    private Wallet wallet(StandInServer.Request r, StandInServer server) {
        LoginArea.Member m = server.login.byToken(r);
        return m == null ? null : wallet(m.memberSeq, server);
    }

    private String[] bankOf(String cardNo) {
        for (String[] b : banks) {
            if (cardNo != null && cardNo.startsWith(b[3])) {
                return b;
            }
        }
        return null;
    }

    private static boolean luhn(String cardNo) {
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (d < 0 || d > 9) {
                return false;
            }
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        return cardNo.length() >= 12 && sum % 10 == 0;
    }

    private static <T> List<T> page(List<T> all, String page, String limit) {
        int size = Integer.parseInt(limit), from = Math.max(0, (Integer.parseInt(page) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** The payment/quick-car servers' envelope: code 200 is success, alertMsg tells a failure. */
    private static Map<String, Object> ok200(Object data) {
        Map<String, Object> m = one("code", 200);
        m.put("alertMsg", "");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> denied200() {
        Map<String, Object> m = one("code", 401);
        m.put("alertMsg", "请先登录");
        return m;
    }

    private static Map<String, Object> denied() {
        return LoginArea.code(2, "请先登录", null);
    }
}
