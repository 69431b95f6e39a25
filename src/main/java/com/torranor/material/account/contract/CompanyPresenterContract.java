/*
 * Marker contract tying the company presenter to the base Presenter type; it adds no methods.
 */
package com.torranor.material.account.contract;

import com.torranor.material.base.Presenter;

public interface CompanyPresenterContract<T> extends Presenter<T> {
}
