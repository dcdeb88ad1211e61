/*
 * Injects BookShopActivity: its base class's fields first, then mPresenter from a
 * BookShopPresenter provider.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.BookShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookShopActivity_MembersInjector implements MembersInjector<BookShopActivity> {
  private final MembersInjector<? super BookShopActivity> supertypeInjector;

  private final Provider<BookShopPresenter> mPresenterProvider;

  public BookShopActivity_MembersInjector(
      MembersInjector<? super BookShopActivity> supertypeInjector, Provider<BookShopPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookShopActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection precedes the presenter field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that calls the constructor.
   */
  public static MembersInjector<BookShopActivity> create(
      MembersInjector<? super BookShopActivity> supertypeInjector, Provider<BookShopPresenter> mPresenterProvider) {
    return new BookShopActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
