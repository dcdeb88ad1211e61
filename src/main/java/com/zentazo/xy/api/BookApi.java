/*
 * Wraps the Retrofit interface BookApiService behind a dynamic proxy, so Retrofit and its base URL
 * are set up on the first request call rather than when ReaderApplication builds this object.
 * Every public request method passes its arguments straight to that proxy and returns the
 * resulting Observable unchanged, with no scheduler, retry or error mapping added. createClient
 * supplies the OkHttpClient whose TokenInterceptor puts the token on each request. The single
 * instance is shared through AppComponent, so all screens use one Retrofit service once it exists.
 */
package com.zentazo.xy.api;

import com.zentazo.xy.bean.AutoComplete;
import com.zentazo.xy.bean.BookHelp;
import com.zentazo.xy.bean.BookHelpList;
import com.zentazo.xy.bean.BookListDetail;
import com.zentazo.xy.bean.BookListTags;
import com.zentazo.xy.bean.BookLists;
import com.zentazo.xy.bean.BookMixAToc;
import com.zentazo.xy.bean.BookReview;
import com.zentazo.xy.bean.BookReviewList;
import com.zentazo.xy.bean.BookSource;
import com.zentazo.xy.bean.BooksByCats;
import com.zentazo.xy.bean.BooksByTag;
import com.zentazo.xy.bean.CategoryList;
import com.zentazo.xy.bean.CategoryListLv2;
import com.zentazo.xy.bean.ChapterRead;
import com.zentazo.xy.bean.CommentList;
import com.zentazo.xy.bean.DiscussionList;
import com.zentazo.xy.bean.HotReview;
import com.zentazo.xy.bean.HotWord;
import com.zentazo.xy.bean.RankingList;
import com.zentazo.xy.bean.Recommend;
import com.zentazo.xy.bean.SearchDetail;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.AddExpResp;
import com.zentazo.xy.bean.user.BookInfoResp;
import com.zentazo.xy.bean.user.BuyOrderResp;
import com.zentazo.xy.bean.user.CategoriesResp;
import com.zentazo.xy.bean.user.CategoryPostListsResp;
import com.zentazo.xy.bean.user.ChannelListByTypeResp;
import com.zentazo.xy.bean.user.ChannelListResp;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.ChapterInfoResp;
import com.zentazo.xy.bean.user.ChapterListResp;
import com.zentazo.xy.bean.user.ConfigResp;
import com.zentazo.xy.bean.user.FeedbackListResp;
import com.zentazo.xy.bean.user.LoginResp;
import com.zentazo.xy.bean.user.OrderListResp;
import com.zentazo.xy.bean.user.PasswordResetResp;
import com.zentazo.xy.bean.user.RegisterResp;
import com.zentazo.xy.bean.user.ScoreLogResp;
import com.zentazo.xy.bean.user.SearchResp;
import com.zentazo.xy.bean.user.SendCodeResp;
import com.zentazo.xy.bean.user.SignInResp;
import com.zentazo.xy.bean.user.TypeListResp;
import com.zentazo.xy.bean.user.UserinfoResp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * The reader backend's calls. Each returns an Observable that runs the request when subscribed
 * (presenters subscribe on the io scheduler). The base URL is the system property `xy.api.base`,
 * read on the first call (so a run or test may set it after the Application starts); the
 * production host is the default.
 */
public class BookApi {

    /**
     * Read with System.getProperty, so it has to be set as a JVM system property, for example with
     * System.setProperty in a test, before the first request method runs.
     */
    public static final String BASE_URL_PROPERTY = "xy.api.base";
    /**
     * Used whenever the property is unset; it already ends in '/', so create leaves it as it is.
     */
    public static final String DEFAULT_BASE_URL = "https://api.reader.example/";

    /**
     * Holds the proxy, not the Retrofit object; it is final and assigned in the constructor, so it
     * is never null.
     */
    private final BookApiService service;

    /**
     * The client is expected to carry the TokenInterceptor, which adds the login token to every
     * request.
     */
    public BookApi(final OkHttpClient okHttpClient) {
        // Hands each call to the Retrofit service, which is built on the first call.
        service = (BookApiService) Proxy.newProxyInstance(BookApiService.class.getClassLoader(),
                new Class<?>[]{BookApiService.class}, new InvocationHandler() {
                    // Stays null until the first call and is then reused for good, so changing the
                    // property afterwards has no effect; it is only read and written inside the
                    // synchronized invoke.
                    private BookApiService retrofitService;

                    // synchronized stops two threads making the first call at the same moment from
                    // building two Retrofit services. The lock is held only while the Observable
                    // is created, because with RxJavaCallAdapterFactory the HTTP request runs on
                    // subscribe, outside this method. Object methods such as toString and hashCode
                    // on the proxy also come through here and also trigger creation.
                    @Override
                    public synchronized Object invoke(Object proxy, Method method, Object[] args)
                            throws Throwable {
                        if (retrofitService == null) {
                            retrofitService = create(okHttpClient);
                        }
                        try {
                            // The Method belongs to BookApiService and retrofitService implements
                            // that interface, so invoking it on the Retrofit object with the same
                            // args is valid.
                            return method.invoke(retrofitService, args);
                        } catch (InvocationTargetException e) {
                            // Rethrows what the Retrofit method itself threw, such as the
                            // IllegalArgumentException Retrofit raises for a malformed annotation,
                            // instead of the reflective wrapper; a checked
                            // InvocationTargetException leaving an interface method would
                            // otherwise reach the caller as UndeclaredThrowableException.
                            throw e.getCause();
                        }
                    }
                });
    }

    /**
     * Gson parses each JSON response into the declared bean type, and the RxJava adapter turns
     * each call into an Observable. It runs at most once per BookApi, from the proxy handler.
     */
    private static BookApiService create(OkHttpClient okHttpClient) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Retrofit's builder rejects a base URL whose path does not end in '/', and the relative
        // paths in BookApiService resolve against it. A property whose path is /v1 therefore
        // becomes /v1/, and getBookInfo goes to /v1/api/book/info.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        // The returned object is Retrofit's own proxy; each of its methods builds a request from
        // the annotations in BookApiService.
        return retrofit.create(BookApiService.class);
    }

    /**
     * A client that adds the stored login token to every request.
     */
    public static OkHttpClient createClient() {
        // Each call builds a new client with its own connection pool, so ReaderApplication calls
        // it once and hands the result to the single BookApi.
        return new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    // ---- account ----

    public Observable<UserinfoResp> getUserInfo() {
        return service.getUserInfo();
    }

    /**
     * Sends mobile and password as form fields in a POST body; the token still goes in the URL,
     * because TokenInterceptor rewrites every request's URL, POST included.
     */
    public Observable<LoginResp> login(String mobile, String password) {
        return service.login(mobile, password);
    }

    public Observable<SendCodeResp> sendCode(String mobile) {
        return service.sendCode(mobile);
    }

    public Observable<RegisterResp> register(String mobile, String code, String password) {
        return service.register(mobile, code, password);
    }

    public Observable<PasswordResetResp> password(String mobile, String code, String password) {
        return service.password(mobile, code, password);
    }

    public Observable<LoginResp> wxlogin(String nickname, String img, String openid, String unionid) {
        return service.wxlogin(nickname, img, openid, unionid);
    }

    public Observable<SignInResp> signin() {
        return service.signin();
    }

    /**
     * Pages by page number, unlike getOrderList and getChannelBookList, which take an item offset,
     * so offset values must not be passed here.
     */
    public Observable<ScoreLogResp> scoreLog(int type, int page, int limit) {
        return service.scoreLog(type, page, limit);
    }

    public Observable<ConfigResp> config() {
        return service.config();
    }

    public Observable<BuyOrderResp> buyOrder(int buy_type, int buy_id, int payment) {
        return service.buyOrder(buy_type, buy_id, payment);
    }

    public Observable<OrderListResp> getOrderList(int offset, int limit) {
        return service.getOrderList(offset, limit);
    }

    public Observable<FeedbackListResp> myFeedback() {
        return service.myFeedback();
    }

    public Observable<BaseResp> addFeedback(String title, String content, String mobile) {
        return service.addFeedback(title, content, mobile);
    }

    // ---- books ----

    public Observable<ChannelListResp> getChannelList() {
        return service.getChannelList();
    }

    public Observable<ChannelResp> getChannel(String cid) {
        return service.getChannel(cid);
    }

    /**
     * Worked request: cid "5", offset 20 and limit 10 give GET
     * api/book/channelBooks?cid=5&offset=20&limit=10, and TokenInterceptor then sets token on that
     * URL.
     */
    public Observable<SearchResp> getChannelBookList(String cid, int offset, int limit) {
        return service.getChannelBookList(cid, offset, limit);
    }

    public Observable<CategoriesResp> getCategories() {
        return service.getCategories();
    }

    public Observable<CategoryPostListsResp> getCategoryPostLists(String category_id, int page, int limit) {
        return service.getCategoryPostLists(category_id, page, limit);
    }

    /**
     * limit books of channel cid in list type `type`, after the book with id `last` (0: from the
     * start).
     */
    public Observable<TypeListResp> searchByType(int cid, String type, int limit, int last) {
        // Every argument becomes a query parameter, so searchByType(3, "new", 10, 0) becomes GET
        // api/book/searchByType?cid=3&type=new&limit=10&last=0.
        return service.searchByType(cid, type, limit, last);
    }

    public Observable<ChannelListByTypeResp> getListByType(int type, int offset, int limit) {
        return service.getListByType(type, offset, limit);
    }

    /**
     * The text goes out as the keyword query parameter, while getAutoComplete and searchBooks send
     * theirs as query; Retrofit URL-encodes it, and a null query drops the parameter.
     */
    public Observable<SearchResp> search(String query, int page, int limit) {
        return service.search(query, page, limit);
    }

    public Observable<SearchResp> hotSearch() {
        return service.hotSearch();
    }

    public Observable<HotWord> getHotWord() {
        return service.getHotWord();
    }

    public Observable<AutoComplete> getAutoComplete(String query) {
        return service.getAutoComplete(query);
    }

    // ---- rankings ----

    public Observable<RankingList> getRankingList() {
        return service.getRankingList();
    }

    /**
     * The books of ranking rankId, in that ranking's order.
     */
    public Observable<BooksByCats> getRanking(String rankId) {
        return service.getRanking(rankId);
    }

    // ---- reader: book detail, chapters, shelf ----

    public Observable<BookInfoResp> getBookInfo(String bookId) {
        return service.getBookInfo(bookId);
    }

    public Observable<ChapterListResp> getChapterList(String bookId) {
        return service.getChapterList(bookId);
    }

    /**
     * bookId is an int here, while getBookInfo and getChapterList take it as a String; Retrofit
     * writes both as decimal text, so 42 and "42" send the same value.
     */
    public Observable<ChapterInfoResp> getChapterInfo(int bookId, String chapterId) {
        return service.getChapterInfo(bookId, chapterId);
    }

    public Observable<AddExpResp> addExp(int bookId) {
        return service.addExp(bookId);
    }

    public Observable<ChannelListByTypeResp> getRecommendList() {
        return service.getRecommendList();
    }

    // ---- older screens: old reader, sources, tags, community posts, categories by gender, book lists ----

    /**
     * The old table of contents of a book; view is "chapters".
     */
    public Observable<BookMixAToc> getBookMixAToc(String bookId, String view) {
        return service.getBookMixAToc(bookId, view);
    }

    /**
     * One chapter's text by the link of its BookMixAToc entry.
     */
    public Observable<ChapterRead> getChapterRead(String url) {
        // The whole link is sent as one query value and Retrofit percent-encodes it, so a link
        // containing & or = still arrives as a single parameter.
        return service.getChapterRead(url);
    }

    /**
     * Gson reads the response as a top-level JSON array into this List type.
     */
    public Observable<List<BookSource>> getBookSource(String view, String book) {
        return service.getBookSource(view, book);
    }

    /**
     * limit books carrying the tag, of the reader group gender ("" for all), from offset start.
     */
    public Observable<BooksByTag> getBooksByTag(String tags, String gender, String start, int limit) {
        // start is a String here but an int in the other paged calls; Retrofit sends either as
        // plain text, so "20" and 20 both give start=20. An empty gender is still sent, as gender=
        // with no value, whereas null leaves the parameter out.
        return service.getBooksByTag(tags, gender, start, limit);
    }

    public Observable<SearchDetail> searchBooks(String query) {
        return service.searchBooks(query);
    }

    public Observable<BooksByTag> searchBooksByAuthor(String author) {
        return service.searchBooksByAuthor(author);
    }

    public Observable<HotReview> getBookDetailReviewList(String book, String sort, int start, int limit) {
        return service.getBookDetailReviewList(book, sort, start, limit);
    }

    public Observable<DiscussionList> getBookDetailDisscussionList(String book, String sort, int start, int limit) {
        return service.getBookDetailDisscussionList(book, sort, start, limit);
    }

    /**
     * Posts of a block (e.g. "ramble", "girl"); type "all" or one post type.
     */
    public Observable<DiscussionList> getBookDisscussionList(String block, String sort, String type, int start, int limit) {
        return service.getBookDisscussionList(block, sort, type, start, limit);
    }

    public Observable<BookHelpList> getBookHelpList(String book, String sort, int start, int limit) {
        return service.getBookHelpList(book, sort, start, limit);
    }

    public Observable<BookHelp> getBookHelpDetail(String helpId) {
        return service.getBookHelpDetail(helpId);
    }

    /**
     * Reviews of a book ("all" for every book) of a category (type "all" or a category name).
     */
    public Observable<BookReviewList> getBookReviewList(String book, String sort, String type, int start, int limit) {
        return service.getBookReviewList(book, sort, type, start, limit);
    }

    public Observable<BookReview> getBookReviewDetail(String reviewId) {
        return service.getBookReviewDetail(reviewId);
    }

    /**
     * Comments of a review, help or discussion post, oldest first.
     */
    public Observable<CommentList> getComments(String postId, int start, int limit) {
        return service.getComments(postId, start, limit);
    }

    public Observable<CommentList> getBestComments(String postId) {
        return service.getBestComments(postId);
    }

    public Observable<Recommend> getRecommend() {
        return service.getRecommend();
    }

    public Observable<CategoryList> getCategoryList() {
        return service.getCategoryList();
    }

    public Observable<CategoryListLv2> getCategoryListLv2() {
        return service.getCategoryListLv2();
    }

    /**
     * Six query parameters in this order; any String passed as null, such as an unused minor, is
     * left out of the URL by Retrofit rather than sent empty.
     */
    public Observable<BooksByCats> getBooksByCats(String gender, String type, String major, String minor, int start, int limit) {
        return service.getBooksByCats(gender, type, major, minor, start, limit);
    }

    public Observable<BookListTags> getBookListTags() {
        return service.getBookListTags();
    }

    public Observable<BookLists> getBookLists(String duration, String sort, int start, int limit, String tag, String gender) {
        return service.getBookLists(duration, sort, start, limit, tag, gender);
    }

    public Observable<BookListDetail> getBookListDetail(String bookListId) {
        // Like every method here, returns a cold Observable: nothing is sent until it is
        // subscribed, and each new subscription sends the request again.
        return service.getBookListDetail(bookListId);
    }
}
