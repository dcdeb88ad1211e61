/*
 * Supplies SubCategoryFragmentPresenter objects: the constructor stores a members injector and a
 * BookApi provider, and get() uses both in turn, building the presenter with a BookApi and then
 * running member injection on it.
 */
package com.zentazo.xy.ui.presenter;

import com.zentazo.xy.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCategoryFragmentPresenter_Factory implements Factory<SubCategoryFragmentPresenter> {
  private final MembersInjector<SubCategoryFragmentPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubCategoryFragmentPresenter_Factory(
      MembersInjector<SubCategoryFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubCategoryFragmentPresenter get() {
    SubCategoryFragmentPresenter instance = new SubCategoryFragmentPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubCategoryFragmentPresenter> create(
      MembersInjector<SubCategoryFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubCategoryFragmentPresenter_Factory(membersInjector, bookApiProvider);
  }
}
