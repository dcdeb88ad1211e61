/*
 * Creates CheckInPresenter objects for Dagger. get() takes a Context and a BookApi from their
 * providers, constructs the presenter with them in that order, and runs the members injector on it
 * before returning it.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInPresenter_Factory implements Factory<CheckInPresenter> {
  private final MembersInjector<CheckInPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public CheckInPresenter_Factory(
      MembersInjector<CheckInPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored and
    // the failure appears at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public CheckInPresenter get() {
    CheckInPresenter instance = new CheckInPresenter(mContextProvider.get(), bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static counterpart of the constructor that returns the factory through the Factory interface.
   */
  public static Factory<CheckInPresenter> create(
      MembersInjector<CheckInPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new CheckInPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
