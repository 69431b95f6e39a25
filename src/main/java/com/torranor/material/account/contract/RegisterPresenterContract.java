/*
 * Marker contract tying the register presenter to the base Presenter type; it adds no methods.
 */
package com.torranor.material.account.contract;

import com.torranor.material.base.Presenter;

public interface RegisterPresenterContract<T> extends Presenter<T> {
}
