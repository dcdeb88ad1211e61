/*
 * Fills a ChannelActivity's mPresenter with a ChannelPresenter. The supertype injector runs first,
 * then the provider's presenter is stored in the field. Both collaborators are fixed when the
 * object is built and are shared by every activity it injects.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.ChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelActivity_MembersInjector implements MembersInjector<ChannelActivity> {
  private final MembersInjector<? super ChannelActivity> supertypeInjector;

  private final Provider<ChannelPresenter> mPresenterProvider;

  public ChannelActivity_MembersInjector(
      MembersInjector<? super ChannelActivity> supertypeInjector, Provider<ChannelPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChannelActivity instance) {
    // Checked before any injection, so nothing is written to a null reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider call per injected activity; whether it returns a new presenter each time is up
    // to the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChannelActivity> create(
      MembersInjector<? super ChannelActivity> supertypeInjector, Provider<ChannelPresenter> mPresenterProvider) {
    return new ChannelActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
