/*
 * Declares an interface with exactly the members of LoadView.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.LoadView;

/**
 * Adds nothing of its own, so LoadView defines its whole contract.
 */
public interface MineView extends LoadView {

}
