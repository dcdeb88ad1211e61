/*
 * Supplies BookShelfActivityPresenter instances to Dagger. get() resolves a Context and a BookApi
 * from their providers, builds the presenter with both, and then runs the members injector so any
 * remaining injection points are filled. The factory holds only the injector and the two
 * providers, so separate calls return separate presenters unless a scoping wrapper elsewhere
 * caches them.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookShelfActivityPresenter
 */
public final class BookShelfActivityPresenter_Factory
    implements Factory<BookShelfActivityPresenter> {
  /**
   * Handles the injection points that are not constructor parameters, applied after the presenter
   * exists.
   */
  private final MembersInjector<BookShelfActivityPresenter>
      bookShelfActivityPresenterMembersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public BookShelfActivityPresenter_Factory(
      MembersInjector<BookShelfActivityPresenter>
          bookShelfActivityPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // These checks reject null collaborators only when assertions are enabled.
    assert bookShelfActivityPresenterMembersInjector != null;
    this.bookShelfActivityPresenterMembersInjector = bookShelfActivityPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookShelfActivityPresenter get() {
    // The argument order must match the constructor, Context and then BookApi; swapping them would
    // not compile.
    BookShelfActivityPresenter instance =
        new BookShelfActivityPresenter(mContextProvider.get(), bookApiProvider.get());
    // Runs after construction, so injected members are unavailable inside the constructor.
    bookShelfActivityPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookShelfActivityPresenter> create(
      MembersInjector<BookShelfActivityPresenter>
          bookShelfActivityPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new BookShelfActivityPresenter_Factory(
        bookShelfActivityPresenterMembersInjector, mContextProvider, bookApiProvider);
  }
}
