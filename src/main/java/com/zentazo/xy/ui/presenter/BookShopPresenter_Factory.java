/*
 * Creates BookShopPresenter instances for Dagger. Each get() builds the presenter from the BookApi
 * its provider returns, then applies members injection. create simply calls the constructor with
 * the same arguments.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookShopPresenter
 */
public final class BookShopPresenter_Factory implements Factory<BookShopPresenter> {
  private final MembersInjector<BookShopPresenter> bookShopPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookShopPresenter_Factory(
      MembersInjector<BookShopPresenter> bookShopPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // These checks take effect only when assertions are enabled at runtime.
    assert bookShopPresenterMembersInjector != null;
    this.bookShopPresenterMembersInjector = bookShopPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookShopPresenter get() {
    // Each call yields a new presenter; whether the BookApi is shared depends on the provider's
    // scope.
    BookShopPresenter instance = new BookShopPresenter(bookApiProvider.get());
    bookShopPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookShopPresenter> create(
      MembersInjector<BookShopPresenter> bookShopPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookShopPresenter_Factory(bookShopPresenterMembersInjector, bookApiProvider);
  }
}
