/*
 * Sets ScoreLogActivity's presenter field from a provider. Members of the supertype are injected
 * first, then mPresenter is assigned; create returns a new injector.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.ScoreLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreLogActivity_MembersInjector implements MembersInjector<ScoreLogActivity> {
  private final MembersInjector<? super ScoreLogActivity> supertypeInjector;

  private final Provider<ScoreLogPresenter> mPresenterProvider;

  public ScoreLogActivity_MembersInjector(
      MembersInjector<? super ScoreLogActivity> supertypeInjector, Provider<ScoreLogPresenter> mPresenterProvider) {
    // Non-null arguments are required. The asserts enforce this only with assertions enabled;
    // otherwise a null is hit as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ScoreLogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set before this class's own, and the provider is asked on every call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScoreLogActivity> create(
      MembersInjector<? super ScoreLogActivity> supertypeInjector, Provider<ScoreLogPresenter> mPresenterProvider) {
    return new ScoreLogActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
