/*
 * Creates BookReadOldPresenter instances for Dagger. get() asks one provider for a Context and
 * another for a BookApi, passes both to the presenter's constructor in that order, and then hands
 * the new object to the members injector. The factory stores only these three collaborators and
 * builds a new presenter on every call.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookReadOldPresenter
 */
public final class BookReadOldPresenter_Factory implements Factory<BookReadOldPresenter> {
  private final MembersInjector<BookReadOldPresenter> bookReadOldPresenterMembersInjector;

  /**
   * Supplies the Context constructor argument, resolved anew on each get() call.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public BookReadOldPresenter_Factory(
      MembersInjector<BookReadOldPresenter> bookReadOldPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    assert bookReadOldPresenterMembersInjector != null;
    this.bookReadOldPresenterMembersInjector = bookReadOldPresenterMembersInjector;
    // If assertions are disabled, a null provider is stored and goes unnoticed until get() uses
    // it.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReadOldPresenter get() {
    // Construction uses both provider values before members injection runs on the next line.
    BookReadOldPresenter instance =
        new BookReadOldPresenter(mContextProvider.get(), bookApiProvider.get());
    bookReadOldPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookReadOldPresenter> create(
      MembersInjector<BookReadOldPresenter> bookReadOldPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new BookReadOldPresenter_Factory(
        bookReadOldPresenterMembersInjector, mContextProvider, bookApiProvider);
  }
}
