/*
 * Builds GirlBookDiscussionPresenter objects for Dagger: each get() call takes a BookApi from its
 * provider, passes it to the constructor, then runs the members injector on the new object before
 * returning it. Every call returns a fresh presenter, since nothing here caches the result.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GirlBookDiscussionPresenter_Factory implements Factory<GirlBookDiscussionPresenter> {
  private final MembersInjector<GirlBookDiscussionPresenter>
      girlBookDiscussionPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public GirlBookDiscussionPresenter_Factory(
      MembersInjector<GirlBookDiscussionPresenter> girlBookDiscussionPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // These checks are Java assert statements, so they run only when assertions are enabled.
    assert girlBookDiscussionPresenterMembersInjector != null;
    this.girlBookDiscussionPresenterMembersInjector =
        girlBookDiscussionPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public GirlBookDiscussionPresenter get() {
    GirlBookDiscussionPresenter instance = new GirlBookDiscussionPresenter(bookApiProvider.get());
    // Field and method injection runs after construction, so the constructor cannot rely on
    // injected members.
    girlBookDiscussionPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GirlBookDiscussionPresenter> create(
      MembersInjector<GirlBookDiscussionPresenter> girlBookDiscussionPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new GirlBookDiscussionPresenter_Factory(
        girlBookDiscussionPresenterMembersInjector, bookApiProvider);
  }
}
