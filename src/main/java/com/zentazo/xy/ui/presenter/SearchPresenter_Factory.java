/*
 * Builds SearchPresenter instances for Dagger: get() hands a BookApi from the provider to the
 * constructor, then applies the members injector, returning a new presenter on each call.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // Java assert statements, evaluated only when assertions are enabled.
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter instance = new SearchPresenter(bookApiProvider.get());
    // Runs after construction, so the constructor cannot see injected members.
    searchPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only forwards to the constructor.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SearchPresenter_Factory(searchPresenterMembersInjector, bookApiProvider);
  }
}
