/*
 * Fills the one injectable field of a BooksByTagActivity. injectMembers first passes the activity
 * to the injector given for its supertype, then stores a BooksByTagPresenter taken from the
 * provider in mPresenter. Instances come from create or the constructor and keep both
 * collaborators for their whole lifetime.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.BooksByTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BooksByTagActivity_MembersInjector implements MembersInjector<BooksByTagActivity> {
  private final MembersInjector<? super BooksByTagActivity> supertypeInjector;

  private final Provider<BooksByTagPresenter> mPresenterProvider;

  public BooksByTagActivity_MembersInjector(
      MembersInjector<? super BooksByTagActivity> supertypeInjector, Provider<BooksByTagPresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled; without them a null supertype injector
    // fails on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BooksByTagActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider anew, so whether two activities share one presenter depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BooksByTagActivity> create(
      MembersInjector<? super BooksByTagActivity> supertypeInjector, Provider<BooksByTagPresenter> mPresenterProvider) {
    return new BooksByTagActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
