/*
 * Creates BooksByTagPresenter instances for Dagger: get() pulls a BookApi from its provider,
 * passes it to the constructor, then hands the new object to the members injector before returning
 * it.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooksByTagPresenter_Factory implements Factory<BooksByTagPresenter> {
  private final MembersInjector<BooksByTagPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BooksByTagPresenter_Factory(
      MembersInjector<BooksByTagPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Unless the JVM runs with assertions enabled, these checks do nothing, and a null argument is
    // stored and only fails later when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BooksByTagPresenter get() {
    // A new presenter is made on every call, with no caching in this factory.
    BooksByTagPresenter instance = new BooksByTagPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BooksByTagPresenter> create(
      MembersInjector<BooksByTagPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BooksByTagPresenter_Factory(membersInjector, bookApiProvider);
  }
}
