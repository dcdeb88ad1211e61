/*
 * Builds a fresh BookDetailDiscussionPresenter on every get() call for Dagger. It first constructs
 * the presenter with a BookApi taken from its provider, then passes the new object to the members
 * injector so field and method injection points are filled. The factory caches nothing and holds
 * only the two collaborators it was given.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookDetailDiscussionPresenter
 */
public final class BookDetailDiscussionPresenter_Factory
    implements Factory<BookDetailDiscussionPresenter> {
  /**
   * Completes injection of any non-constructor injection points once the presenter exists.
   */
  private final MembersInjector<BookDetailDiscussionPresenter>
      bookDetailDiscussionPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDetailDiscussionPresenter_Factory(
      MembersInjector<BookDetailDiscussionPresenter> bookDetailDiscussionPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // These checks run only when Java assertions are enabled at runtime; otherwise nulls are
    // stored unchecked.
    assert bookDetailDiscussionPresenterMembersInjector != null;
    this.bookDetailDiscussionPresenterMembersInjector =
        bookDetailDiscussionPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDetailDiscussionPresenter get() {
    BookDetailDiscussionPresenter instance =
        new BookDetailDiscussionPresenter(bookApiProvider.get());
    // Members are injected after the constructor returns, so the constructor cannot rely on
    // injected fields.
    bookDetailDiscussionPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookDetailDiscussionPresenter> create(
      MembersInjector<BookDetailDiscussionPresenter> bookDetailDiscussionPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDetailDiscussionPresenter_Factory(
        bookDetailDiscussionPresenterMembersInjector, bookApiProvider);
  }
}
