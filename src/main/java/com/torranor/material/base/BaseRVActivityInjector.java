package com.torranor.material.base;

import javax.inject.Provider;

public final class BaseRVActivityInjector<T1 extends Presenter> {

    /**
     * Injects the presenter supplied by {@code presenterProvider} into the {@link com.torranor.material.base.BaseRVActivity}'s {@code presenter} field.
     */
    public static <T1 extends Presenter> void injectPresenter(BaseRVActivity<T1> instance, Provider<T1> presenterProvider) {
        // Must run before attachView, which skips attaching while presenter is null.
        instance.presenter = presenterProvider.get();
    }
}
