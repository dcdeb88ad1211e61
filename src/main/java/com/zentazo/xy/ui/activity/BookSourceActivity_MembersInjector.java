/*
 * Injects BookSourceActivity: its base class's fields first, then mPresenter from a
 * BookSourcePresenter provider.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.BookSourcePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookSourceActivity_MembersInjector implements MembersInjector<BookSourceActivity> {
  private final MembersInjector<? super BookSourceActivity> supertypeInjector;

  private final Provider<BookSourcePresenter> mPresenterProvider;

  public BookSourceActivity_MembersInjector(
      MembersInjector<? super BookSourceActivity> supertypeInjector, Provider<BookSourcePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null argument is stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookSourceActivity instance) {
    // A null target throws before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields first, then the presenter from the provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that calls the constructor.
   */
  public static MembersInjector<BookSourceActivity> create(
      MembersInjector<? super BookSourceActivity> supertypeInjector, Provider<BookSourcePresenter> mPresenterProvider) {
    return new BookSourceActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
