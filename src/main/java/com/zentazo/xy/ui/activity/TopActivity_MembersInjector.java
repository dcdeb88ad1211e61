/*
 * Sets TopActivity's TopPresenter field. The supertype injector runs first, then mPresenter is
 * assigned from the provider; create returns a new injector.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.TopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopActivity_MembersInjector implements MembersInjector<TopActivity> {
  private final MembersInjector<? super TopActivity> supertypeInjector;

  private final Provider<TopPresenter> mPresenterProvider;

  public TopActivity_MembersInjector(
      MembersInjector<? super TopActivity> supertypeInjector, Provider<TopPresenter> mPresenterProvider) {
    // Non-null arguments are required. The asserts catch a null only with assertions enabled;
    // otherwise injectMembers throws a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TopActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TopActivity> create(
      MembersInjector<? super TopActivity> supertypeInjector, Provider<TopPresenter> mPresenterProvider) {
    return new TopActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
