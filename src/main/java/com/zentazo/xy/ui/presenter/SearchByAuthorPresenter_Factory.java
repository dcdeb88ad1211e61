/*
 * Supplies SearchByAuthorPresenter objects for Dagger by passing a BookApi from its provider to
 * the constructor and then letting the members injector fill in injected members. Every get()
 * yields a fresh presenter; nothing is cached.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchByAuthorPresenter_Factory implements Factory<SearchByAuthorPresenter> {
  private final MembersInjector<SearchByAuthorPresenter> searchByAuthorPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SearchByAuthorPresenter_Factory(
      MembersInjector<SearchByAuthorPresenter> searchByAuthorPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // Checked only when assertions are enabled, as with the provider check below.
    assert searchByAuthorPresenterMembersInjector != null;
    this.searchByAuthorPresenterMembersInjector = searchByAuthorPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchByAuthorPresenter get() {
    SearchByAuthorPresenter instance = new SearchByAuthorPresenter(bookApiProvider.get());
    // Must follow the constructor call, since injection operates on the built object.
    searchByAuthorPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static wrapper around the constructor.
   */
  public static Factory<SearchByAuthorPresenter> create(
      MembersInjector<SearchByAuthorPresenter> searchByAuthorPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SearchByAuthorPresenter_Factory(
        searchByAuthorPresenterMembersInjector, bookApiProvider);
  }
}
