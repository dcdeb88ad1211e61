/*
 * Sets SearchActivity's SearchPresenter field. Supertype members are injected first, then
 * mPresenter takes the provider's value; create builds the injector.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<? super SearchActivity> supertypeInjector;

  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<? super SearchActivity> supertypeInjector, Provider<SearchPresenter> mPresenterProvider) {
    // Both arguments must be non-null. The asserts run only with assertions enabled; otherwise a
    // null fails later with a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<? super SearchActivity> supertypeInjector, Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
