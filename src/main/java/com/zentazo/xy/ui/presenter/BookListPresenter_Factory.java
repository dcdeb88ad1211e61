/*
 * Supplies BookListPresenter instances to Dagger. Each get() resolves both constructor arguments,
 * a Context and a BookApi, from their providers, constructs the presenter, and then runs the
 * members injector on it. Nothing is cached, so every call produces a new presenter.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookListPresenter
 */
public final class BookListPresenter_Factory implements Factory<BookListPresenter> {
  /**
   * Applies field and method injection after the constructor has received its two arguments.
   */
  private final MembersInjector<BookListPresenter> bookListPresenterMembersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public BookListPresenter_Factory(
      MembersInjector<BookListPresenter> bookListPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    assert bookListPresenterMembersInjector != null;
    this.bookListPresenterMembersInjector = bookListPresenterMembersInjector;
    // Each assertion guards one collaborator, but only when assertions are enabled at runtime.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookListPresenter get() {
    // Arguments follow the constructor's parameter order, Context first and then BookApi; any
    // change to that signature must be matched here.
    BookListPresenter instance = new BookListPresenter(mContextProvider.get(), bookApiProvider.get());
    bookListPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookListPresenter> create(
      MembersInjector<BookListPresenter> bookListPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new BookListPresenter_Factory(
        bookListPresenterMembersInjector, mContextProvider, bookApiProvider);
  }
}
