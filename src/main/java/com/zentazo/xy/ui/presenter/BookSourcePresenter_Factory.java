/*
 * Supplies BookSourcePresenter objects to Dagger by constructor injection followed by member
 * injection, using a BookApi taken from the stored provider on every get() call.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookSourcePresenter_Factory implements Factory<BookSourcePresenter> {
  private final MembersInjector<BookSourcePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookSourcePresenter_Factory(
      MembersInjector<BookSourcePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookSourcePresenter get() {
    // Each call builds a new presenter with a fresh bookApiProvider.get() result, and nothing is
    // cached here, so how often presenters are reused depends on the caller and the provider's
    // scope.
    BookSourcePresenter instance = new BookSourcePresenter(bookApiProvider.get());
    // Member injection runs only after the constructor returns, so injected fields are still unset
    // while the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookSourcePresenter> create(
      MembersInjector<BookSourcePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookSourcePresenter_Factory(membersInjector, bookApiProvider);
  }
}
