package com.torranor.material.base;

/**
 * Hosts call attachView2 on setup and initImmersionBar on teardown.
 */
public interface Presenter<T> {

    void attachView2(T view);

    void initImmersionBar();

}
