/*
 * Builds ChannelPresenter instances for Dagger by calling the constructor with a BookApi from the
 * provider, then applying member injection before returning the new presenter.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelPresenter_Factory implements Factory<ChannelPresenter> {
  private final MembersInjector<ChannelPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ChannelPresenter_Factory(
      MembersInjector<ChannelPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ChannelPresenter get() {
    // No instance is kept here, so every get() yields a separate presenter with its own
    // subscriptions.
    ChannelPresenter instance = new ChannelPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChannelPresenter> create(
      MembersInjector<ChannelPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ChannelPresenter_Factory(membersInjector, bookApiProvider);
  }
}
