// Stand-in for the reader backend's bookshop API (part of the BackendServer stand-in): channels,
// channel pages, categories, typed lists, rankings by type, the rankings (排行榜), search, hot words
// and autocomplete, computed from the Store's books.
package com.zentazo.xy.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BookRoutes {

    /** first page of a channel page's book list */
    static final int CHANNEL_PAGE = 10;
    /** books shown as the header of a list by type */
    static final int TOP_COUNT = 4;

    private final Store store;

    public BookRoutes(Store store) {
        this.store = store;
    }

    public void register(BackendServer server) {
        server.route("/api/book/channels", this::channels);
        server.route("/api/book/channel", this::channel);
        server.route("/api/book/channelBooks", this::channelBooks);
        server.route("/api/book/categories", this::categories);
        server.route("/api/book/categoryPosts", this::categoryPosts);
        server.route("/api/book/searchByType", this::searchByType);
        server.route("/api/book/listByType", this::listByType);
        server.route("/api/book/search", this::search);
        server.route("/api/book/hotSearch", this::hotSearch);
        server.route("/api/book/hotWords", this::hotWords);
        server.route("/api/book/autoComplete", this::autoComplete);
        server.route("/api/book/rankings", this::rankings);
        server.route("/api/book/ranking", this::ranking);
    }

    private static int limit(BackendServer.Request req, int def) {
        return Math.max(1, Math.min(50, req.intParam("limit", def)));
    }

    /** A book as the app reads it (ChannelResp.ChannelBook). */
    public Map<String, Object> book(Store.Book b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("post_title", b.title);
        m.put("img", store.imageBase + "book" + b.id + ".png");
        m.put("writer", b.writer);
        m.put("post_source", b.writer);
        m.put("post_excerpt", b.excerpt);
        m.put("post_content", b.excerpt);
        m.put("is_vip", b.is_vip);
        m.put("update_time", b.update_time);
        Store.Category c = store.category(b.category);
        m.put("category", c == null ? "" : c.name);
        m.put("wordCount", b.word_count);
        if (!b.chapters.isEmpty()) m.put("lastChapter", b.chapters.get(b.chapters.size() - 1).title);
        Map<String, Object> more = new LinkedHashMap<>();
        more.put("thumbnail", m.get("img"));
        m.put("more", more);
        return m;
    }

    private List<Map<String, Object>> books(List<Store.Book> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Book b : list) out.add(book(b));
        return out;
    }

    // ---- channels ----

    Object channels(BackendServer.Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Channel c : store.data.channels) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("name", c.name);
            list.add(m);
        }
        return BackendServer.ok(list);
    }

    /** A channel's books, newest update first. */
    List<Store.Book> channelBooks(String cid) {
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : store.data.books) if (b.channel.equals(cid)) list.add(b);
        list.sort(Comparator.comparing((Store.Book b) -> b.update_time).reversed()
                .thenComparing(b -> b.id));
        return list;
    }

    Object channel(BackendServer.Request req) {
        Store.Channel c = store.channel(req.param("cid"));
        if (c == null) return BackendServer.fail("频道不存在");
        List<Map<String, Object>> slides = new ArrayList<>();
        for (Store.Slide s : c.slides) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image", store.imageBase + "slide" + c.id + "_" + slides.size() + ".png");
            m.put("title", s.title);
            m.put("action_k", s.action_k);
            // a web page of this site: absolute address on the server the app talks to
            String v = s.action_v;
            if ("web".equals(s.action_k) && v.startsWith("/")) v = req.baseUrl() + v.substring(1);
            m.put("action_v", v);
            m.put("url", "web".equals(s.action_k) ? v : null);
            slides.add(m);
        }
        List<Map<String, Object>> icons = new ArrayList<>();
        for (Store.Icon i : c.icons) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i.id);
            m.put("name", i.name);
            m.put("icon", store.imageBase + "icon" + i.id + ".png");
            icons.add(m);
        }
        List<Map<String, Object>> tops = new ArrayList<>();
        for (Store.Top t : c.tops) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", t.title);
            m.put("desc", t.desc);
            m.put("action_k", t.action_k);
            m.put("action_v", t.action_v);
            // the first book of that list type stands on the button
            if ("top".equals(t.action_k)) {
                List<Store.Book> ranked = byType(parseInt(t.action_v));
                if (ranked != null && !ranked.isEmpty()) m.put("list", book(ranked.get(0)));
            }
            tops.add(m);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Store.Group g : c.groups) {
            List<Store.Book> gb = new ArrayList<>();
            for (String id : g.books) {
                Store.Book b = store.book(id);
                if (b != null) gb.add(b);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("tag_name", g.tag_name);
            m.put("data", books(gb));
            groups.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("slides", slides);
        data.put("icon", icons);
        data.put("top", tops);
        data.put("book", groups);
        data.put("list", books(Store.slice(channelBooks(c.id), 0, CHANNEL_PAGE)));
        return BackendServer.ok(data);
    }

    /** Further pages of a channel page's list, by offset. */
    Object channelBooks(BackendServer.Request req) {
        Store.Channel c = store.channel(req.param("cid"));
        if (c == null) return BackendServer.fail("频道不存在");
        return BackendServer.ok(books(Store.slice(channelBooks(c.id), req.intParam("offset", 0), limit(req, 10))));
    }

    // ---- categories ----

    List<Store.Book> categoryBooks(int category) {
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : store.data.books) if (b.category == category) list.add(b);
        list.sort(Comparator.comparingInt((Store.Book b) -> -b.hot).thenComparing(b -> b.id));
        return list;
    }

    Object categories(BackendServer.Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Category c : store.data.categories) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("name", c.name);
            m.put("description", categoryBooks(c.id).size() + "本");
            m.put("thumbnail", store.imageBase + "category" + c.id + ".png");
            m.put("list", new ArrayList<>());
            list.add(m);
        }
        return BackendServer.ok(list);
    }

    /** A category's books, most read first; page from 1. */
    Object categoryPosts(BackendServer.Request req) {
        Store.Category c = store.category(req.intParam("category_id", -1));
        if (c == null) return BackendServer.fail("分类不存在");
        int page = Math.max(1, req.intParam("page", 1));
        int limit = limit(req, 20);
        return BackendServer.ok(books(Store.slice(categoryBooks(c.id), (page - 1) * limit, limit)));
    }

    // ---- lists by type ----

    /**
     * A channel's list of one type (1 精选, 2 推荐, 3 出版 from the books' tags, 4 free books,
     * 5 VIP books, otherwise the icon of that id: its category), in the channel's order; cid 0
     * means all channels. Cursor paging: the limit books after the book whose id is last (0: from
     * the start).
     */
    Object searchByType(BackendServer.Request req) {
        int cid = req.intParam("cid", 0);
        int type = req.intParam("type", -1);
        Store.Icon icon = type > 5 ? store.icon(type) : null;
        if (type < 1 || (type > 5 && icon == null)) return BackendServer.fail("列表不存在");
        List<Store.Book> all = new ArrayList<>();
        for (Store.Channel c : store.data.channels) {
            if (cid != 0 && !c.id.equals(String.valueOf(cid))) continue;
            for (Store.Book b : channelBooks(c.id)) {
                boolean in;
                switch (type) {
                    case 4: in = b.is_vip == 0; break;
                    case 5: in = b.is_vip == 1; break;
                    default: in = icon != null ? b.category == icon.category : b.tags.contains(type);
                }
                if (in) all.add(b);
            }
        }
        int last = req.intParam("last", 0);
        int from = 0;
        if (last != 0) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).id.equals(String.valueOf(last))) {
                    from = i + 1;
                    break;
                }
            }
        }
        return BackendServer.ok(books(Store.slice(all, from, limit(req, 15))));
    }

    /**
     * All books ordered for a list type: 1 排行 by rating, 2 热门 by reads, 3 包月 the VIP books by
     * reads, 4 特价 the discounted books by reads; null for other types.
     */
    List<Store.Book> byType(int type) {
        List<Store.Book> list = new ArrayList<>();
        Comparator<Store.Book> byHot = Comparator.comparingInt((Store.Book b) -> -b.hot).thenComparing(b -> b.id);
        for (Store.Book b : store.data.books) {
            if (type == 3 && b.is_vip != 1) continue;
            if (type == 4 && !b.discount) continue;
            list.add(b);
        }
        switch (type) {
            case 1:
                list.sort(Comparator.comparingDouble((Store.Book b) -> -b.score).thenComparing(byHot));
                return list;
            case 2:
            case 3:
            case 4:
                list.sort(byHot);
                return list;
            default:
                return null;
        }
    }

    /** The first TOP_COUNT books as the header, then the rest paged by offset. */
    Object listByType(BackendServer.Request req) {
        List<Store.Book> all = byType(req.intParam("type", 0));
        if (all == null) return BackendServer.fail("列表不存在");
        List<Store.Book> top = Store.slice(all, 0, TOP_COUNT);
        List<Store.Book> rest = Store.slice(all, TOP_COUNT, all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("top", books(top));
        data.put("list", books(Store.slice(rest, req.intParam("offset", 0), limit(req, 10))));
        return BackendServer.ok(data);
    }

    // ---- search ----

    private static boolean matches(Store.Book b, String q) {
        String k = q.toLowerCase(Locale.ROOT);
        return b.title.toLowerCase(Locale.ROOT).contains(k) || b.writer.toLowerCase(Locale.ROOT).contains(k);
    }

    /** Books whose title or writer contains the keyword, most read first; page from 1. Counts the keyword. */
    Object search(BackendServer.Request req) {
        String q = req.param("keyword");
        if (q.isEmpty()) return BackendServer.fail("请输入作者或者书名");
        store.searchCounts.merge(q, 1, Integer::sum);
        List<Store.Book> found = new ArrayList<>();
        for (Store.Book b : store.data.books) if (matches(b, q)) found.add(b);
        found.sort(Comparator.comparingInt((Store.Book b) -> -b.hot).thenComparing(b -> b.id));
        int page = Math.max(1, req.intParam("page", 1));
        int limit = limit(req, 20);
        return BackendServer.ok(books(Store.slice(found, (page - 1) * limit, limit)));
    }

    /** The ten most read books. */
    Object hotSearch(BackendServer.Request req) {
        return BackendServer.ok(books(Store.slice(byType(2), 0, 10)));
    }

    /** The ten most searched keywords (seed counts plus searches made here). */
    Object hotWords(BackendServer.Request req) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(store.searchCounts.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        List<String> words = new ArrayList<>();
        for (Map.Entry<String, Integer> e : Store.slice(entries, 0, 10)) words.add(e.getKey());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        m.put("hotWords", words);
        return m;
    }

    /** Titles and writers containing the query, up to ten. */
    Object autoComplete(BackendServer.Request req) {
        String q = req.param("query");
        Set<String> words = new LinkedHashSet<>();
        if (!q.isEmpty()) {
            String k = q.toLowerCase(Locale.ROOT);
            for (Store.Book b : store.data.books) {
                if (b.title.toLowerCase(Locale.ROOT).contains(k)) words.add(b.title);
                if (b.writer.toLowerCase(Locale.ROOT).contains(k)) words.add(b.writer);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        m.put("keywords", Store.slice(new ArrayList<>(words), 0, 10));
        return m;
    }

    // ---- rankings (排行榜) ----

    /** The rankings, in order: id, title and the rule that orders all books for it. */
    static final String[][] RANKS = {{"hot", "人气榜"}, {"score", "好评榜"}, {"new", "新书榜"}, {"words", "字数榜"}};

    /** All books in the order of ranking id (most read, best rated, newest, longest); null if unknown. */
    List<Store.Book> ranked(String id) {
        Comparator<Store.Book> rule;
        switch (id) {
            case "hot": rule = Comparator.comparingInt((Store.Book b) -> -b.hot); break;
            case "score": rule = Comparator.comparingDouble((Store.Book b) -> -b.score); break;
            case "new": rule = Comparator.comparing((Store.Book b) -> b.update_time).reversed(); break;
            case "words": rule = Comparator.comparingInt((Store.Book b) -> -b.word_count); break;
            default: return null;
        }
        List<Store.Book> list = new ArrayList<>(store.data.books);
        list.sort(rule.thenComparing(b -> b.id));
        return list;
    }

    Object rankings(BackendServer.Request req) {
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (String[] r : RANKS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r[0]);
            m.put("title", r[1]);
            ranks.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        m.put("ranks", ranks);
        return m;
    }

    Object ranking(BackendServer.Request req) {
        List<Store.Book> list = ranked(req.param("rank_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", list != null);
        if (list != null) m.put("books", books(list));
        return m;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
