package com.torranor.material.base;

/**
 * Hosts call attachView on setup and detachView on teardown.
 */
public interface Presenter<T> {

    void attachView(T view);

    void detachView();

}
