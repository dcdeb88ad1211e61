/*
 * Creates TopCategoryListPresenter objects on demand, each constructed with a BookApi from
 * bookApiProvider and then passed through membersInjector; both dependencies are fixed when the
 * factory is built.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopCategoryListPresenter_Factory implements Factory<TopCategoryListPresenter> {
  private final MembersInjector<TopCategoryListPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public TopCategoryListPresenter_Factory(
      MembersInjector<TopCategoryListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopCategoryListPresenter get() {
    TopCategoryListPresenter instance = new TopCategoryListPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same effect as calling the constructor, with the result returned as the Factory interface
   * rather than the concrete class.
   */
  public static Factory<TopCategoryListPresenter> create(
      MembersInjector<TopCategoryListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new TopCategoryListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
