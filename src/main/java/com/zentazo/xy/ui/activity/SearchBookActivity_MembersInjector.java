/*
 * Sets SearchBookActivity's presenter field. The supertype injector runs first, then mPresenter is
 * assigned from the provider's get; create is a static factory over the constructor.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.SearchBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBookActivity_MembersInjector implements MembersInjector<SearchBookActivity> {
  private final MembersInjector<? super SearchBookActivity> supertypeInjector;

  private final Provider<SearchBookPresenter> mPresenterProvider;

  public SearchBookActivity_MembersInjector(
      MembersInjector<? super SearchBookActivity> supertypeInjector, Provider<SearchBookPresenter> mPresenterProvider) {
    // Neither argument may be null. The asserts only check this with assertions on; without them,
    // a null surfaces as a NullPointerException when injectMembers is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchBookActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, then this class's field, on every call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchBookActivity> create(
      MembersInjector<? super SearchBookActivity> supertypeInjector, Provider<SearchBookPresenter> mPresenterProvider) {
    return new SearchBookActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
