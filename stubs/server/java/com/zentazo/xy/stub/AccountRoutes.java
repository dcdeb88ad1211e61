// Stand-in for the reader backend's account, order and feedback API (part of the BackendServer
// stand-in). The SMS gateway is stood in for by printing the code; payments themselves go through
// the billing stand-ins, so WeChat and Unicom orders stay unpaid here.
package com.zentazo.xy.stub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class AccountRoutes {

    private final Store store;

    public AccountRoutes(Store store) {
        this.store = store;
    }

    public void register(BackendServer server) {
        server.route("/api/user/sendCode", this::sendCode);
        server.route("/api/user/register", this::register);
        server.route("/api/user/login", this::login);
        server.route("/api/user/password", this::password);
        server.route("/api/user/wxlogin", this::wxlogin);
        server.route("/api/user/info", this::info);
        server.route("/api/user/signin", this::signin);
        server.route("/api/user/scoreLog", this::scoreLog);
        server.route("/api/order/config", this::config);
        server.route("/api/order/buy", this::buy);
        server.route("/api/order/list", this::orderList);
        server.route("/api/feedback/add", this::addFeedback);
        server.route("/api/feedback/my", this::myFeedback);
    }

    private static boolean validMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    private static Map<String, Object> token(String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        return m;
    }

    // ---- sign-up and sign-in ----

    Object sendCode(BackendServer.Request req) {
        String mobile = req.param("mobile");
        if (!validMobile(mobile)) return BackendServer.fail("手机号格式不正确");
        String code = store.newCode(mobile);
        System.out.println("[sms stand-in] code for " + mobile + ": " + code);
        return BackendServer.ok(null);
    }

    Object register(BackendServer.Request req) {
        String mobile = req.param("mobile");
        String password = req.param("password");
        if (!validMobile(mobile)) return BackendServer.fail("手机号格式不正确");
        if (password.isEmpty()) return BackendServer.fail("密码不能为空");
        if (store.userByMobile(mobile) != null) return BackendServer.fail("该手机号已注册");
        if (!store.useCode(mobile, req.param("code"))) return BackendServer.fail("验证码错误");
        return BackendServer.ok(token(store.issueToken(store.createUser(mobile, password))));
    }

    Object login(BackendServer.Request req) {
        Store.User u = store.userByMobile(req.param("mobile"));
        if (u == null || !store.checkPassword(u, req.param("password"))) {
            return BackendServer.fail("手机号或密码错误");
        }
        return BackendServer.ok(token(store.issueToken(u)));
    }

    Object password(BackendServer.Request req) {
        String mobile = req.param("mobile");
        String password = req.param("password");
        Store.User u = store.userByMobile(mobile);
        if (u == null) return BackendServer.fail("该手机号未注册");
        if (password.isEmpty()) return BackendServer.fail("密码不能为空");
        if (!store.useCode(mobile, req.param("code"))) return BackendServer.fail("验证码错误");
        store.setPassword(u, password);
        return BackendServer.ok("ok");
    }

    Object wxlogin(BackendServer.Request req) {
        String openid = req.param("openid");
        if (openid.isEmpty()) return BackendServer.fail("微信登录失败");
        Store.User u = store.userByOpenid(openid);
        if (u == null) {
            u = new Store.User();
            u.id = store.nextId();
            u.openid = openid;
            u.nickname = req.param("nickname");
            u.avatar = req.param("img");
            u.createTime = Store.now();
            store.users.add(u);
        }
        return BackendServer.ok(token(store.issueToken(u)));
    }

    // ---- the logged-in user ----

    Object info(BackendServer.Request req) {
        Store.User u = store.userByToken(req.token());
        if (u == null) return BackendServer.notLoggedIn();
        return BackendServer.ok(userinfo(u));
    }

    /** The profile as the app reads it (UserinfoResp.Userinfo). */
    Map<String, Object> userinfo(Store.User u) {
        int[] levels = store.data.levels;
        int lv = 0;
        while (lv + 2 < levels.length && u.exp >= levels[lv + 1]) lv++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_login", u.mobile);
        m.put("user_nickname", u.nickname);
        m.put("mobile", u.mobile);
        m.put("avatar", u.avatar);
        m.put("create_time", u.createTime);
        m.put("score", String.valueOf(u.score));
        m.put("coin", String.format(Locale.ROOT, "%.2f", u.coin));
        m.put("is_vip", u.isVip() ? 1 : 0);
        m.put("vip_type", u.isVip() ? u.vipType : 0);
        if (u.isVip()) m.put("expire_time", u.vipExpire.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        if (u.isVip()) m.put("vipIcon", store.imageBase + "vip" + u.vipType + ".png");
        m.put("exp", u.exp);
        m.put("explv", lv + 1);
        m.put("startExp", levels[lv]);
        m.put("endExp", levels[lv + 1]);
        m.put("startIcon", store.imageBase + "level" + (lv + 1) + ".png");
        m.put("endIcon", store.imageBase + "level" + (lv + 2) + ".png");
        m.put("desc", "LV" + (lv + 1) + "，再得" + (levels[lv + 1] - u.exp) + "经验升级");
        m.put("minAll", u.minAll);
        m.put("minWeek", u.minWeek);
        m.put("is_signin", LocalDate.now().equals(u.lastSignin) ? 1 : 0);
        return m;
    }

    Object signin(BackendServer.Request req) {
        Store.User u = store.userByToken(req.token());
        if (u == null) return BackendServer.notLoggedIn();
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSignin)) return BackendServer.fail("今天已经签到过了");
        u.lastSignin = today;
        store.addScore(u, Store.SCORE_SIGNIN, store.data.signin_score, "每日签到");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("score", u.score);
        return BackendServer.ok(m);
    }

    /** type 0: all entries, else entries of that type; newest first; page from 1. */
    Object scoreLog(BackendServer.Request req) {
        Store.User u = store.userByToken(req.token());
        if (u == null) return BackendServer.notLoggedIn();
        int type = req.intParam("type", 0);
        int page = Math.max(1, req.intParam("page", 1));
        int limit = Math.max(1, Math.min(50, req.intParam("limit", 20)));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.ScoreEntry e : u.scoreLog) {
            if (type != 0 && e.type != type) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.id);
            m.put("type", e.type);
            m.put("score", e.score);
            m.put("user_id", u.id);
            m.put("action", e.action);
            m.put("create_time", e.createTime);
            all.add(m);
        }
        Collections.reverse(all);
        return BackendServer.ok(Store.slice(all, (page - 1) * limit, limit));
    }

    // ---- VIP plans and orders ----

    Object config(BackendServer.Request req) {
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Store.VipType v : store.data.vip_types) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", v.id);
            m.put("name", v.name);
            m.put("price", v.price);
            m.put("desc", v.desc);
            plans.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vip_page", new LinkedHashMap<>());
        data.put("vip_desc", store.data.vip_desc);
        data.put("vip_type", plans);
        data.put("pay_type", payTypes());
        return BackendServer.ok(data);
    }

    private List<Map<String, Object>> payTypes() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.PayType p : store.data.pay_types) list.add(payType(p));
        return list;
    }

    private static Map<String, Object> payType(Store.PayType p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("auto", p.auto);
        return m;
    }

    /**
     * buy_type 1 buys the VIP plan buy_id. WeChat / Unicom: a new unpaid order with the fields the
     * client's pay SDK needs. Balance pay types: paid from the user's coin only when it covers the
     * price (then the plan starts or extends); otherwise refused and no order is made.
     */
    Object buy(BackendServer.Request req) {
        Store.User u = store.userByToken(req.token());
        if (u == null) return BackendServer.notLoggedIn();
        int buyType = req.intParam("buy_type", 0);
        if (buyType != 1) return BackendServer.fail("不支持的购买类型");
        Store.VipType plan = store.vipType(req.intParam("buy_id", 0));
        if (plan == null) return BackendServer.fail("套餐不存在");
        Store.PayType pay = store.payType(req.intParam("payment", 0));
        if (pay == null) return BackendServer.fail("不支持的支付方式");
        if (pay.balance && u.coin + 1e-9 < plan.price) return BackendServer.fail("余额不足，请选择其他支付方式");

        Store.Order o = new Store.Order();
        o.id = store.nextId();
        o.orderNum = store.newOrderNum();
        o.buyType = buyType;
        o.buyId = plan.id;
        o.name = plan.name;
        o.price = plan.price;
        o.payment = pay;
        o.addDate = Store.now();
        o.flag = "待支付";
        u.orders.add(o);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNum", o.orderNum);
        if (pay.balance) {
            u.coin -= plan.price;
            o.flag = "已支付";
            o.payDate = Store.now();
            LocalDateTime from = u.isVip() ? u.vipExpire : LocalDateTime.now();
            u.vipExpire = from.plusDays(plan.days);
            u.vipType = plan.id;
        } else if (pay.id == 1) {
            Store.WeChat wx = store.data.wechat;
            TreeMap<String, String> f = new TreeMap<>();
            f.put("appid", wx.appId);
            f.put("noncestr", store.randomHex(16));
            f.put("package", "Sign=WXPay");
            f.put("partnerid", wx.mch_id);
            // WeChat Pay issues a real prepay id from its unified-order request. Here it is random
            // hex made locally, so the signed fields cannot lead to a completed payment.
            f.put("prepayid", "wx" + store.randomHex(14));
            f.put("timestamp", String.valueOf(java.time.Instant.now().getEpochSecond()));
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, String> e : f.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
            s.append("key=").append(wx.key);
            data.put("appId", wx.appId);
            data.put("mch_id", wx.mch_id);
            data.put("noncestr", f.get("noncestr"));
            data.put("prepayid", f.get("prepayid"));
            data.put("timestamp", f.get("timestamp"));
            data.put("sign", Store.digest("MD5", s.toString()).toUpperCase());
        } else if (pay.id == 4) {
            data.put("uniPayIndex", plan.uni.get("uniPayIndex"));
            data.put("uniPayCode", plan.uni.get("uniPayCode"));
            data.put("uniChannelId", plan.uni.get("uniChannelId"));
        }
        return BackendServer.ok(data);
    }

    /** The user's orders, newest first, from offset. */
    Object orderList(BackendServer.Request req) {
        Store.User u = store.userByToken(req.token());
        if (u == null) return BackendServer.notLoggedIn();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Order o : u.orders) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("orderNum", o.orderNum);
            m.put("buy_type", o.buyType);
            m.put("buy_id", o.buyId);
            m.put("name", o.name);
            m.put("price", String.format(Locale.ROOT, "%.2f", o.price));
            m.put("flag", o.flag);
            m.put("add_date", o.addDate);
            m.put("pay_date", o.payDate);
            Map<String, Object> p = payType(o.payment);
            p.put("auto", String.valueOf(o.payment.auto));
            m.put("payment", p);
            all.add(m);
        }
        Collections.reverse(all);
        int limit = Math.max(1, Math.min(50, req.intParam("limit", 20)));
        return BackendServer.ok(Store.slice(all, req.intParam("offset", 0), limit));
    }

    // ---- feedback ----

    Object addFeedback(BackendServer.Request req) {
        Store.User u = store.userByToken(req.token());
        if (u == null) return BackendServer.notLoggedIn();
        if (req.param("title").isEmpty()) return BackendServer.fail("请填写标题");
        if (req.param("content").isEmpty()) return BackendServer.fail("请填写内容");
        Store.Feedback f = new Store.Feedback();
        f.id = store.nextId();
        f.title = req.param("title");
        f.content = req.param("content");
        f.mobile = req.param("mobile");
        f.addDate = Store.now();
        u.feedback.add(f);
        return BackendServer.ok(null);
    }

    /** The user's own feedback, newest first. */
    Object myFeedback(BackendServer.Request req) {
        Store.User u = store.userByToken(req.token());
        if (u == null) return BackendServer.notLoggedIn();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Feedback f : u.feedback) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(f.id));
            m.put("user_id", String.valueOf(u.id));
            m.put("title", f.title);
            m.put("content", f.content);
            m.put("mobile", f.mobile);
            m.put("add_date", f.addDate);
            list.add(m);
        }
        Collections.reverse(list);
        return BackendServer.ok(list);
    }
}
