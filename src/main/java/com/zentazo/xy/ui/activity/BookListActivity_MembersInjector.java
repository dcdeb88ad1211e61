/*
 * Injects BookListActivity: its base class's fields first, then mPresenter from a
 * BookListPresenter provider.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.BookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookListActivity_MembersInjector implements MembersInjector<BookListActivity> {
  private final MembersInjector<? super BookListActivity> supertypeInjector;

  private final Provider<BookListPresenter> mPresenterProvider;

  public BookListActivity_MembersInjector(
      MembersInjector<? super BookListActivity> supertypeInjector, Provider<BookListPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; nulls otherwise pass through.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before the presenter field is set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookListActivity> create(
      MembersInjector<? super BookListActivity> supertypeInjector, Provider<BookListPresenter> mPresenterProvider) {
    return new BookListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
