/*
 * Supplies SubjectFragmentPresenter instances: get() creates one with a BookApi pulled from
 * bookApiProvider, then membersInjector completes the remaining injection before the presenter is
 * returned.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectFragmentPresenter_Factory implements Factory<SubjectFragmentPresenter> {
  private final MembersInjector<SubjectFragmentPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubjectFragmentPresenter_Factory(
      MembersInjector<SubjectFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubjectFragmentPresenter get() {
    SubjectFragmentPresenter instance = new SubjectFragmentPresenter(bookApiProvider.get());
    // Runs after the constructor, so the presenter already holds its BookApi when member injection
    // reaches it; the order cannot be reversed because no instance exists before construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubjectFragmentPresenter> create(
      MembersInjector<SubjectFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubjectFragmentPresenter_Factory(membersInjector, bookApiProvider);
  }
}
