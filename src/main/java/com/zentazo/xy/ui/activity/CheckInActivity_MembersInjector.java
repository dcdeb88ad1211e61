/*
 * Fills a CheckInActivity's mPresenter with a CheckInPresenter. injectMembers refuses null, hands
 * the activity to the supertype's injector, and then stores the presenter obtained from the
 * provider. create is a static shortcut for the constructor.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.CheckInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInActivity_MembersInjector implements MembersInjector<CheckInActivity> {
  private final MembersInjector<? super CheckInActivity> supertypeInjector;

  private final Provider<CheckInPresenter> mPresenterProvider;

  public CheckInActivity_MembersInjector(
      MembersInjector<? super CheckInActivity> supertypeInjector, Provider<CheckInPresenter> mPresenterProvider) {
    // Only enforced with assertions enabled; otherwise a null argument is stored and fails when
    // first used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CheckInActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Written after the supertype injection, so the field is set only once supertype injection has
    // finished.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CheckInActivity> create(
      MembersInjector<? super CheckInActivity> supertypeInjector, Provider<CheckInPresenter> mPresenterProvider) {
    return new CheckInActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
