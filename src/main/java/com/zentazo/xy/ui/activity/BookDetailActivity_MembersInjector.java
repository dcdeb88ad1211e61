/*
 * Injects BookDetailActivity: its base class's fields first, then mPresenter from the provider.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.BookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailActivity_MembersInjector implements MembersInjector<BookDetailActivity> {
  private final MembersInjector<? super BookDetailActivity> supertypeInjector;

  private final Provider<BookDetailPresenter> mPresenterProvider;

  public BookDetailActivity_MembersInjector(
      MembersInjector<? super BookDetailActivity> supertypeInjector, Provider<BookDetailPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookDetailActivity instance) {
    // A null instance fails at once rather than part way through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's injector runs first, so the base class's fields are set before this class's
    // field.
    supertypeInjector.injectMembers(instance);
    // Whatever the provider returns on this call is what the activity gets; one call per
    // injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookDetailActivity> create(
      MembersInjector<? super BookDetailActivity> supertypeInjector, Provider<BookDetailPresenter> mPresenterProvider) {
    return new BookDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
