/*
 * Produces ScoreLogPresenter objects for Dagger: get() takes a Context and a BookApi from their
 * providers, constructs the presenter, then applies the members injector to it. Each call makes a
 * new instance from the current provider values.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreLogPresenter_Factory implements Factory<ScoreLogPresenter> {
  private final MembersInjector<ScoreLogPresenter> scoreLogPresenterMembersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public ScoreLogPresenter_Factory(
      MembersInjector<ScoreLogPresenter> scoreLogPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // This and the asserts below are evaluated only when assertions are enabled.
    assert scoreLogPresenterMembersInjector != null;
    this.scoreLogPresenterMembersInjector = scoreLogPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ScoreLogPresenter get() {
    ScoreLogPresenter instance =
        new ScoreLogPresenter(mContextProvider.get(), bookApiProvider.get());
    // Injection comes after construction, so the constructor sees none of the injected members.
    scoreLogPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the constructor.
   */
  public static Factory<ScoreLogPresenter> create(
      MembersInjector<ScoreLogPresenter> scoreLogPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new ScoreLogPresenter_Factory(
        scoreLogPresenterMembersInjector, mContextProvider, bookApiProvider);
  }
}
