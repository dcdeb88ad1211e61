/*
 * Provides BookHelpDetailPresenter instances to Dagger. get() pulls a BookApi from the provider,
 * constructs the presenter with it, and then runs the members injector on the result before
 * returning it. Since nothing is cached, each call returns a separate instance.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookHelpDetailPresenter
 */
public final class BookHelpDetailPresenter_Factory
    implements Factory<BookHelpDetailPresenter> {
  private final MembersInjector<BookHelpDetailPresenter> bookHelpDetailPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookHelpDetailPresenter_Factory(
      MembersInjector<BookHelpDetailPresenter> bookHelpDetailPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // When assertions are disabled these checks do nothing and null arguments are accepted.
    assert bookHelpDetailPresenterMembersInjector != null;
    this.bookHelpDetailPresenterMembersInjector =
        bookHelpDetailPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookHelpDetailPresenter get() {
    BookHelpDetailPresenter instance =
        new BookHelpDetailPresenter(bookApiProvider.get());
    // Members injection must follow construction, because the injector works on an existing
    // instance.
    bookHelpDetailPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookHelpDetailPresenter> create(
      MembersInjector<BookHelpDetailPresenter> bookHelpDetailPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookHelpDetailPresenter_Factory(
        bookHelpDetailPresenterMembersInjector, bookApiProvider);
  }
}
