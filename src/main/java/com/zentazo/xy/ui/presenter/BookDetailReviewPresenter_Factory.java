/*
 * Creates BookDetailReviewPresenter objects on demand. get() builds the presenter from the BookApi
 * its provider returns, then hands it to the members injector to finish injection. No instance is
 * kept, so each call yields a separate presenter.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookDetailReviewPresenter
 */
public final class BookDetailReviewPresenter_Factory
    implements Factory<BookDetailReviewPresenter> {
  private final MembersInjector<BookDetailReviewPresenter> bookDetailReviewPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDetailReviewPresenter_Factory(
      MembersInjector<BookDetailReviewPresenter> bookDetailReviewPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // Without assertions enabled, a null here is not rejected at construction time.
    assert bookDetailReviewPresenterMembersInjector != null;
    this.bookDetailReviewPresenterMembersInjector = bookDetailReviewPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDetailReviewPresenter get() {
    // A BookApi is requested on each call; whether calls share one instance depends on how that
    // provider is scoped.
    BookDetailReviewPresenter instance =
        new BookDetailReviewPresenter(bookApiProvider.get());
    // Injection of fields and methods happens only after construction, so the constructor sees
    // them unset.
    bookDetailReviewPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookDetailReviewPresenter> create(
      MembersInjector<BookDetailReviewPresenter> bookDetailReviewPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDetailReviewPresenter_Factory(
        bookDetailReviewPresenterMembersInjector, bookApiProvider);
  }
}
