/*
 * Fills a ConsumeActivity's mPresenter, which is an OrderListPresenter. The supertype injector
 * runs before the field is set, and the presenter comes from the provider on every call. The
 * object holds only the two collaborators passed to create or the constructor.
 */
package com.zentazo.xy.ui.activity;

import com.zentazo.xy.ui.presenter.OrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumeActivity_MembersInjector implements MembersInjector<ConsumeActivity> {
  private final MembersInjector<? super ConsumeActivity> supertypeInjector;

  private final Provider<OrderListPresenter> mPresenterProvider;

  public ConsumeActivity_MembersInjector(
      MembersInjector<? super ConsumeActivity> supertypeInjector, Provider<OrderListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ConsumeActivity instance) {
    // Fails fast with a message instead of a bare NullPointerException from the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field's type is OrderListPresenter, so this activity is given the same kind of presenter
    // as any other screen bound to that type.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ConsumeActivity> create(
      MembersInjector<? super ConsumeActivity> supertypeInjector, Provider<OrderListPresenter> mPresenterProvider) {
    return new ConsumeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
