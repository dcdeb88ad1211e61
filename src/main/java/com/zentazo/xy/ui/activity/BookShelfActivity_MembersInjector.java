/*
 * Injects BookShelfActivity: its base class's fields first, then mPresenter from a
 * BookShelfActivityPresenter provider.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.BookShelfActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookShelfActivity_MembersInjector implements MembersInjector<BookShelfActivity> {
  private final MembersInjector<? super BookShelfActivity> supertypeInjector;

  private final Provider<BookShelfActivityPresenter> mPresenterProvider;

  public BookShelfActivity_MembersInjector(
      MembersInjector<? super BookShelfActivity> supertypeInjector, Provider<BookShelfActivityPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookShelfActivity instance) {
    // A null target throws before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's injector runs first, then this class's presenter is set from the provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<BookShelfActivity> create(
      MembersInjector<? super BookShelfActivity> supertypeInjector, Provider<BookShelfActivityPresenter> mPresenterProvider) {
    return new BookShelfActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
