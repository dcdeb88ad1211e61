/*
 * Fills a FindpassActivity's mPresenter with a UserPresenter. injectMembers checks for null, lets
 * the supertype's injector run first, and then takes the presenter from the provider. The same
 * presenter type is injected into LoginActivity by its own injector.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindpassActivity_MembersInjector implements MembersInjector<FindpassActivity> {
  private final MembersInjector<? super FindpassActivity> supertypeInjector;

  private final Provider<UserPresenter> mPresenterProvider;

  public FindpassActivity_MembersInjector(
      MembersInjector<? super FindpassActivity> supertypeInjector, Provider<UserPresenter> mPresenterProvider) {
    // Assertions guard the arguments only when enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FindpassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injected activity gets whatever the provider returns at this moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FindpassActivity> create(
      MembersInjector<? super FindpassActivity> supertypeInjector, Provider<UserPresenter> mPresenterProvider) {
    return new FindpassActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
