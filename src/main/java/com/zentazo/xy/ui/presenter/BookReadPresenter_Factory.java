/*
 * Builds BookReadPresenter objects on demand. get() takes a Context and a BookApi from their
 * providers, constructs the presenter with them, and then lets the members injector fill the
 * remaining injection points before returning it. create is a static way to build the factory with
 * the same three collaborators.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookReadPresenter
 */
public final class BookReadPresenter_Factory implements Factory<BookReadPresenter> {
  private final MembersInjector<BookReadPresenter> bookReadPresenterMembersInjector;

  /**
   * Supplies the presenter's Context argument each time get() is called.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public BookReadPresenter_Factory(
      MembersInjector<BookReadPresenter> bookReadPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // These checks apply only when assertions are enabled, so they do not stop nulls in a normal
    // run.
    assert bookReadPresenterMembersInjector != null;
    this.bookReadPresenterMembersInjector = bookReadPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReadPresenter get() {
    // Context comes first and BookApi second, as the constructor declares them.
    BookReadPresenter instance =
        new BookReadPresenter(mContextProvider.get(), bookApiProvider.get());
    bookReadPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookReadPresenter> create(
      MembersInjector<BookReadPresenter> bookReadPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new BookReadPresenter_Factory(
        bookReadPresenterMembersInjector, mContextProvider, bookApiProvider);
  }
}
