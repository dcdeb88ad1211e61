/*
 * Builds FeedbackPresenter instances for Dagger: get() passes a BookApi from the provider to the
 * constructor, then lets the members injector fill any injected fields.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // A new presenter is created on every call, so none of its cached subscriptions are shared
    // between instances.
    FeedbackPresenter instance = new FeedbackPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // Static form of the constructor, returning the instance typed as the Factory interface.
    return new FeedbackPresenter_Factory(membersInjector, bookApiProvider);
  }
}
