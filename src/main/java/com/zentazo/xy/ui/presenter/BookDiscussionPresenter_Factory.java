/*
 * Creates a new BookDiscussionPresenter each time get() is called. The presenter is constructed
 * with the BookApi supplied by its provider, and the members injector then completes any field or
 * method injection. create forwards its arguments to the constructor unchanged.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookDiscussionPresenter
 */
public final class BookDiscussionPresenter_Factory implements Factory<BookDiscussionPresenter> {
  private final MembersInjector<BookDiscussionPresenter> bookDiscussionPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDiscussionPresenter_Factory(
      MembersInjector<BookDiscussionPresenter> bookDiscussionPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // These null checks take effect only when assertions are enabled.
    assert bookDiscussionPresenterMembersInjector != null;
    this.bookDiscussionPresenterMembersInjector = bookDiscussionPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDiscussionPresenter get() {
    // The constructor receives the BookApi directly; injected members are applied only on the
    // following line.
    BookDiscussionPresenter instance = new BookDiscussionPresenter(bookApiProvider.get());
    bookDiscussionPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookDiscussionPresenter> create(
      MembersInjector<BookDiscussionPresenter> bookDiscussionPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDiscussionPresenter_Factory(
        bookDiscussionPresenterMembersInjector, bookApiProvider);
  }
}
