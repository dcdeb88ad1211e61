/*
 * Makes a new TopPresenter on each get() call: the constructor receives the provider's BookApi,
 * then membersInjector processes the instance before it is returned.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopPresenter_Factory implements Factory<TopPresenter> {
  private final MembersInjector<TopPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public TopPresenter_Factory(
      MembersInjector<TopPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Active only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopPresenter get() {
    TopPresenter instance = new TopPresenter(bookApiProvider.get());
    // Member injection comes second because it needs the constructed instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TopPresenter> create(
      MembersInjector<TopPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new TopPresenter_Factory(membersInjector, bookApiProvider);
  }
}
