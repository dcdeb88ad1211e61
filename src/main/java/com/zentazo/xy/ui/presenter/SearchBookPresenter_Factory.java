/*
 * Makes SearchBookPresenter instances for Dagger: get() takes a BookApi from the provider,
 * constructs the presenter with it and then runs the members injector. Each call returns a new
 * object.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBookPresenter_Factory implements Factory<SearchBookPresenter> {
  private final MembersInjector<SearchBookPresenter> searchBookPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SearchBookPresenter_Factory(
      MembersInjector<SearchBookPresenter> searchBookPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // Both null checks are Java asserts and run only when assertions are enabled.
    assert searchBookPresenterMembersInjector != null;
    this.searchBookPresenterMembersInjector = searchBookPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchBookPresenter get() {
    SearchBookPresenter instance = new SearchBookPresenter(bookApiProvider.get());
    // Comes after construction because the injector needs an existing instance.
    searchBookPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Wraps the constructor only.
   */
  public static Factory<SearchBookPresenter> create(
      MembersInjector<SearchBookPresenter> searchBookPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SearchBookPresenter_Factory(searchBookPresenterMembersInjector, bookApiProvider);
  }
}
