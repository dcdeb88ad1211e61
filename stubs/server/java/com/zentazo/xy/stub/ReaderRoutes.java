// Stand-in for the reader backend's reading API (part of the BackendServer stand-in): one book's
// info, its chapter list and chapter texts (VIP chapters only for VIP users), reading experience,
// and the recommendations an empty bookshelf shows, from the Store's books.
package com.zentazo.xy.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReaderRoutes {

    /** experience for one chapter read */
    static final int EXP_PER_CHAPTER = 10;
    /** books recommended to an empty shelf */
    static final int RECOMMEND_COUNT = 6;

    private final Store store;
    private final BookRoutes bookRoutes;

    public ReaderRoutes(Store store) {
        this.store = store;
        this.bookRoutes = new BookRoutes(store);
    }

    public void register(BackendServer server) {
        server.route("/api/book/info", this::info);
        server.route("/api/book/chapters", this::chapters);
        server.route("/api/book/chapter", this::chapter);
        server.route("/api/user/addExp", this::addExp);
        server.route("/api/book/recommend", this::recommend);
    }

    Object info(BackendServer.Request req) {
        Store.Book b = store.book(req.param("id"));
        if (b == null) return BackendServer.fail("书籍不存在");
        return BackendServer.ok(bookRoutes.book(b));
    }

    /** The book's chapters in order: id and title (no text). */
    Object chapters(BackendServer.Request req) {
        Store.Book b = store.book(req.param("book_id"));
        if (b == null) return BackendServer.fail("书籍不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Chapter c : b.chapters) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("title", c.title);
            list.add(m);
        }
        return BackendServer.ok(list);
    }

    /** One chapter's text; a VIP chapter needs a logged-in VIP user. */
    Object chapter(BackendServer.Request req) {
        Store.Book b = store.book(req.param("book_id"));
        if (b == null) return BackendServer.fail("书籍不存在");
        Store.Chapter c = null;
        for (Store.Chapter x : b.chapters) if (String.valueOf(x.id).equals(req.param("chapter_id"))) c = x;
        if (c == null) return BackendServer.fail("章节不存在");
        if (c.is_vip == 1) {
            Store.User u = store.userByToken(req.token());
            if (u == null) return BackendServer.notLoggedIn();
            if (!u.isVip()) return BackendServer.fail("本章为VIP章节，开通VIP会员后即可阅读");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("title", c.title);
        m.put("content", c.content);
        m.put("description", b.title);
        m.put("is_vip", c.is_vip);
        m.put("post_id", b.id);
        return BackendServer.ok(m);
    }

    /** Adds the experience of one chapter read to the user; answers the new total. */
    Object addExp(BackendServer.Request req) {
        Store.User u = store.userByToken(req.token());
        if (u == null) return BackendServer.notLoggedIn();
        if (store.book(req.param("book_id")) == null) return BackendServer.fail("书籍不存在");
        u.exp += EXP_PER_CHAPTER;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("exp", u.exp);
        return BackendServer.ok(m);
    }

    /** The most read books tagged 推荐 (list type 2). */
    Object recommend(BackendServer.Request req) {
        List<Store.Book> list = new ArrayList<>();
        for (Store.Book b : store.data.books) if (b.tags.contains(2)) list.add(b);
        list.sort(Comparator.comparingInt((Store.Book b) -> -b.hot).thenComparing(b -> b.id));
        List<Map<String, Object>> books = new ArrayList<>();
        for (Store.Book b : Store.slice(list, 0, RECOMMEND_COUNT)) books.add(bookRoutes.book(b));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", books);
        return BackendServer.ok(data);
    }
}
