/*
 * Fills a CategoryActivity's mPresenter with a CategoryPresenter. injectMembers rejects a null
 * activity, lets the supertype's injector set the inherited fields first, and then assigns the
 * presenter taken from the provider. create and the constructor both do nothing more than store
 * the two collaborators.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final MembersInjector<? super CategoryActivity> supertypeInjector;

  private final Provider<CategoryPresenter> mPresenterProvider;

  public CategoryActivity_MembersInjector(
      MembersInjector<? super CategoryActivity> supertypeInjector, Provider<CategoryPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // A null activity fails here with a message rather than inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned last, after every supertype field has been set.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CategoryActivity> create(
      MembersInjector<? super CategoryActivity> supertypeInjector, Provider<CategoryPresenter> mPresenterProvider) {
    return new CategoryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
