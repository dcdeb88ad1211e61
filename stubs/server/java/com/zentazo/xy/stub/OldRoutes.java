// Stand-in for the reader backend's older API (part of the BackendServer stand-in), which the older
// screens call: the old table of contents and chapter text, a book's sources, books by tag, by
// writer and by category of a reader group, reviews, discussion posts, help posts and their
// comments, and book lists. Books and chapters come from the Store; sources, posts, comments and
// book lists from old-data.json next to this class. Old answers carry `ok` instead of `code`.
package com.zentazo.xy.stub;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OldRoutes {

    /** reader groups and the channel that holds their books */
    static final Map<String, String> GENDER_CHANNEL = new LinkedHashMap<>();
    /** names of the books' list tags 1-3 */
    static final String[] LIST_TAGS = {null, "精选", "推荐", "出版"};
    /** a comment counts as one of the best from this many likes; at most BEST_COUNT of them */
    static final int BEST_LIKES = 5;
    static final int BEST_COUNT = 3;
    static final int RECOMMEND_COUNT = 6;

    static {
        GENDER_CHANNEL.put("male", "1");
        GENDER_CHANNEL.put("female", "2");
        GENDER_CHANNEL.put("press", "3");
    }

    // ---- seed data (field names as in old-data.json); dates are days before now ----

    static class Data {
        List<Source> sources;
        List<Post> reviews;
        List<Post> posts;
        List<Post> helps;
        List<Comment> comments;
        List<TagGroup> booklist_tag_groups;
        List<BookList> booklists;
    }

    /** A site carrying books (all when books is null), lag chapters behind. */
    static class Source {
        String name;
        int lag;
        List<String> books;
    }

    /** A review, discussion post or help post. */
    static class Post {
        String id;
        String block;
        String book;
        String type;
        String title;
        String content;
        String author;
        int lv;
        int rating;
        int helpful;
        String state;
        int created;
        int updated;
    }

    static class Comment {
        String post;
        String content;
        int likes;
        int created;
    }

    static class TagGroup {
        String name;
        List<String> tags;
    }

    static class BookList {
        String id;
        String title;
        String gender;
        List<String> tags;
        int collectors;
        int created;
        List<Entry> books;
    }

    static class Entry {
        String book;
        String comment;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final BookRoutes bookRoutes;
    private final Data data;

    public OldRoutes(Store store) {
        this.store = store;
        this.bookRoutes = new BookRoutes(store);
        try (InputStream in = OldRoutes.class.getResourceAsStream("old-data.json")) {
            if (in == null) throw new IllegalStateException("old-data.json not on the class path");
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void register(BackendServer server) {
        server.route("/api/old/mixAToc", this::mixAToc);
        server.route("/api/old/chapterRead", this::chapterRead);
        server.route("/api/old/bookSource", this::bookSource);
        server.route("/api/old/booksByTag", this::booksByTag);
        server.route("/api/old/fuzzySearch", this::fuzzySearch);
        server.route("/api/old/searchByAuthor", this::searchByAuthor);
        server.route("/api/old/reviewsByBook", this::reviewsByBook);
        server.route("/api/old/postsByBook", this::postsByBook);
        server.route("/api/old/postsByBlock", this::postsByBlock);
        server.route("/api/old/helps", this::helps);
        server.route("/api/old/help", this::help);
        server.route("/api/old/reviews", this::reviews);
        server.route("/api/old/review", this::review);
        server.route("/api/old/comments", this::comments);
        server.route("/api/old/bestComments", this::bestComments);
        server.route("/api/old/recommend", this::recommend);
        server.route("/api/old/categoryStats", this::categoryStats);
        server.route("/api/old/categoriesLv2", this::categoriesLv2);
        server.route("/api/old/booksByCats", this::booksByCats);
        server.route("/api/old/bookListTags", this::bookListTags);
        server.route("/api/old/bookLists", this::bookLists);
        server.route("/api/old/bookList", this::bookList);
    }

    // ---- answers ----

    static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        m.put(key, value);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", false);
        m.put("msg", msg);
        return m;
    }

    static String date(int daysAgo) {
        return LocalDateTime.now().minusDays(daysAgo).format(TIME);
    }

    static int start(BackendServer.Request req) {
        return Math.max(0, req.intParam("start", 0));
    }

    static int limit(BackendServer.Request req) {
        return Math.max(1, Math.min(50, req.intParam("limit", 20)));
    }

    static Comparator<Store.Book> mostRead() {
        return Comparator.comparingInt((Store.Book b) -> -b.hot).thenComparing(b -> b.id);
    }

    // ---- old reader ----

    Object mixAToc(BackendServer.Request req) {
        if (!"chapters".equals(req.param("view"))) return fail("不支持的目录视图");
        Store.Book b = store.book(req.param("book"));
        if (b == null) return fail("书籍不存在");
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (Store.Chapter c : b.chapters) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", c.title);
            m.put("link", String.valueOf(c.id));
            chapters.add(m);
        }
        Map<String, Object> toc = new LinkedHashMap<>();
        toc.put("book", b.id);
        toc.put("updated", b.update_time);
        toc.put("chapters", chapters);
        return ok("mixToc", toc);
    }

    /** The chapter of that link (its id); a VIP chapter needs a logged-in VIP user. */
    Object chapterRead(BackendServer.Request req) {
        for (Store.Book b : store.data.books) {
            for (Store.Chapter c : b.chapters) {
                if (!String.valueOf(c.id).equals(req.param("url"))) continue;
                if (c.is_vip == 1) {
                    Store.User u = store.userByToken(req.token());
                    if (u == null) return fail("请先登录");
                    if (!u.isVip()) return fail("本章为VIP章节，开通VIP会员后即可阅读");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", c.title);
                m.put("body", c.content);
                m.put("is_vip", c.is_vip);
                return ok("chapter", m);
            }
        }
        return fail("章节不存在");
    }

    /** The sites carrying the book, most chapters first; a plain list. */
    Object bookSource(BackendServer.Request req) {
        if (!"summary".equals(req.param("view"))) return fail("不支持的视图");
        Store.Book b = store.book(req.param("book"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (b == null) return list;
        for (Source s : data.sources) {
            if (s.books != null && !s.books.contains(b.id)) continue;
            int count = Math.max(0, b.chapters.size() - s.lag);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", s.name);
            m.put("chaptersCount", count);
            m.put("lastChapter", count == 0 ? "" : b.chapters.get(count - 1).title);
            list.add(m);
        }
        list.sort(Comparator.comparingInt((Map<String, Object> m) -> -(Integer) m.get("chaptersCount")));
        return list;
    }

    // ---- books by tag, search ----

    /** A book's tags: its category and its list tags. */
    List<String> tags(Store.Book b) {
        List<String> tags = new ArrayList<>();
        Store.Category c = store.category(b.category);
        if (c != null) tags.add(c.name);
        for (int t : b.tags) if (t > 0 && t < LIST_TAGS.length) tags.add(LIST_TAGS[t]);
        return tags;
    }

    Map<String, Object> tagBook(Store.Book b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", b.id);
        m.put("title", b.title);
        m.put("author", b.writer);
        Store.Category c = store.category(b.category);
        m.put("majorCate", c == null ? "" : c.name);
        m.put("lastChapter", b.chapters.isEmpty() ? "" : b.chapters.get(b.chapters.size() - 1).title);
        return m;
    }

    List<Map<String, Object>> tagBooks(List<Store.Book> books) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Book b : books) out.add(tagBook(b));
        return out;
    }

    /** Books carrying the tag, of a reader group ("" for all), most read first, by offset. */
    Object booksByTag(BackendServer.Request req) {
        String tag = req.param("tags");
        if (tag.isEmpty()) return fail("标签不能为空");
        String gender = req.param("gender");
        String channel = GENDER_CHANNEL.get(gender);
        if (!gender.isEmpty() && channel == null) return fail("读者分组不存在");
        List<Store.Book> found = new ArrayList<>();
        for (Store.Book b : store.data.books) {
            if ((channel == null || channel.equals(b.channel)) && tags(b).contains(tag)) found.add(b);
        }
        found.sort(mostRead());
        return ok("books", tagBooks(Store.slice(found, start(req), limit(req))));
    }

    /** Title or writer contains the query, most read first; counts the keyword for the hot words. */
    Object fuzzySearch(BackendServer.Request req) {
        String q = req.param("query");
        if (q.isEmpty()) return fail("请输入作者或者书名");
        store.searchCounts.merge(q, 1, Integer::sum);
        String k = q.toLowerCase(Locale.ROOT);
        List<Store.Book> found = new ArrayList<>();
        for (Store.Book b : store.data.books) {
            if (b.title.toLowerCase(Locale.ROOT).contains(k) || b.writer.toLowerCase(Locale.ROOT).contains(k)) found.add(b);
        }
        found.sort(mostRead());
        return ok("books", tagBooks(found));
    }

    /** The books of exactly that writer, most read first. */
    Object searchByAuthor(BackendServer.Request req) {
        String author = req.param("author");
        if (author.isEmpty()) return fail("请输入作者");
        List<Store.Book> found = new ArrayList<>();
        for (Store.Book b : store.data.books) if (b.writer.equals(author)) found.add(b);
        found.sort(mostRead());
        return ok("books", tagBooks(found));
    }

    // ---- reviews, posts, helps, comments ----

    int commentCount(String postId) {
        int n = 0;
        for (Comment c : data.comments) if (c.post.equals(postId)) n++;
        return n;
    }

    /** updated / created: newest first; comment-count: most comments first; helpful: most helpful. */
    Comparator<Post> order(String sort) {
        Comparator<Post> c;
        switch (sort) {
            case "":
            case "updated": c = Comparator.comparingInt(p -> p.updated); break;
            case "created": c = Comparator.comparingInt(p -> p.created); break;
            case "comment-count": c = Comparator.comparingInt(p -> -commentCount(p.id)); break;
            case "helpful": c = Comparator.comparingInt(p -> -p.helpful); break;
            default: return null;
        }
        return c.thenComparing(p -> p.id);
    }

    Post find(List<Post> list, String id) {
        for (Post p : list) if (p.id.equals(id)) return p;
        return null;
    }

    Map<String, Object> author(Post p) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("nickname", p.author);
        a.put("lv", p.lv);
        return a;
    }

    Map<String, Object> post(Post p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", p.title);
        m.put("author", author(p));
        m.put("state", p.state);
        m.put("commentCount", commentCount(p.id));
        m.put("created", date(p.created));
        return m;
    }

    /** The posts that pass the filter, sorted and paged; null (an error answer) for an unknown sort. */
    List<Map<String, Object>> page(List<Post> all, java.util.function.Predicate<Post> filter,
                                   BackendServer.Request req, java.util.function.Function<Post, Map<String, Object>> shape) {
        Comparator<Post> order = order(req.param("sort"));
        if (order == null) return null;
        List<Post> found = new ArrayList<>();
        for (Post p : all) if (filter.test(p)) found.add(p);
        found.sort(order);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : Store.slice(found, start(req), limit(req))) out.add(shape.apply(p));
        return out;
    }

    Map<String, Object> review(Post p) {
        Map<String, Object> m = post(p);
        m.put("rating", p.rating);
        Store.Book b = store.book(p.book);
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("title", b == null ? "" : b.title);
        m.put("book", book);
        return m;
    }

    Object reviewsByBook(BackendServer.Request req) {
        String book = req.param("book");
        if (store.book(book) == null) return fail("书籍不存在");
        List<Map<String, Object>> list = page(data.reviews, p -> p.book.equals(book), req, this::review);
        return list == null ? fail("排序方式不存在") : ok("reviews", list);
    }

    /** Reviews of a book ("all" or empty: every book) of a category ("all" or empty: every one). */
    Object reviews(BackendServer.Request req) {
        String book = req.param("book");
        String type = req.param("type");
        List<Map<String, Object>> list = page(data.reviews, p -> {
            if (!book.isEmpty() && !"all".equals(book) && !p.book.equals(book)) return false;
            if (type.isEmpty() || "all".equals(type)) return true;
            Store.Book b = store.book(p.book);
            Store.Category c = b == null ? null : store.category(b.category);
            return c != null && c.name.equals(type);
        }, req, this::review);
        return list == null ? fail("排序方式不存在") : ok("reviews", list);
    }

    Object review(BackendServer.Request req) {
        Post p = find(data.reviews, req.param("id"));
        if (p == null) return fail("书评不存在");
        Map<String, Object> m = review(p);
        m.put("content", p.content);
        return ok("review", m);
    }

    /** Every post about the book, whatever its block. */
    Object postsByBook(BackendServer.Request req) {
        String book = req.param("book");
        if (store.book(book) == null) return fail("书籍不存在");
        List<Map<String, Object>> list = page(data.posts, p -> p.book.equals(book), req, this::post);
        return list == null ? fail("排序方式不存在") : ok("posts", list);
    }

    /** The posts of a block, of one post type or "all". */
    Object postsByBlock(BackendServer.Request req) {
        String block = req.param("block");
        String type = req.param("type");
        List<Map<String, Object>> list = page(data.posts, p -> p.block.equals(block)
                && (type.isEmpty() || "all".equals(type) || p.type.equals(type)), req, this::post);
        return list == null ? fail("排序方式不存在") : ok("posts", list);
    }

    /** Help posts about a book ("all" or empty: every help post). */
    Object helps(BackendServer.Request req) {
        String book = req.param("book");
        List<Map<String, Object>> list = page(data.helps,
                p -> book.isEmpty() || "all".equals(book) || p.book.equals(book), req, this::post);
        return list == null ? fail("排序方式不存在") : ok("helps", list);
    }

    Object help(BackendServer.Request req) {
        Post p = find(data.helps, req.param("id"));
        if (p == null) return fail("帖子不存在");
        Map<String, Object> m = post(p);
        m.put("content", p.content);
        return ok("help", m);
    }

    /** The comments of a post, oldest first, numbered by floor from 1. */
    List<Comment> commentsOf(String postId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : data.comments) if (c.post.equals(postId)) list.add(c);
        list.sort(Comparator.comparingInt((Comment c) -> -c.created));
        return list;
    }

    boolean postExists(String id) {
        return find(data.reviews, id) != null || find(data.posts, id) != null || find(data.helps, id) != null;
    }

    Map<String, Object> comment(Comment c, int floor) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", c.content);
        m.put("floor", floor);
        m.put("likeCount", c.likes);
        return m;
    }

    Object comments(BackendServer.Request req) {
        String post = req.param("post");
        if (!postExists(post)) return fail("帖子不存在");
        List<Comment> all = commentsOf(post);
        int start = start(req);
        List<Map<String, Object>> out = new ArrayList<>();
        List<Comment> page = Store.slice(all, start, limit(req));
        for (int i = 0; i < page.size(); i++) out.add(comment(page.get(i), start + i + 1));
        return ok("comments", out);
    }

    /** Up to BEST_COUNT comments with at least BEST_LIKES likes, most liked first. */
    Object bestComments(BackendServer.Request req) {
        String post = req.param("post");
        if (!postExists(post)) return fail("帖子不存在");
        List<Comment> all = commentsOf(post);
        List<Map<String, Object>> best = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).likes >= BEST_LIKES) best.add(comment(all.get(i), i + 1));
        }
        best.sort(Comparator.comparingInt((Map<String, Object> m) -> -(Integer) m.get("likeCount")));
        return ok("comments", Store.slice(best, 0, BEST_COUNT));
    }

    // ---- recommendations, categories by reader group ----

    /** The most read books tagged 推荐. */
    Object recommend(BackendServer.Request req) {
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : store.data.books) if (b.tags.contains(2)) list.add(b);
        list.sort(mostRead());
        return ok("books", tagBooks(Store.slice(list, 0, RECOMMEND_COUNT)));
    }

    List<Store.Book> booksOf(String gender, Store.Category c) {
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : store.data.books) {
            if (b.channel.equals(GENDER_CHANNEL.get(gender)) && b.category == c.id) list.add(b);
        }
        return list;
    }

    /** Per reader group: its categories that hold books, with their counts. */
    Object categoryStats(BackendServer.Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        for (String gender : GENDER_CHANNEL.keySet()) {
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Store.Category c : store.data.categories) {
                int n = booksOf(gender, c).size();
                if (n == 0) continue;
                Map<String, Object> cat = new LinkedHashMap<>();
                cat.put("name", c.name);
                cat.put("bookCount", n);
                cats.add(cat);
            }
            m.put(gender, cats);
        }
        return m;
    }

    /** Per reader group: its categories, each with the list tags its books carry as minors. */
    Object categoriesLv2(BackendServer.Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        for (String gender : GENDER_CHANNEL.keySet()) {
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Store.Category c : store.data.categories) {
                List<Store.Book> books = booksOf(gender, c);
                if (books.isEmpty()) continue;
                List<String> mins = new ArrayList<>();
                for (int t = 1; t < LIST_TAGS.length; t++) {
                    for (Store.Book b : books) {
                        if (b.tags.contains(t)) {
                            mins.add(LIST_TAGS[t]);
                            break;
                        }
                    }
                }
                Map<String, Object> cat = new LinkedHashMap<>();
                cat.put("major", c.name);
                cat.put("mins", mins);
                cats.add(cat);
            }
            m.put(gender, cats);
        }
        return m;
    }

    /**
     * Books of a category (major) of a reader group, optionally of one minor (list tag), ordered by
     * type: hot (most read), new (newest update), reputation (best rated); by offset.
     */
    Object booksByCats(BackendServer.Request req) {
        String gender = req.param("gender");
        if (!GENDER_CHANNEL.containsKey(gender)) return fail("读者分组不存在");
        Store.Category cat = null;
        for (Store.Category c : store.data.categories) if (c.name.equals(req.param("major"))) cat = c;
        if (cat == null) return fail("分类不存在");
        Comparator<Store.Book> order;
        switch (req.param("type")) {
            case "hot": order = mostRead(); break;
            case "new": order = Comparator.comparing((Store.Book b) -> b.update_time).reversed().thenComparing(b -> b.id); break;
            case "reputation": order = Comparator.comparingDouble((Store.Book b) -> -b.score).thenComparing(b -> b.id); break;
            default: return fail("排序方式不存在");
        }
        String minor = req.param("minor");
        List<Store.Book> found = new ArrayList<>();
        for (Store.Book b : booksOf(gender, cat)) if (minor.isEmpty() || tags(b).contains(minor)) found.add(b);
        found.sort(order);
        List<Map<String, Object>> books = new ArrayList<>();
        for (Store.Book b : Store.slice(found, start(req), limit(req))) books.add(bookRoutes.book(b));
        return ok("books", books);
    }

    // ---- book lists ----

    /** The tag groups, each with only the tags some book list carries; empty groups left out. */
    Object bookListTags(BackendServer.Request req) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (TagGroup g : data.booklist_tag_groups) {
            List<String> used = new ArrayList<>();
            for (String t : g.tags) {
                for (BookList l : data.booklists) {
                    if (l.tags.contains(t)) {
                        used.add(t);
                        break;
                    }
                }
            }
            if (used.isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", g.name);
            m.put("tags", used);
            groups.add(m);
        }
        return ok("data", groups);
    }

    /**
     * Book lists of a reader group ("" for all) and tag ("" for any), made within the duration
     * (last-seven-days or all), sorted by collectorCount (most first) or created (newest first).
     */
    Object bookLists(BackendServer.Request req) {
        String duration = req.param("duration");
        int maxDays;
        if ("last-seven-days".equals(duration)) maxDays = 7;
        else if (duration.isEmpty() || "all".equals(duration)) maxDays = Integer.MAX_VALUE;
        else return fail("时间范围不存在");
        Comparator<BookList> order;
        switch (req.param("sort")) {
            case "":
            case "collectorCount": order = Comparator.comparingInt(l -> -l.collectors); break;
            case "created": order = Comparator.comparingInt(l -> l.created); break;
            default: return fail("排序方式不存在");
        }
        String gender = req.param("gender");
        String tag = req.param("tag");
        List<BookList> found = new ArrayList<>();
        for (BookList l : data.booklists) {
            if (l.created > maxDays) continue;
            if (!gender.isEmpty() && !l.gender.equals(gender)) continue;
            if (!tag.isEmpty() && !l.tags.contains(tag)) continue;
            found.add(l);
        }
        found.sort(order.thenComparing(l -> l.id));
        List<Map<String, Object>> out = new ArrayList<>();
        for (BookList l : Store.slice(found, start(req), limit(req))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", l.title);
            m.put("bookCount", l.books.size());
            out.add(m);
        }
        return ok("bookLists", out);
    }

    Object bookList(BackendServer.Request req) {
        BookList l = null;
        for (BookList x : data.booklists) if (x.id.equals(req.param("id"))) l = x;
        if (l == null) return fail("书单不存在");
        List<Map<String, Object>> books = new ArrayList<>();
        for (Entry e : l.books) {
            Store.Book b = store.book(e.book);
            if (b == null) continue;
            Map<String, Object> book = new LinkedHashMap<>();
            book.put("title", b.title);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("book", book);
            m.put("comment", e.comment);
            books.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", l.title);
        m.put("books", books);
        return ok("bookList", m);
    }
}
