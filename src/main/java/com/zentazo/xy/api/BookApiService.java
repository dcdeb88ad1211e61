/*
 * Declares every backend endpoint for Retrofit: the annotations give each method's HTTP verb,
 * relative path and parameter names. Retrofit's generated implementation, built in BookApi.create,
 * turns a call into one HTTP request whose JSON Gson parses into the return type. GET methods put
 * their arguments in the URL query, and @FormUrlEncoded POST methods put them in an
 * application/x-www-form-urlencoded body. Paths carry no leading slash, so they resolve under the
 * base URL's path instead of replacing it. Nothing here is called directly; BookApi's proxy
 * forwards to it.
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

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The reader backend's HTTP interface. The login token is not declared here: the OkHttp client
 * adds it to every request as the `token` query parameter (see TokenInterceptor).
 */
public interface BookApiService {

    // ---- account ----

    @GET("api/user/info")
    Observable<UserinfoResp> getUserInfo();

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<LoginResp> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/user/sendCode")
    Observable<SendCodeResp> sendCode(@Field("mobile") String mobile);

    /**
     * Takes the same three fields as password below, in the same order, sent to a different path.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<RegisterResp> register(@Field("mobile") String mobile, @Field("code") String code,
                                      @Field("password") String password);

    @FormUrlEncoded
    @POST("api/user/password")
    Observable<PasswordResetResp> password(@Field("mobile") String mobile, @Field("code") String code,
                                           @Field("password") String password);

    /**
     * A null among the four values drops that field from the form body rather than sending it
     * empty.
     */
    @FormUrlEncoded
    @POST("api/user/wxlogin")
    Observable<LoginResp> wxlogin(@Field("nickname") String nickname, @Field("img") String img,
                                  @Field("openid") String openid, @Field("unionid") String unionid);

    @POST("api/user/signin")
    Observable<SignInResp> signin();

    /**
     * Ints are always written, so type=0 is sent rather than omitted.
     */
    @GET("api/user/scoreLog")
    Observable<ScoreLogResp> scoreLog(@Query("type") int type, @Query("page") int page,
                                      @Query("limit") int limit);

    @GET("api/order/config")
    Observable<ConfigResp> config();

    @FormUrlEncoded
    @POST("api/order/buy")
    Observable<BuyOrderResp> buyOrder(@Field("buy_type") int buy_type, @Field("buy_id") int buy_id,
                                      @Field("payment") int payment);

    @GET("api/order/list")
    Observable<OrderListResp> getOrderList(@Query("offset") int offset, @Query("limit") int limit);

    @GET("api/feedback/my")
    Observable<FeedbackListResp> myFeedback();

    /**
     * Returns only BaseResp, so the caller gets back no more than the fields BaseResp declares.
     */
    @FormUrlEncoded
    @POST("api/feedback/add")
    Observable<BaseResp> addFeedback(@Field("title") String title, @Field("content") String content,
                                     @Field("mobile") String mobile);

    // ---- books ----

    @GET("api/book/channels")
    Observable<ChannelListResp> getChannelList();

    /**
     * cid is a String here but an int in searchByType; Retrofit writes both as text, so 5 and "5"
     * send the same cid=5.
     */
    @GET("api/book/channel")
    Observable<ChannelResp> getChannel(@Query("cid") String cid);

    @GET("api/book/channelBooks")
    Observable<SearchResp> getChannelBookList(@Query("cid") String cid, @Query("offset") int offset,
                                              @Query("limit") int limit);

    @GET("api/book/categories")
    Observable<CategoriesResp> getCategories();

    /**
     * Pages by page, while the other paged book calls here use offset.
     */
    @GET("api/book/categoryPosts")
    Observable<CategoryPostListsResp> getCategoryPostLists(@Query("category_id") String category_id,
                                                           @Query("page") int page,
                                                           @Query("limit") int limit);

    @GET("api/book/searchByType")
    Observable<TypeListResp> searchByType(@Query("cid") int cid, @Query("type") String type,
                                          @Query("limit") int limit, @Query("last") int last);

    @GET("api/book/listByType")
    Observable<ChannelListByTypeResp> getListByType(@Query("type") int type, @Query("offset") int offset,
                                                    @Query("limit") int limit);

    /**
     * The Java parameter is named query but the wire name is keyword: Retrofit uses the annotation
     * value, not the parameter name.
     */
    @GET("api/book/search")
    Observable<SearchResp> search(@Query("keyword") String query, @Query("page") int page,
                                  @Query("limit") int limit);

    @GET("api/book/hotSearch")
    Observable<SearchResp> hotSearch();

    @GET("api/book/hotWords")
    Observable<HotWord> getHotWord();

    @GET("api/book/autoComplete")
    Observable<AutoComplete> getAutoComplete(@Query("query") String query);

    // ---- rankings ----

    @GET("api/book/rankings")
    Observable<RankingList> getRankingList();

    /**
     * rank_id is the wire name for rankId; the response shares the BooksByCats type with
     * getBooksByCats.
     */
    @GET("api/book/ranking")
    Observable<BooksByCats> getRanking(@Query("rank_id") String rankId);

    // ---- reader: book detail, chapters, shelf ----

    @GET("api/book/info")
    Observable<BookInfoResp> getBookInfo(@Query("id") String bookId);

    /**
     * Sends book_id here, but id in getBookInfo, for the same bookId argument.
     */
    @GET("api/book/chapters")
    Observable<ChapterListResp> getChapterList(@Query("book_id") String bookId);

    /**
     * bookId 42 and chapterId "7" give ?book_id=42&chapter_id=7 before TokenInterceptor adds the
     * token.
     */
    @GET("api/book/chapter")
    Observable<ChapterInfoResp> getChapterInfo(@Query("book_id") int bookId,
                                               @Query("chapter_id") String chapterId);

    /**
     * Sits under api/user/ like the account calls, though its only field is book_id.
     */
    @FormUrlEncoded
    @POST("api/user/addExp")
    Observable<AddExpResp> addExp(@Field("book_id") int bookId);

    @GET("api/book/recommend")
    Observable<ChannelListByTypeResp> getRecommendList();

    // ---- older screens (old reader, sources, tags, community, categories by gender, book lists) ----

    @GET("api/old/mixAToc")
    Observable<BookMixAToc> getBookMixAToc(@Query("book") String bookId,
                                           @Query("view") String view);

    /**
     * Retrofit percent-encodes the url value, so the link's own & and = do not split it into extra
     * parameters.
     */
    @GET("api/old/chapterRead")
    Observable<ChapterRead> getChapterRead(@Query("url") String url);

    /**
     * The declared return is a generic List; Retrofit passes the full parameterized type, so Gson
     * builds BookSource elements from a JSON array.
     */
    @GET("api/old/bookSource")
    Observable<List<BookSource>> getBookSource(@Query("view") String view,
                                               @Query("book") String book);

    /**
     * start is a String; an empty gender is sent as gender= with no value, while null omits it.
     */
    @GET("api/old/booksByTag")
    Observable<BooksByTag> getBooksByTag(@Query("tags") String tags,
                                         @Query("gender") String gender,
                                         @Query("start") String start,
                                         @Query("limit") int limit);

    /**
     * Sends its text as query, not keyword as search does, and answers with SearchDetail rather
     * than SearchResp.
     */
    @GET("api/old/fuzzySearch")
    Observable<SearchDetail> searchBooks(@Query("query") String query);

    @GET("api/old/searchByAuthor")
    Observable<BooksByTag> searchBooksByAuthor(@Query("author") String author);

    @GET("api/old/reviewsByBook")
    Observable<HotReview> getBookDetailReviewList(@Query("book") String book,
                                                  @Query("sort") String sort,
                                                  @Query("start") int start,
                                                  @Query("limit") int limit);

    @GET("api/old/postsByBook")
    Observable<DiscussionList> getBookDetailDisscussionList(@Query("book") String book,
                                                            @Query("sort") String sort,
                                                            @Query("start") int start,
                                                            @Query("limit") int limit);

    /**
     * block, sort and type are free strings passed through unchanged apart from URL encoding.
     */
    @GET("api/old/postsByBlock")
    Observable<DiscussionList> getBookDisscussionList(@Query("block") String block,
                                                      @Query("sort") String sort,
                                                      @Query("type") String type,
                                                      @Query("start") int start,
                                                      @Query("limit") int limit);

    @GET("api/old/helps")
    Observable<BookHelpList> getBookHelpList(@Query("book") String book,
                                             @Query("sort") String sort,
                                             @Query("start") int start,
                                             @Query("limit") int limit);

    @GET("api/old/help")
    Observable<BookHelp> getBookHelpDetail(@Query("id") String helpId);

    /**
     * Takes the same five parameters as getBookDisscussionList, with book in place of block.
     */
    @GET("api/old/reviews")
    Observable<BookReviewList> getBookReviewList(@Query("book") String book,
                                                 @Query("sort") String sort,
                                                 @Query("type") String type,
                                                 @Query("start") int start,
                                                 @Query("limit") int limit);

    @GET("api/old/review")
    Observable<BookReview> getBookReviewDetail(@Query("id") String reviewId);

    /**
     * start and limit are ints and always sent, so start=0 appears even on the first request.
     */
    @GET("api/old/comments")
    Observable<CommentList> getComments(@Query("post") String postId,
                                        @Query("start") int start,
                                        @Query("limit") int limit);

    /**
     * Takes the same post parameter as getComments, but no paging.
     */
    @GET("api/old/bestComments")
    Observable<CommentList> getBestComments(@Query("post") String postId);

    @GET("api/old/recommend")
    Observable<Recommend> getRecommend();

    @GET("api/old/categoryStats")
    Observable<CategoryList> getCategoryList();

    @GET("api/old/categoriesLv2")
    Observable<CategoryListLv2> getCategoryListLv2();

    /**
     * Null strings among gender, type, major and minor are dropped from the URL; start and limit
     * are always present.
     */
    @GET("api/old/booksByCats")
    Observable<BooksByCats> getBooksByCats(@Query("gender") String gender,
                                           @Query("type") String type,
                                           @Query("major") String major,
                                           @Query("minor") String minor,
                                           @Query("start") int start,
                                           @Query("limit") int limit);

    @GET("api/old/bookListTags")
    Observable<BookListTags> getBookListTags();

    /**
     * The order is duration, sort, start, limit, tag, gender, and BookApi.getBookLists passes its
     * arguments in the same order; swapping two String arguments there would send the wrong values
     * with no error.
     */
    @GET("api/old/bookLists")
    Observable<BookLists> getBookLists(@Query("duration") String duration,
                                       @Query("sort") String sort,
                                       @Query("start") int start,
                                       @Query("limit") int limit,
                                       @Query("tag") String tag,
                                       @Query("gender") String gender);

    /**
     * Uses id as its wire name, as getBookHelpDetail and getBookReviewDetail do.
     */
    @GET("api/old/bookList")
    Observable<BookListDetail> getBookListDetail(@Query("id") String bookListId);
}
