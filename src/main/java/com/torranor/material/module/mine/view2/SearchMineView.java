/*
 * Declares an empty interface that takes on Presenter's contract.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.Presenter;

/**
 * Adds no members and passes its type parameter T through to Presenter.
 */
public interface SearchMineView<T> extends Presenter<T> {

}
