/*
 * Fills a LoginActivity's mPresenter with a UserPresenter. injectMembers refuses null, runs the
 * supertype's injector, and then assigns the presenter taken from the provider. The instance holds
 * only the two collaborators given to create or the constructor.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<? super LoginActivity> supertypeInjector;

  private final Provider<UserPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<? super LoginActivity> supertypeInjector, Provider<UserPresenter> mPresenterProvider) {
    // Without enabled assertions a null provider is accepted here and fails only at injection
    // time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider decides whether this presenter is shared with FindpassActivity's injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<? super LoginActivity> supertypeInjector, Provider<UserPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
