/*
 * Sets VipInfoActivity's field, which holds a ConfigPresenter. The supertype's members are
 * injected first, then mPresenter is assigned from the provider; create is the static factory.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.ConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipInfoActivity_MembersInjector implements MembersInjector<VipInfoActivity> {
  private final MembersInjector<? super VipInfoActivity> supertypeInjector;

  private final Provider<ConfigPresenter> mPresenterProvider;

  public VipInfoActivity_MembersInjector(
      MembersInjector<? super VipInfoActivity> supertypeInjector, Provider<ConfigPresenter> mPresenterProvider) {
    // Both arguments must be non-null. The asserts check this only with assertions enabled;
    // otherwise a null fails during injectMembers with a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(VipInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields first, then this class's own, with the provider asked each time.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<VipInfoActivity> create(
      MembersInjector<? super VipInfoActivity> supertypeInjector, Provider<ConfigPresenter> mPresenterProvider) {
    return new VipInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
