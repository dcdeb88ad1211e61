/*
 * Creates a fresh SubRankPresenter on each get() call by passing the provider's BookApi to its
 * constructor and then applying the members injector to the new object; nothing is cached between
 * calls.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubRankPresenter_Factory implements Factory<SubRankPresenter> {
  private final MembersInjector<SubRankPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubRankPresenter_Factory(MembersInjector<SubRankPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubRankPresenter get() {
    SubRankPresenter instance = new SubRankPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that wraps the two dependencies in a new factory, with the same effect as the
   * public constructor.
   */
  public static Factory<SubRankPresenter> create(
      MembersInjector<SubRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SubRankPresenter_Factory(membersInjector, bookApiProvider);
  }
}
