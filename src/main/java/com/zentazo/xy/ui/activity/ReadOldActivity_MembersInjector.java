/*
 * Sets ReadOldActivity's presenter field. The supertype injector runs first, then mPresenter takes
 * what the provider's get returns; create is the factory for this injector.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.BookReadOldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadOldActivity_MembersInjector implements MembersInjector<ReadOldActivity> {
  private final MembersInjector<? super ReadOldActivity> supertypeInjector;

  private final Provider<BookReadOldPresenter> mPresenterProvider;

  public ReadOldActivity_MembersInjector(
      MembersInjector<? super ReadOldActivity> supertypeInjector, Provider<BookReadOldPresenter> mPresenterProvider) {
    // Both arguments must be non-null. The asserts only check this when Java assertions are
    // enabled; otherwise a null shows up as a NullPointerException once injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ReadOldActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's members are filled before this class's own field, and each call asks the
    // provider again.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ReadOldActivity> create(
      MembersInjector<? super ReadOldActivity> supertypeInjector, Provider<BookReadOldPresenter> mPresenterProvider) {
    return new ReadOldActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
