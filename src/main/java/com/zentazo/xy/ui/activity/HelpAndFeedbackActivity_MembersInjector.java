/*
 * Fills a HelpAndFeedbackActivity's mPresenter with a FeedbackPresenter. A null activity is
 * rejected, the supertype's injector sets inherited fields, and then the provider's presenter is
 * stored. create and the constructor keep both collaborators for every later call.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFeedbackActivity_MembersInjector implements MembersInjector<HelpAndFeedbackActivity> {
  private final MembersInjector<? super HelpAndFeedbackActivity> supertypeInjector;

  private final Provider<FeedbackPresenter> mPresenterProvider;

  public HelpAndFeedbackActivity_MembersInjector(
      MembersInjector<? super HelpAndFeedbackActivity> supertypeInjector, Provider<FeedbackPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HelpAndFeedbackActivity instance) {
    // Thrown before the supertype injector is reached, so no partial injection happens on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the supertype's fields, so it is the last field this injection writes.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HelpAndFeedbackActivity> create(
      MembersInjector<? super HelpAndFeedbackActivity> supertypeInjector, Provider<FeedbackPresenter> mPresenterProvider) {
    return new HelpAndFeedbackActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
