/*
 * Dagger member injector for BaseRVFragment: injectMembers first runs the supertype's injector and
 * then sets mPresenter from the provider; create builds the injector from those two parts.
 */
package com.zentazo.xy.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRVFragment_MembersInjector<T1 extends RxPresenter, T2>
    implements MembersInjector<BaseRVFragment<T1, T2>> {
  private final MembersInjector<? super BaseRVFragment<T1, T2>> supertypeInjector;

  private final Provider<T1> mPresenterProvider;

  public BaseRVFragment_MembersInjector(
      MembersInjector<? super BaseRVFragment<T1, T2>> supertypeInjector,
      Provider<T1> mPresenterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseRVFragment<T1, T2> instance) {
    // A null instance fails at once rather than partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T1 extends RxPresenter, T2> MembersInjector<BaseRVFragment<T1, T2>> create(
      MembersInjector<? super BaseRVFragment<T1, T2>> supertypeInjector,
      Provider<T1> mPresenterProvider) {
    return new BaseRVFragment_MembersInjector<T1, T2>(supertypeInjector, mPresenterProvider);
  }
}
