/*
 * Sets SearchByAuthorActivity's SearchByAuthorPresenter field. The supertype's members are
 * injected first, then mPresenter is filled from the provider; create wraps the constructor.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.SearchByAuthorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchByAuthorActivity_MembersInjector implements MembersInjector<SearchByAuthorActivity> {
  private final MembersInjector<? super SearchByAuthorActivity> supertypeInjector;

  private final Provider<SearchByAuthorPresenter> mPresenterProvider;

  public SearchByAuthorActivity_MembersInjector(
      MembersInjector<? super SearchByAuthorActivity> supertypeInjector, Provider<SearchByAuthorPresenter> mPresenterProvider) {
    // Both arguments must be non-null. The asserts enforce that only when assertions are enabled;
    // otherwise a null fails as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchByAuthorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own presenter field, and the provider is asked
    // on each call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchByAuthorActivity> create(
      MembersInjector<? super SearchByAuthorActivity> supertypeInjector, Provider<SearchByAuthorPresenter> mPresenterProvider) {
    return new SearchByAuthorActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
