/*
 * Injects BookList2Activity: its base class's fields first, then mPresenter from a
 * BookListPresenter provider.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.BookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookList2Activity_MembersInjector implements MembersInjector<BookList2Activity> {
  private final MembersInjector<? super BookList2Activity> supertypeInjector;

  private final Provider<BookListPresenter> mPresenterProvider;

  public BookList2Activity_MembersInjector(
      MembersInjector<? super BookList2Activity> supertypeInjector, Provider<BookListPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookList2Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields first, then this class's presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory for the same constructor.
   */
  public static MembersInjector<BookList2Activity> create(
      MembersInjector<? super BookList2Activity> supertypeInjector, Provider<BookListPresenter> mPresenterProvider) {
    return new BookList2Activity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
