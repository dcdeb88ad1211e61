/*
 * Supplies TopRankPresenter objects by constructing each with a BookApi from bookApiProvider and
 * then applying membersInjector; the factory holds no instance, so repeated get() calls return
 * different presenters.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopRankPresenter_Factory implements Factory<TopRankPresenter> {
  private final MembersInjector<TopRankPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public TopRankPresenter_Factory(
      MembersInjector<TopRankPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopRankPresenter get() {
    TopRankPresenter instance = new TopRankPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper with the same effect as the constructor, returning the result typed as Factory.
   */
  public static Factory<TopRankPresenter> create(
      MembersInjector<TopRankPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new TopRankPresenter_Factory(membersInjector, bookApiProvider);
  }
}
