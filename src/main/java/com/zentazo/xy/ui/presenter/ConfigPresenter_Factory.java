/*
 * Creates ConfigPresenter objects for Dagger. Each get() reads a Context and a BookApi from their
 * providers, passes them to the constructor, and applies member injection before returning the
 * presenter.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigPresenter_Factory implements Factory<ConfigPresenter> {
  private final MembersInjector<ConfigPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public ConfigPresenter_Factory(
      MembersInjector<ConfigPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // These asserts are active only when assertions are enabled; otherwise a null argument is kept
    // and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ConfigPresenter get() {
    // A fresh presenter per call means the config field it caches is not shared between instances.
    ConfigPresenter instance = new ConfigPresenter(mContextProvider.get(), bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConfigPresenter> create(
      MembersInjector<ConfigPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new ConfigPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
