/*
 * Constructs a fresh BookReviewPresenter on each get() call, using the BookApi from its provider,
 * and then completes field and method injection through the members injector. create forwards its
 * two arguments directly to the constructor.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookReviewPresenter
 */
public final class BookReviewPresenter_Factory implements Factory<BookReviewPresenter> {
  private final MembersInjector<BookReviewPresenter> bookReviewPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookReviewPresenter_Factory(
      MembersInjector<BookReviewPresenter> bookReviewPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // The null guards only apply when assertions are enabled.
    assert bookReviewPresenterMembersInjector != null;
    this.bookReviewPresenterMembersInjector = bookReviewPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReviewPresenter get() {
    // Each call creates a separate presenter; the factory itself does no caching.
    BookReviewPresenter instance = new BookReviewPresenter(bookApiProvider.get());
    bookReviewPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookReviewPresenter> create(
      MembersInjector<BookReviewPresenter> bookReviewPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookReviewPresenter_Factory(bookReviewPresenterMembersInjector, bookApiProvider);
  }
}
