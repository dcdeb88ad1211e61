/*
 * Sets RegActivity's UserPresenter field. Base-class members are injected first, then mPresenter
 * is assigned from the provider; create just wraps the constructor.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegActivity_MembersInjector implements MembersInjector<RegActivity> {
  private final MembersInjector<? super RegActivity> supertypeInjector;

  private final Provider<UserPresenter> mPresenterProvider;

  public RegActivity_MembersInjector(
      MembersInjector<? super RegActivity> supertypeInjector, Provider<UserPresenter> mPresenterProvider) {
    // The asserts guard against null arguments only when assertions are enabled. Otherwise a null
    // injector or provider fails with a NullPointerException during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RegActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is refused above; here the supertype goes before this class's field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RegActivity> create(
      MembersInjector<? super RegActivity> supertypeInjector, Provider<UserPresenter> mPresenterProvider) {
    return new RegActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
