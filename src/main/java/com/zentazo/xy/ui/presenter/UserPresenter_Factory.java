/*
 * Creates a new UserPresenter on each get() call, passing the provider's BookApi to the
 * constructor and then running membersInjector on it. Because each call builds a separate
 * presenter, only UserPresenter's static fields are shared between them.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public UserPresenter_Factory(
      MembersInjector<UserPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public UserPresenter get() {
    // Each presenter receives whatever BookApi the provider returns at that moment.
    UserPresenter instance = new UserPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserPresenter> create(
      MembersInjector<UserPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new UserPresenter_Factory(membersInjector, bookApiProvider);
  }
}
