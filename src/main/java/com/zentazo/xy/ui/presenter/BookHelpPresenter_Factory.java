/*
 * Builds BookHelpPresenter objects for Dagger: get() constructs one from the BookApi its provider
 * returns, then passes it to the members injector for the remaining injection. create only wraps
 * the constructor.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookHelpPresenter
 */
public final class BookHelpPresenter_Factory implements Factory<BookHelpPresenter> {
  private final MembersInjector<BookHelpPresenter> bookHelpPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookHelpPresenter_Factory(
      MembersInjector<BookHelpPresenter> bookHelpPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // These null checks are active only when assertions are enabled.
    assert bookHelpPresenterMembersInjector != null;
    this.bookHelpPresenterMembersInjector = bookHelpPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookHelpPresenter get() {
    // A new presenter is created on each call instead of returning a shared instance.
    BookHelpPresenter instance = new BookHelpPresenter(bookApiProvider.get());
    bookHelpPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookHelpPresenter> create(
      MembersInjector<BookHelpPresenter> bookHelpPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookHelpPresenter_Factory(bookHelpPresenterMembersInjector, bookApiProvider);
  }
}
