/*
 * Fills a PayActivity's mPresenter with a PayPresenter. The supertype's injector runs first, then
 * the presenter taken from the provider is stored in the field. Both collaborators are set once,
 * when the object is built through create or the constructor.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final MembersInjector<? super PayActivity> supertypeInjector;

  private final Provider<PayPresenter> mPresenterProvider;

  public PayActivity_MembersInjector(
      MembersInjector<? super PayActivity> supertypeInjector, Provider<PayPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // Null is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider call per injected activity, after the inherited fields are set.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PayActivity> create(
      MembersInjector<? super PayActivity> supertypeInjector, Provider<PayPresenter> mPresenterProvider) {
    return new PayActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
