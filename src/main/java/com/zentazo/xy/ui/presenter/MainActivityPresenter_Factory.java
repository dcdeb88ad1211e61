/*
 * Creates MainActivityPresenter instances for Dagger by handing a BookApi from the provider to the
 * constructor and then injecting the remaining members; every get() builds a new object.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    assert mainActivityPresenterMembersInjector != null;
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MainActivityPresenter get() {
    MainActivityPresenter instance = new MainActivityPresenter(bookApiProvider.get());
    // Injection must follow construction because the members injector works on an existing
    // instance.
    mainActivityPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor, keeping the same argument order: injector
   * first, then provider.
   */
  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new MainActivityPresenter_Factory(mainActivityPresenterMembersInjector, bookApiProvider);
  }
}
