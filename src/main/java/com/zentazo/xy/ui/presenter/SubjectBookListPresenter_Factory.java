/*
 * Builds SubjectBookListPresenter objects for Dagger by constructing each with a BookApi from the
 * stored provider and running the stored members injector on it before returning it.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectBookListPresenter_Factory implements Factory<SubjectBookListPresenter> {
  private final MembersInjector<SubjectBookListPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubjectBookListPresenter_Factory(
      MembersInjector<SubjectBookListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // Checked only with assertions enabled; without them a null injector or provider surfaces as a
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubjectBookListPresenter get() {
    SubjectBookListPresenter instance = new SubjectBookListPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubjectBookListPresenter> create(
      MembersInjector<SubjectBookListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubjectBookListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
