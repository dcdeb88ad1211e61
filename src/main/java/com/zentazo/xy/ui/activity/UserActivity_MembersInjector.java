/*
 * Sets UserActivity's UserPresenter field. The supertype's members are injected first, then
 * mPresenter is taken from the provider; create builds the injector.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final MembersInjector<? super UserActivity> supertypeInjector;

  private final Provider<UserPresenter> mPresenterProvider;

  public UserActivity_MembersInjector(
      MembersInjector<? super UserActivity> supertypeInjector, Provider<UserPresenter> mPresenterProvider) {
    // The asserts check for null arguments only when assertions are enabled. Otherwise a null is
    // hit as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before this class's field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UserActivity> create(
      MembersInjector<? super UserActivity> supertypeInjector, Provider<UserPresenter> mPresenterProvider) {
    return new UserActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
