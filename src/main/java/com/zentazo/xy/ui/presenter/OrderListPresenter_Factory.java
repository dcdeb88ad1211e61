/*
 * Supplies OrderListPresenter objects for Dagger: get() pulls a Context and a BookApi from their
 * providers in constructor order, builds the presenter, then applies the members injector to it.
 * Nothing is cached, so each call yields a new presenter with whatever the providers return at
 * that moment.
 */
package com.zentazo.xy.ui.presenter;

import android.content.Context;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // Like the two checks below, this is a Java assert and is skipped unless assertions are
    // enabled.
    assert orderListPresenterMembersInjector != null;
    this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public OrderListPresenter get() {
    OrderListPresenter instance =
        new OrderListPresenter(mContextProvider.get(), bookApiProvider.get());
    // Runs after the constructor, so injected members are absent while the constructor executes.
    orderListPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new OrderListPresenter_Factory(
        orderListPresenterMembersInjector, mContextProvider, bookApiProvider);
  }
}
