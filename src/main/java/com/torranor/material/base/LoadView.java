/*
 * Callbacks a presenter uses to report an error or finished load.
 */
package com.torranor.material.base;

public interface LoadView {

    void showError(String msg, Throwable throwable);

    void complete();


}
