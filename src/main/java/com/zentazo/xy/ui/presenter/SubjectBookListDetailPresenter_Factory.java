/*
 * Produces SubjectBookListDetailPresenter instances in two steps per get() call: construct with a
 * BookApi obtained from bookApiProvider, then pass the instance to membersInjector so injection
 * targets outside the constructor are filled in. No instance is kept, so each call yields a
 * distinct presenter.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectBookListDetailPresenter_Factory
    implements Factory<SubjectBookListDetailPresenter> {
  private final MembersInjector<SubjectBookListDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubjectBookListDetailPresenter_Factory(
      MembersInjector<SubjectBookListDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubjectBookListDetailPresenter get() {
    // bookApiProvider.get() is called on every request, so whether presenters share one BookApi
    // depends on that provider.
    SubjectBookListDetailPresenter instance = new SubjectBookListDetailPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubjectBookListDetailPresenter> create(
      MembersInjector<SubjectBookListDetailPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubjectBookListDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
