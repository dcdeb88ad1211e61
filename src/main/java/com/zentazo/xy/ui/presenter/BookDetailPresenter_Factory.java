/*
 * Supplies BookDetailPresenter instances to Dagger. Each get() asks the BookApi provider for a
 * value, constructs a new presenter with it, and then runs the members injector on that presenter
 * before returning it. create is a static shortcut to the constructor with the same arguments.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookDetailPresenter
 */
public final class BookDetailPresenter_Factory implements Factory<BookDetailPresenter> {
  private final MembersInjector<BookDetailPresenter> bookDetailPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDetailPresenter_Factory(
      MembersInjector<BookDetailPresenter> bookDetailPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // The assertions catch null wiring only in runs with assertions turned on.
    assert bookDetailPresenterMembersInjector != null;
    this.bookDetailPresenterMembersInjector = bookDetailPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDetailPresenter get() {
    // The order is fixed: construction with the BookApi comes before members injection.
    BookDetailPresenter instance = new BookDetailPresenter(bookApiProvider.get());
    bookDetailPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookDetailPresenter> create(
      MembersInjector<BookDetailPresenter> bookDetailPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDetailPresenter_Factory(bookDetailPresenterMembersInjector, bookApiProvider);
  }
}
