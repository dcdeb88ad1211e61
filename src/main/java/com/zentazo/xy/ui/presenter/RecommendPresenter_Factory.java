/*
 * Creates RecommendPresenter objects for Dagger. get() reads a Context and a BookApi from the
 * providers, constructs the presenter with them, and only then applies the members injector, so
 * injected members appear after the constructor has finished. No instance is kept; each call
 * builds another.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> recommendPresenterMembersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public RecommendPresenter_Factory(
      MembersInjector<RecommendPresenter> recommendPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // The null checks here are assert statements, active only when the runtime enables assertions.
    assert recommendPresenterMembersInjector != null;
    this.recommendPresenterMembersInjector = recommendPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RecommendPresenter get() {
    RecommendPresenter instance =
        new RecommendPresenter(mContextProvider.get(), bookApiProvider.get());
    recommendPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Convenience entry that wraps the constructor without adding checks of its own.
   */
  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> recommendPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new RecommendPresenter_Factory(
        recommendPresenterMembersInjector, mContextProvider, bookApiProvider);
  }
}
