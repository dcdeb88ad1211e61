/*
 * Produces BookDiscussionDetailPresenter instances for Dagger's object graph. get() obtains a
 * BookApi from the provider, passes it to the presenter's constructor, and then lets the members
 * injector fill the remaining injection points. The factory keeps only its two collaborators and
 * never caches a presenter.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.zentazo.xy.ui.presenter.BookDiscussionDetailPresenter
 */
public final class BookDiscussionDetailPresenter_Factory
    implements Factory<BookDiscussionDetailPresenter> {
  /**
   * Fills injected fields and methods on a presenter that has already been constructed.
   */
  private final MembersInjector<BookDiscussionDetailPresenter>
      bookDiscussionDetailPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDiscussionDetailPresenter_Factory(
      MembersInjector<BookDiscussionDetailPresenter> bookDiscussionDetailPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    // Assertion checks are skipped unless assertions are enabled, so they do not guarantee
    // non-null collaborators.
    assert bookDiscussionDetailPresenterMembersInjector != null;
    this.bookDiscussionDetailPresenterMembersInjector =
        bookDiscussionDetailPresenterMembersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDiscussionDetailPresenter get() {
    BookDiscussionDetailPresenter instance =
        new BookDiscussionDetailPresenter(bookApiProvider.get());
    // This runs after construction, so injected members are not yet set while the constructor
    // runs.
    bookDiscussionDetailPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookDiscussionDetailPresenter> create(
      MembersInjector<BookDiscussionDetailPresenter> bookDiscussionDetailPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookDiscussionDetailPresenter_Factory(
        bookDiscussionDetailPresenterMembersInjector, bookApiProvider);
  }
}
