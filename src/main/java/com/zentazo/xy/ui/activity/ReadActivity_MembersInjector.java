/*
 * Fills a ReadActivity's mPresenter with a BookReadPresenter. injectMembers rejects null, lets the
 * supertype's injector set inherited fields, and then stores the presenter taken from the
 * provider. ReadActivity reaches this injection through the component's inject call in
 * setupActivityComponent.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.BookReadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadActivity_MembersInjector implements MembersInjector<ReadActivity> {
  private final MembersInjector<? super ReadActivity> supertypeInjector;

  private final Provider<BookReadPresenter> mPresenterProvider;

  public ReadActivity_MembersInjector(
      MembersInjector<? super ReadActivity> supertypeInjector, Provider<BookReadPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ReadActivity instance) {
    // Null fails here, before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set before configViews uses the presenter, since injection happens in
    // setupActivityComponent.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ReadActivity> create(
      MembersInjector<? super ReadActivity> supertypeInjector, Provider<BookReadPresenter> mPresenterProvider) {
    return new ReadActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
