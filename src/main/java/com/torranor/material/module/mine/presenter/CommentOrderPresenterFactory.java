/*
 * Dagger factory for CommentOrderPresenter. Every get constructs a new presenter around the
 * provider's ApiClient, then applies member injection to it.
 */
package com.torranor.material.module.mine.presenter;

import com.torranor.material.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CommentOrderPresenterFactory implements Factory<CommentOrderPresenter> {

    /**
     * Fills injectable members on each presenter, after its constructor has run.
     */
    private final MembersInjector<CommentOrderPresenter> viewProvider;

    private final Provider<ApiClient> apiProvider;

    public CommentOrderPresenterFactory(
	    MembersInjector<CommentOrderPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	this.viewProvider = viewProvider;
	this.apiProvider = apiProvider;
    }

    public static Factory<CommentOrderPresenter> create(
	    MembersInjector<CommentOrderPresenter> viewProvider, Provider<ApiClient> apiProvider) {
	return new CommentOrderPresenterFactory(viewProvider, apiProvider);
    }

    @Override
    public CommentOrderPresenter get() {
	// A fresh instance per call, so callers holding earlier presenters keep their own
	// subscriptions.
	CommentOrderPresenter instance = new CommentOrderPresenter(apiProvider.get());
	MembersInjectors.injectMembers(viewProvider, instance);
	return instance;
    }
}
