/*
 * Builds PayPresenter instances for Dagger by taking a Context and a BookApi from their providers,
 * calling the constructor with them in that order and then running the members injector. Each
 * get() returns a new presenter.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> payPresenterMembersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // Java assert: checked only when assertions are enabled, as are the two that follow.
    assert payPresenterMembersInjector != null;
    this.payPresenterMembersInjector = payPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public PayPresenter get() {
    PayPresenter instance = new PayPresenter(mContextProvider.get(), bookApiProvider.get());
    payPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that just forwards to the constructor; callers must pass the injector first,
   * then the Context and BookApi providers.
   */
  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> payPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new PayPresenter_Factory(payPresenterMembersInjector, mContextProvider, bookApiProvider);
  }
}
