/*
 * Produces BookReviewDetailPresenter instances for Dagger. Each get() fetches a BookApi from its
 * provider, constructs a presenter with it, and runs the members injector on the result, so
 * constructor injection always comes before member injection. No presenter is reused between
 * calls.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookReviewDetailPresenter
 */
public final class BookReviewDetailPresenter_Factory implements Factory<BookReviewDetailPresenter> {
  private final MembersInjector<BookReviewDetailPresenter> bookReviewDetailPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookReviewDetailPresenter_Factory(
      MembersInjector<BookReviewDetailPresenter>
          bookReviewDetailPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // These checks run only when assertions are enabled and are otherwise skipped.
    assert bookReviewDetailPresenterMembersInjector != null;
    this.bookReviewDetailPresenterMembersInjector =
        bookReviewDetailPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReviewDetailPresenter get() {
    // The provider is consulted on every call; whether the BookApi is shared depends on its scope.
    BookReviewDetailPresenter instance =
        new BookReviewDetailPresenter(bookApiProvider.get());
    // This step needs the constructed instance, which is why it follows construction.
    bookReviewDetailPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookReviewDetailPresenter> create(
      MembersInjector<BookReviewDetailPresenter>
          bookReviewDetailPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookReviewDetailPresenter_Factory(
        bookReviewDetailPresenterMembersInjector, bookApiProvider);
  }
}
