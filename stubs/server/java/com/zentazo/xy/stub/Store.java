// Stand-in for the reader backend's database (part of the BackendServer stand-in): users, tokens,
// SMS codes, score entries, orders, feedback in memory; books, channels, categories, VIP plans and
// pay types seeded from backend-data.json next to this class.
package com.zentazo.xy.stub;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Store {

    // ---- seed data (field names as in backend-data.json) ----

    public static class Data {
        public List<Channel> channels;
        public List<Category> categories;
        public List<Book> books;
        public Map<String, Integer> hot_words;
        public String vip_desc;
        public List<VipType> vip_types;
        public List<PayType> pay_types;
        public WeChat wechat;
        public int[] levels;
        public int signin_score;
    }

    public static class Channel {
        public String id;
        public String name;
        public List<Slide> slides;
        public List<Icon> icons;
        public List<Top> tops;
        public List<Group> groups;
    }

    public static class Slide {
        public String title;
        public String action_k;
        public String action_v;
    }

    /** An icon on a channel page lists the books of one category. */
    public static class Icon {
        public int id;
        public String name;
        public int category;
    }

    /** A big button of a channel page; action_v of a "top" action is the list type 1-4. */
    public static class Top {
        public String title;
        public String desc;
        public String action_k;
        public String action_v;
    }

    public static class Group {
        public int id;
        public String tag_name;
        public List<String> books;
    }

    public static class Category {
        public int id;
        public String name;
    }

    public static class Book {
        public String id;
        public String title;
        public String writer;
        public String channel;
        public int category;
        /** list types 1 精选, 2 推荐, 3 出版 */
        public List<Integer> tags;
        public int is_vip;
        public int hot;
        public double score;
        public boolean discount;
        public int word_count;
        public String update_time;
        public String excerpt;
        public List<Chapter> chapters;
    }

    public static class Chapter {
        public int id;
        public String title;
        public String content;
        public int is_vip;
    }

    public static class VipType {
        public int id;
        public String name;
        public double price;
        public int days;
        public List<String> desc;
        public Map<String, String> uni;
    }

    public static class PayType {
        public int id;
        public String name;
        public int auto;
        /** settled from the user's balance by this server */
        public boolean balance;
    }

    public static class WeChat {
        public String appId;
        public String mch_id;
        public String key;
    }

    // ---- runtime records ----

    public static class User {
        public int id;
        public String mobile = "";
        public String passwordHash;
        public String salt;
        public String nickname = "";
        public String avatar;
        public String openid;
        public int score;
        public double coin;
        public int exp;
        public int minAll;
        public int minWeek;
        public int vipType;
        public LocalDateTime vipExpire;
        public LocalDate lastSignin;
        public String createTime;
        public final List<ScoreEntry> scoreLog = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Feedback> feedback = new ArrayList<>();

        public boolean isVip() {
            return vipExpire != null && vipExpire.isAfter(LocalDateTime.now());
        }
    }

    public static class ScoreEntry {
        public int id;
        public int type;
        public int score;
        public String action;
        public String createTime;
    }

    public static class Order {
        public int id;
        public String orderNum;
        public int buyType;
        public int buyId;
        public String name;
        public double price;
        public PayType payment;
        public String flag;
        public String addDate;
        public String payDate;
    }

    public static class Feedback {
        public int id;
        public String title;
        public String content;
        public String mobile;
        public String addDate;
    }

    public static final int SCORE_SIGNIN = 1;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final Data data;
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    /** Where this server serves its art (slides, covers, icons), ending in '/'; set when it starts. */
    public String imageBase = "";
    /** search counts per keyword (seeded from hot_words) */
    public final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    private int orderSeq = 0;

    public Store(Data data) {
        this.data = data;
        if (data.hot_words != null) searchCounts.putAll(data.hot_words);
    }

    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("backend-data.json")) {
            if (in == null) throw new IllegalStateException("backend-data.json not on the class path");
            return new Store(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int nextId() {
        return nextId++;
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- accounts ----

    public User userByMobile(String mobile) {
        for (User u : users) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    public User userByOpenid(String openid) {
        for (User u : users) if (openid.equals(u.openid)) return u;
        return null;
    }

    /** null when the token is missing or unknown */
    public User userByToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    public User createUser(String mobile, String password) {
        if (userByMobile(mobile) != null) throw new IllegalArgumentException("mobile taken: " + mobile);
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.createTime = now();
        setPassword(u, password);
        users.add(u);
        return u;
    }

    public void setPassword(User u, String password) {
        u.salt = randomHex(8);
        u.passwordHash = hash(u.salt + password);
    }

    public boolean checkPassword(User u, String password) {
        return u.passwordHash != null && u.passwordHash.equals(hash(u.salt + password));
    }

    public String issueToken(User u) {
        String token = randomHex(16);
        tokens.put(token, u);
        return token;
    }

    /** A fresh 6-digit code for the mobile, replacing any earlier one. */
    public String newCode(String mobile) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** True (and the code is used up) when it is the last code sent to that mobile. */
    public boolean useCode(String mobile, String code) {
        String sent = codes.get(mobile);
        if (sent == null || !sent.equals(code)) return false;
        codes.remove(mobile);
        return true;
    }

    public ScoreEntry addScore(User u, int type, int score, String action) {
        ScoreEntry e = new ScoreEntry();
        e.id = nextId();
        e.type = type;
        e.score = score;
        e.action = action;
        e.createTime = now();
        u.score += score;
        u.scoreLog.add(e);
        return e;
    }

    /** Unique order number: date, time and a running number. */
    public String newOrderNum() {
        orderSeq++;
        return "XY" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format(Locale.ROOT, "%05d", orderSeq);
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static String hash(String s) {
        return digest("SHA-256", s);
    }

    public static String digest(String algorithm, String s) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- books ----

    public Book book(String id) {
        for (Book b : data.books) if (b.id.equals(id)) return b;
        return null;
    }

    public Channel channel(String id) {
        for (Channel c : data.channels) if (c.id.equals(id)) return c;
        return null;
    }

    public Category category(int id) {
        for (Category c : data.categories) if (c.id == id) return c;
        return null;
    }

    public Icon icon(int id) {
        for (Channel c : data.channels) for (Icon i : c.icons) if (i.id == id) return i;
        return null;
    }

    public VipType vipType(int id) {
        for (VipType v : data.vip_types) if (v.id == id) return v;
        return null;
    }

    public PayType payType(int id) {
        for (PayType p : data.pay_types) if (p.id == id) return p;
        return null;
    }

    /** Page of a list: items [offset, offset+limit). */
    public static <T> List<T> slice(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        int to = Math.max(from, Math.min(list.size(), from + Math.max(0, limit)));
        return new ArrayList<>(list.subList(from, to));
    }
}
