/*
 * Connects the presenters of the book screens to the activities and fragments that use them. Its
 * two base inputs, a BookApi and an Android Context, come from an AppComponent supplied through
 * the nested Builder. Construction runs initialize and then initialize1, which together build a
 * graph of providers: two adapters that call the AppComponent, presenter providers fed by those
 * adapters, and one members injector per screen fed by a presenter provider. Each inject method
 * later hands its argument to the matching injector and returns the same object. Several screens
 * share one presenter provider, and the three fragments are filled only through injectors for
 * their BaseRVFragment base class.
 */
package com.zentazo.xy.component;

import android.content.Context;

import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.base.BaseRVFragment;
import com.zentazo.xy.base.BaseRVFragment_MembersInjector;
import com.zentazo.xy.bean.DiscussionList;
import com.zentazo.xy.bean.HotReview;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.ui.activity.BookDetailActivity;
import com.zentazo.xy.ui.activity.BookDetailActivity_MembersInjector;
import com.zentazo.xy.ui.activity.BookList2Activity;
import com.zentazo.xy.ui.activity.BookList2Activity_MembersInjector;
import com.zentazo.xy.ui.activity.BookListActivity;
import com.zentazo.xy.ui.activity.BookListActivity_MembersInjector;
import com.zentazo.xy.ui.activity.BookShelfActivity;
import com.zentazo.xy.ui.activity.BookShelfActivity_MembersInjector;
import com.zentazo.xy.ui.activity.BookShopActivity;
import com.zentazo.xy.ui.activity.BookShopActivity_MembersInjector;
import com.zentazo.xy.ui.activity.BookSourceActivity;
import com.zentazo.xy.ui.activity.BookSourceActivity_MembersInjector;
import com.zentazo.xy.ui.activity.BooksByTagActivity;
import com.zentazo.xy.ui.activity.BooksByTagActivity_MembersInjector;
import com.zentazo.xy.ui.activity.CategoryActivity;
import com.zentazo.xy.ui.activity.CategoryActivity_MembersInjector;
import com.zentazo.xy.ui.activity.ChannelActivity;
import com.zentazo.xy.ui.activity.ChannelActivity_MembersInjector;
import com.zentazo.xy.ui.activity.CheckInActivity;
import com.zentazo.xy.ui.activity.CheckInActivity_MembersInjector;
import com.zentazo.xy.ui.activity.ConsumeActivity;
import com.zentazo.xy.ui.activity.ConsumeActivity_MembersInjector;
import com.zentazo.xy.ui.activity.FindpassActivity;
import com.zentazo.xy.ui.activity.FindpassActivity_MembersInjector;
import com.zentazo.xy.ui.activity.HelpAndFeedbackActivity;
import com.zentazo.xy.ui.activity.HelpAndFeedbackActivity_MembersInjector;
import com.zentazo.xy.ui.activity.LoginActivity;
import com.zentazo.xy.ui.activity.LoginActivity_MembersInjector;
import com.zentazo.xy.ui.activity.PayActivity;
import com.zentazo.xy.ui.activity.PayActivity_MembersInjector;
import com.zentazo.xy.ui.activity.ReadActivity;
import com.zentazo.xy.ui.activity.ReadActivity_MembersInjector;
import com.zentazo.xy.ui.activity.ReadOldActivity;
import com.zentazo.xy.ui.activity.ReadOldActivity_MembersInjector;
import com.zentazo.xy.ui.activity.RegActivity;
import com.zentazo.xy.ui.activity.RegActivity_MembersInjector;
import com.zentazo.xy.ui.activity.ScoreLogActivity;
import com.zentazo.xy.ui.activity.ScoreLogActivity_MembersInjector;
import com.zentazo.xy.ui.activity.SearchActivity;
import com.zentazo.xy.ui.activity.SearchActivity_MembersInjector;
import com.zentazo.xy.ui.activity.SearchBookActivity;
import com.zentazo.xy.ui.activity.SearchBookActivity_MembersInjector;
import com.zentazo.xy.ui.activity.SearchByAuthorActivity;
import com.zentazo.xy.ui.activity.SearchByAuthorActivity_MembersInjector;
import com.zentazo.xy.ui.activity.TopActivity;
import com.zentazo.xy.ui.activity.TopActivity_MembersInjector;
import com.zentazo.xy.ui.activity.UserActivity;
import com.zentazo.xy.ui.activity.UserActivity_MembersInjector;
import com.zentazo.xy.ui.activity.VipInfoActivity;
import com.zentazo.xy.ui.activity.VipInfoActivity_MembersInjector;
import com.zentazo.xy.ui.fragment.BookDetailDiscussionFragment;
import com.zentazo.xy.ui.fragment.BookDetailReviewFragment;
import com.zentazo.xy.ui.fragment.ChannelFragment;
import com.zentazo.xy.ui.presenter.BookDetailDiscussionPresenter;
import com.zentazo.xy.ui.presenter.BookDetailDiscussionPresenter_Factory;
import com.zentazo.xy.ui.presenter.BookDetailPresenter;
import com.zentazo.xy.ui.presenter.BookDetailPresenter_Factory;
import com.zentazo.xy.ui.presenter.BookDetailReviewPresenter;
import com.zentazo.xy.ui.presenter.BookDetailReviewPresenter_Factory;
import com.zentazo.xy.ui.presenter.BookListPresenter;
import com.zentazo.xy.ui.presenter.BookListPresenter_Factory;
import com.zentazo.xy.ui.presenter.BookReadOldPresenter;
import com.zentazo.xy.ui.presenter.BookReadOldPresenter_Factory;
import com.zentazo.xy.ui.presenter.BookReadPresenter;
import com.zentazo.xy.ui.presenter.BookReadPresenter_Factory;
import com.zentazo.xy.ui.presenter.BookShelfActivityPresenter;
import com.zentazo.xy.ui.presenter.BookShelfActivityPresenter_Factory;
import com.zentazo.xy.ui.presenter.BookShopPresenter;
import com.zentazo.xy.ui.presenter.BookShopPresenter_Factory;
import com.zentazo.xy.ui.presenter.BookSourcePresenter;
import com.zentazo.xy.ui.presenter.BookSourcePresenter_Factory;
import com.zentazo.xy.ui.presenter.BooksByTagPresenter;
import com.zentazo.xy.ui.presenter.BooksByTagPresenter_Factory;
import com.zentazo.xy.ui.presenter.CategoryPresenter;
import com.zentazo.xy.ui.presenter.CategoryPresenter_Factory;
import com.zentazo.xy.ui.presenter.ChannelPresenter;
import com.zentazo.xy.ui.presenter.ChannelPresenter_Factory;
import com.zentazo.xy.ui.presenter.CheckInPresenter;
import com.zentazo.xy.ui.presenter.CheckInPresenter_Factory;
import com.zentazo.xy.ui.presenter.ConfigPresenter;
import com.zentazo.xy.ui.presenter.ConfigPresenter_Factory;
import com.zentazo.xy.ui.presenter.FeedbackPresenter;
import com.zentazo.xy.ui.presenter.FeedbackPresenter_Factory;
import com.zentazo.xy.ui.presenter.OrderListPresenter;
import com.zentazo.xy.ui.presenter.OrderListPresenter_Factory;
import com.zentazo.xy.ui.presenter.PayPresenter;
import com.zentazo.xy.ui.presenter.PayPresenter_Factory;
import com.zentazo.xy.ui.presenter.ScoreLogPresenter;
import com.zentazo.xy.ui.presenter.ScoreLogPresenter_Factory;
import com.zentazo.xy.ui.presenter.SearchBookPresenter;
import com.zentazo.xy.ui.presenter.SearchBookPresenter_Factory;
import com.zentazo.xy.ui.presenter.SearchByAuthorPresenter;
import com.zentazo.xy.ui.presenter.SearchByAuthorPresenter_Factory;
import com.zentazo.xy.ui.presenter.SearchPresenter;
import com.zentazo.xy.ui.presenter.SearchPresenter_Factory;
import com.zentazo.xy.ui.presenter.TopPresenter;
import com.zentazo.xy.ui.presenter.TopPresenter_Factory;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zentazo.xy.ui.presenter.UserPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Instances can only be obtained through builder().build(), because the constructor is private and
 * needs a Builder that already holds a non-null AppComponent. Every field is assigned once during
 * construction and is only read afterwards by the inject methods.
 */
public final class DaggerBookComponent implements BookComponent {
  /**
   * Adapter over AppComponent.getReaderApi(). Every presenter provider receives it, so it is the
   * first field that initialize assigns.
   */
  private Provider<BookApi> getReaderApiProvider;

  private Provider<BookDetailPresenter> bookDetailPresenterProvider;

  private MembersInjector<BookDetailActivity> bookDetailActivityMembersInjector;

  /**
   * Adapter over AppComponent.getContext(). It is passed only to presenter factories that also
   * take a Context, and always ahead of the reader API provider.
   */
  private Provider<Context> getContextProvider;

  private Provider<BookReadPresenter> bookReadPresenterProvider;

  private MembersInjector<ReadActivity> readActivityMembersInjector;

  private Provider<BookReadOldPresenter> bookReadOldPresenterProvider;

  private MembersInjector<ReadOldActivity> readOldActivityMembersInjector;

  private Provider<BookSourcePresenter> bookSourcePresenterProvider;

  private MembersInjector<BookSourceActivity> bookSourceActivityMembersInjector;

  private Provider<BooksByTagPresenter> booksByTagPresenterProvider;

  private MembersInjector<BooksByTagActivity> booksByTagActivityMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<SearchBookPresenter> searchBookPresenterProvider;

  private MembersInjector<SearchBookActivity> searchBookActivityMembersInjector;

  private Provider<SearchByAuthorPresenter> searchByAuthorPresenterProvider;

  private MembersInjector<SearchByAuthorActivity> searchByAuthorActivityMembersInjector;

  private Provider<BookDetailReviewPresenter> bookDetailReviewPresenterProvider;

  /**
   * Injector for the BaseRVFragment base class parameterized with the review presenter and review
   * items; the review fragment's own injector delegates to it.
   */
  private MembersInjector<BaseRVFragment<BookDetailReviewPresenter, HotReview.Reviews>>
      baseRVFragmentMembersInjector;

  private MembersInjector<BookDetailReviewFragment> bookDetailReviewFragmentMembersInjector;

  private Provider<BookDetailDiscussionPresenter> bookDetailDiscussionPresenterProvider;

  /**
   * Same role as the field above, for the discussion-post parameterization of BaseRVFragment.
   */
  private MembersInjector<BaseRVFragment<BookDetailDiscussionPresenter, DiscussionList.PostsBean>>
      baseRVFragmentMembersInjector1;

  private MembersInjector<BookDetailDiscussionFragment> bookDetailDiscussionFragmentMembersInjector;

  private Provider<BookShelfActivityPresenter> bookShelfActivityPresenterProvider;

  private MembersInjector<BookShelfActivity> bookShelfActivityMembersInjector;

  /**
   * Feeds two consumers: ChannelActivity's injector and the ChannelFragment base-class injector.
   */
  private Provider<ChannelPresenter> channelPresenterProvider;

  private MembersInjector<BaseRVFragment<ChannelPresenter, ChannelResp.ChannelBook>>
      baseRVFragmentMembersInjector2;

  private MembersInjector<ChannelFragment> channelFragmentMembersInjector;

  /**
   * Shared by the login, registration, user and find-password activities, whose injectors all draw
   * from this one provider.
   */
  private Provider<UserPresenter> userPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<RegActivity> regActivityMembersInjector;

  private MembersInjector<UserActivity> userActivityMembersInjector;

  private MembersInjector<ChannelActivity> channelActivityMembersInjector;

  private Provider<BookShopPresenter> bookShopPresenterProvider;

  private MembersInjector<BookShopActivity> bookShopActivityMembersInjector;

  private Provider<CategoryPresenter> categoryPresenterProvider;

  private MembersInjector<CategoryActivity> categoryActivityMembersInjector;

  /**
   * Shared by BookListActivity and BookList2Activity.
   */
  private Provider<BookListPresenter> bookListPresenterProvider;

  private MembersInjector<BookListActivity> bookListActivityMembersInjector;

  private MembersInjector<BookList2Activity> bookList2ActivityMembersInjector;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<HelpAndFeedbackActivity> helpAndFeedbackActivityMembersInjector;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private MembersInjector<ConsumeActivity> consumeActivityMembersInjector;

  private Provider<ConfigPresenter> configPresenterProvider;

  private MembersInjector<VipInfoActivity> vipInfoActivityMembersInjector;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private Provider<CheckInPresenter> checkInPresenterProvider;

  private MembersInjector<CheckInActivity> checkInActivityMembersInjector;

  private MembersInjector<FindpassActivity> findpassActivityMembersInjector;

  private Provider<ScoreLogPresenter> scoreLogPresenterProvider;

  private MembersInjector<ScoreLogActivity> scoreLogActivityMembersInjector;

  private Provider<TopPresenter> topPresenterProvider;

  private MembersInjector<TopActivity> topActivityMembersInjector;

  /**
   * Private, so the only path in is Builder.build(), which has already rejected a missing
   * AppComponent.
   */
  private DaggerBookComponent(Builder builder) {
    // Checked only when JVM assertions are enabled; build() passes itself, so the argument is
    // non-null on the shown path.
    assert builder != null;
    // initialize must run before initialize1. The second method passes getContextProvider,
    // getReaderApiProvider and userPresenterProvider, which only initialize assigns; reversing the
    // calls would hand null providers to the factories.
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Callers set appComponent on the returned Builder and then call build(); skipping the setter
   * makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the first half of the provider graph in dependency order, so each field is assigned
   * before any later statement passes it on. For example, getReaderApiProvider comes before
   * bookDetailPresenterProvider, which comes before bookDetailActivityMembersInjector.
   */
  private void initialize(final Builder builder) {
    this.getReaderApiProvider =
        new Factory<BookApi>() {
          // Copies the AppComponent reference when the adapter is created, so later calls to the
          // Builder's setter do not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookApi get() {
            // Nothing is cached here: every get() asks the AppComponent again, so whether the same
            // BookApi comes back each time depends on AppComponent.
            BookApi provided = appComponent.getReaderApi();
            // A null from the AppComponent fails fast here with NullPointerException instead of
            // being passed into a presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // With the no-op injector, none of the presenter's own fields are injected; its inputs arrive
    // only through the provider arguments. No caching provider wraps this in the class, so any
    // reuse of presenter instances is up to the factory.
    this.bookDetailPresenterProvider =
        BookDetailPresenter_Factory.create(
            MembersInjectors.<BookDetailPresenter>noOp(), getReaderApiProvider);

    // Pairs the activity with its presenter provider; the no-op argument stands for the activity's
    // supertypes, whose fields are left untouched.
    this.bookDetailActivityMembersInjector =
        BookDetailActivity_MembersInjector.create(
            MembersInjectors.<BookDetailActivity>noOp(), bookDetailPresenterProvider);

    // Same adapter pattern as the reader API, over AppComponent.getContext(). It must be assigned
    // before bookReadPresenterProvider, the first factory that takes it.
    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            Context provided = appComponent.getContext();
            // Rejects a null Context the same way the reader API adapter rejects a null BookApi.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Factory arguments are positional: the Context provider comes first, then the reader API
    // provider. Every two-input presenter here uses that order.
    this.bookReadPresenterProvider =
        BookReadPresenter_Factory.create(
            MembersInjectors.<BookReadPresenter>noOp(), getContextProvider, getReaderApiProvider);

    this.readActivityMembersInjector =
        ReadActivity_MembersInjector.create(
            MembersInjectors.<ReadActivity>noOp(), bookReadPresenterProvider);

    // Built from the same two providers as the reader presenter, but kept as a separate provider
    // for ReadOldActivity.
    this.bookReadOldPresenterProvider =
        BookReadOldPresenter_Factory.create(
            MembersInjectors.<BookReadOldPresenter>noOp(), getContextProvider,
            getReaderApiProvider);

    this.readOldActivityMembersInjector =
        ReadOldActivity_MembersInjector.create(
            MembersInjectors.<ReadOldActivity>noOp(), bookReadOldPresenterProvider);

    this.bookSourcePresenterProvider =
        BookSourcePresenter_Factory.create(
            MembersInjectors.<BookSourcePresenter>noOp(), getReaderApiProvider);

    this.bookSourceActivityMembersInjector =
        BookSourceActivity_MembersInjector.create(
            MembersInjectors.<BookSourceActivity>noOp(), bookSourcePresenterProvider);

    this.booksByTagPresenterProvider =
        BooksByTagPresenter_Factory.create(
            MembersInjectors.<BooksByTagPresenter>noOp(), getReaderApiProvider);

    this.booksByTagActivityMembersInjector =
        BooksByTagActivity_MembersInjector.create(
            MembersInjectors.<BooksByTagActivity>noOp(), booksByTagPresenterProvider);

    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.<SearchPresenter>noOp(), getReaderApiProvider);

    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(
            MembersInjectors.<SearchActivity>noOp(), searchPresenterProvider);

    this.searchBookPresenterProvider =
        SearchBookPresenter_Factory.create(
            MembersInjectors.<SearchBookPresenter>noOp(), getReaderApiProvider);

    this.searchBookActivityMembersInjector =
        SearchBookActivity_MembersInjector.create(
            MembersInjectors.<SearchBookActivity>noOp(), searchBookPresenterProvider);

    this.searchByAuthorPresenterProvider =
        SearchByAuthorPresenter_Factory.create(
            MembersInjectors.<SearchByAuthorPresenter>noOp(), getReaderApiProvider);

    this.searchByAuthorActivityMembersInjector =
        SearchByAuthorActivity_MembersInjector.create(
            MembersInjectors.<SearchByAuthorActivity>noOp(), searchByAuthorPresenterProvider);

    this.bookDetailReviewPresenterProvider =
        BookDetailReviewPresenter_Factory.create(
            MembersInjectors.<BookDetailReviewPresenter>noOp(), getReaderApiProvider);

    // The raw cast lets the no-op injector typed for BaseRVFragment<BookDetailReviewPresenter,
    // HotReview.Reviews> be accepted as the supertype argument. The second argument supplies the
    // presenter for the base-class field.
    this.baseRVFragmentMembersInjector =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector)
                MembersInjectors
                    .<
                        BaseRVFragment<
                            BookDetailReviewPresenter, HotReview.Reviews>>
                                noOp(),
            bookDetailReviewPresenterProvider);

    // delegatingTo reuses the base-class injector for the concrete fragment. Injecting a
    // BookDetailReviewFragment therefore fills only what BaseRVFragment declares, and a field
    // declared in the subclass itself is not set by this path.
    this.bookDetailReviewFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseRVFragmentMembersInjector);

    this.bookDetailDiscussionPresenterProvider =
        BookDetailDiscussionPresenter_Factory.create(
            MembersInjectors.<BookDetailDiscussionPresenter>noOp(), getReaderApiProvider);

    // Second BaseRVFragment parameterization, for discussion posts; the 1 suffix only tells it
    // apart from the review and channel variants.
    this.baseRVFragmentMembersInjector1 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector)
                MembersInjectors
                    .<
                        BaseRVFragment<
                            BookDetailDiscussionPresenter, DiscussionList.PostsBean>>
                                noOp(),
            bookDetailDiscussionPresenterProvider);

    // Same delegation as the review fragment, so only the base-class members of
    // BookDetailDiscussionFragment are filled.
    this.bookDetailDiscussionFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseRVFragmentMembersInjector1);

    this.bookShelfActivityPresenterProvider =
        BookShelfActivityPresenter_Factory.create(
            MembersInjectors.<BookShelfActivityPresenter>noOp(), getContextProvider,
            getReaderApiProvider);

    this.bookShelfActivityMembersInjector =
        BookShelfActivity_MembersInjector.create(
            MembersInjectors.<BookShelfActivity>noOp(), bookShelfActivityPresenterProvider);

    this.channelPresenterProvider =
        ChannelPresenter_Factory.create(
            MembersInjectors.<ChannelPresenter>noOp(), getReaderApiProvider);

    // Third parameterization. It reuses channelPresenterProvider, which ChannelActivity's injector
    // below also draws from.
    this.baseRVFragmentMembersInjector2 =
        BaseRVFragment_MembersInjector.create(
            (MembersInjector)
                MembersInjectors
                    .<
                        BaseRVFragment<ChannelPresenter, ChannelResp.ChannelBook>>
                            noOp(),
            channelPresenterProvider);

    this.channelFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseRVFragmentMembersInjector2);

    // One provider serves four screens: login, registration and user here, plus find-password in
    // initialize1.
    this.userPresenterProvider =
        UserPresenter_Factory.create(MembersInjectors.<UserPresenter>noOp(), getReaderApiProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            MembersInjectors.<LoginActivity>noOp(), userPresenterProvider);

    this.regActivityMembersInjector =
        RegActivity_MembersInjector.create(
            MembersInjectors.<RegActivity>noOp(), userPresenterProvider);

    this.userActivityMembersInjector =
        UserActivity_MembersInjector.create(
            MembersInjectors.<UserActivity>noOp(), userPresenterProvider);

    // Shares channelPresenterProvider with the ChannelFragment base injector above instead of
    // creating a second channel provider.
    this.channelActivityMembersInjector =
        ChannelActivity_MembersInjector.create(
            MembersInjectors.<ChannelActivity>noOp(), channelPresenterProvider);

    this.bookShopPresenterProvider =
        BookShopPresenter_Factory.create(
            MembersInjectors.<BookShopPresenter>noOp(), getReaderApiProvider);

    this.bookShopActivityMembersInjector =
        BookShopActivity_MembersInjector.create(
            MembersInjectors.<BookShopActivity>noOp(), bookShopPresenterProvider);

    this.categoryPresenterProvider =
        CategoryPresenter_Factory.create(
            MembersInjectors.<CategoryPresenter>noOp(), getContextProvider, getReaderApiProvider);

    this.categoryActivityMembersInjector =
        CategoryActivity_MembersInjector.create(
            MembersInjectors.<CategoryActivity>noOp(), categoryPresenterProvider);

    this.bookListPresenterProvider =
        BookListPresenter_Factory.create(
            MembersInjectors.<BookListPresenter>noOp(), getContextProvider,
            getReaderApiProvider);

    this.bookListActivityMembersInjector =
        BookListActivity_MembersInjector.create(
            MembersInjectors.<BookListActivity>noOp(), bookListPresenterProvider);

    // BookList2Activity takes the same BookListPresenter provider as BookListActivity.
    this.bookList2ActivityMembersInjector =
        BookList2Activity_MembersInjector.create(
            MembersInjectors.<BookList2Activity>noOp(), bookListPresenterProvider);

    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.<FeedbackPresenter>noOp(), getReaderApiProvider);

    this.helpAndFeedbackActivityMembersInjector =
        HelpAndFeedbackActivity_MembersInjector.create(
            MembersInjectors.<HelpAndFeedbackActivity>noOp(), feedbackPresenterProvider);

    // Feeds ConsumeActivity below; the presenter and activity names differ.
    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(), getContextProvider,
            getReaderApiProvider);

    this.consumeActivityMembersInjector =
        ConsumeActivity_MembersInjector.create(
            MembersInjectors.<ConsumeActivity>noOp(), orderListPresenterProvider);
  }

  /**
   * Second half of the wiring. It creates no base adapters of its own and reads
   * getContextProvider, getReaderApiProvider and userPresenterProvider from initialize, which is
   * why the constructor calls the two methods in a fixed order.
   */
  private void initialize1(final Builder builder) {

    // ConfigPresenter serves VipInfoActivity.
    this.configPresenterProvider =
        ConfigPresenter_Factory.create(
            MembersInjectors.<ConfigPresenter>noOp(), getContextProvider, getReaderApiProvider);

    this.vipInfoActivityMembersInjector =
        VipInfoActivity_MembersInjector.create(
            MembersInjectors.<VipInfoActivity>noOp(), configPresenterProvider);

    this.payPresenterProvider =
        PayPresenter_Factory.create(
            MembersInjectors.<PayPresenter>noOp(), getContextProvider, getReaderApiProvider);

    this.payActivityMembersInjector =
        PayActivity_MembersInjector.create(
            MembersInjectors.<PayActivity>noOp(), payPresenterProvider);

    this.checkInPresenterProvider =
        CheckInPresenter_Factory.create(
            MembersInjectors.<CheckInPresenter>noOp(), getContextProvider, getReaderApiProvider);

    this.checkInActivityMembersInjector =
        CheckInActivity_MembersInjector.create(
            MembersInjectors.<CheckInActivity>noOp(), checkInPresenterProvider);

    // Find-password reuses userPresenterProvider from initialize rather than building a presenter
    // provider of its own.
    this.findpassActivityMembersInjector =
        FindpassActivity_MembersInjector.create(
            MembersInjectors.<FindpassActivity>noOp(), userPresenterProvider);

    this.scoreLogPresenterProvider =
        ScoreLogPresenter_Factory.create(
            MembersInjectors.<ScoreLogPresenter>noOp(), getContextProvider,
            getReaderApiProvider);

    this.scoreLogActivityMembersInjector =
        ScoreLogActivity_MembersInjector.create(
            MembersInjectors.<ScoreLogActivity>noOp(), scoreLogPresenterProvider);

    this.topPresenterProvider =
        TopPresenter_Factory.create(MembersInjectors.<TopPresenter>noOp(), getReaderApiProvider);

    this.topActivityMembersInjector =
        TopActivity_MembersInjector.create(
            MembersInjectors.<TopActivity>noOp(), topPresenterProvider);
  }

  /**
   * Fills the activity's injected fields through the injector built in initialize and returns the
   * same instance, so the call can be chained.
   */
  @Override
  public BookDetailActivity inject(BookDetailActivity activity) {
    bookDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ReadActivity inject(ReadActivity activity) {
    readActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ReadOldActivity inject(ReadOldActivity activity) {
    readOldActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BookSourceActivity inject(BookSourceActivity activity) {
    bookSourceActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BooksByTagActivity inject(BooksByTagActivity activity) {
    booksByTagActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SearchActivity inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SearchBookActivity inject(SearchBookActivity activity) {
    searchBookActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SearchByAuthorActivity inject(SearchByAuthorActivity activity) {
    searchByAuthorActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Goes through the delegating injector, so only BaseRVFragment's members are filled, using the
   * review presenter provider.
   */
  @Override
  public BookDetailReviewFragment inject(BookDetailReviewFragment fragment) {
    bookDetailReviewFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public BookDetailDiscussionFragment inject(BookDetailDiscussionFragment fragment) {
    bookDetailDiscussionFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public BookShelfActivity inject(BookShelfActivity activity) {
    bookShelfActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ChannelFragment inject(ChannelFragment fragment) {
    // Uses the third base-class injector, which draws on the same channel presenter provider as
    // ChannelActivity.
    channelFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Shares the user presenter provider with RegActivity, UserActivity and FindpassActivity.
   */
  @Override
  public LoginActivity inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public RegActivity inject(RegActivity activity) {
    regActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public UserActivity inject(UserActivity activity) {
    userActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ChannelActivity inject(ChannelActivity activity) {
    channelActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BookShopActivity inject(BookShopActivity activity) {
    bookShopActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public CategoryActivity inject(CategoryActivity activity) {
    categoryActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BookListActivity inject(BookListActivity activity) {
    bookListActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Same presenter provider as the BookListActivity method above.
   */
  @Override
  public BookList2Activity inject(BookList2Activity activity) {
    bookList2ActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public HelpAndFeedbackActivity inject(HelpAndFeedbackActivity activity) {
    helpAndFeedbackActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Draws on the order-list presenter provider.
   */
  @Override
  public ConsumeActivity inject(ConsumeActivity activity) {
    consumeActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Draws on the config presenter provider built in initialize1.
   */
  @Override
  public VipInfoActivity inject(VipInfoActivity activity) {
    vipInfoActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public PayActivity inject(PayActivity activity) {
    payActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public CheckInActivity inject(CheckInActivity activity) {
    checkInActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Draws on the user presenter provider, like the login and registration screens.
   */
  @Override
  public FindpassActivity inject(FindpassActivity activity) {
    findpassActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ScoreLogActivity inject(ScoreLogActivity activity) {
    scoreLogActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Last of the screen methods; like the others, it returns its argument unchanged after
   * injection.
   */
  @Override
  public TopActivity inject(TopActivity activity) {
    topActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Holds the one required dependency; the private constructor means instances come only from
   * DaggerBookComponent.builder().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public BookComponent build() {
      // A missing AppComponent is reported here, at build time, as IllegalStateException, instead
      // of surfacing later when an adapter tries to call it.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // Each build() call creates a new component with its own provider graph, even when the same
      // Builder is used again.
      return new DaggerBookComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException. Calling the setter again replaces the
      // earlier value, and the last value set before build() is the one used.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
