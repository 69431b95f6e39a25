/*
 * Dagger members injector for IntegralDetailsFragment that passes its presenter provider to
 * BaseRVFragmentInjector.injectPresenter. create is the static factory that wraps a provider in a
 * new injector.
 */
package com.torranor.material.module.integral;

import com.torranor.material.base.BaseRVFragmentInjector;
import com.torranor.material.module.integral.presenter.IntegralListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralDetailsFragmentInjector implements MembersInjector<IntegralDetailsFragment> {
    private final Provider<IntegralListPresenterImpl> provider;

    public IntegralDetailsFragmentInjector(Provider<IntegralListPresenterImpl> provider) {

        this.provider = provider;
    }

    public static MembersInjector<IntegralDetailsFragment> create(Provider<IntegralListPresenterImpl> provider) {
        return new IntegralDetailsFragmentInjector(provider);
    }
    @Override
    public void injectMembers(IntegralDetailsFragment instance) {
        // A null target is rejected with NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseRVFragmentInjector.injectPresenter(instance, provider);
    }

}
