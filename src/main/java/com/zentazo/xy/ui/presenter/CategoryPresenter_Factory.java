/*
 * Creates CategoryPresenter objects for Dagger. On each get() it pulls a Context and a BookApi
 * from their providers, passes them to the constructor in that order, then runs member injection
 * on the new object.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final MembersInjector<CategoryPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public CategoryPresenter_Factory(
      MembersInjector<CategoryPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // These asserts only act when assertions are enabled; otherwise a null provider is accepted
    // here and fails only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public CategoryPresenter get() {
    CategoryPresenter instance =
        new CategoryPresenter(mContextProvider.get(), bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CategoryPresenter> create(
      MembersInjector<CategoryPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // Static entry point equivalent to the constructor, returning the instance typed as the
    // Factory interface.
    return new CategoryPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
