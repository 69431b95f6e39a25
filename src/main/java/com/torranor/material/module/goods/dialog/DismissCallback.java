/*
 * Declares a single no-argument callback to run when something is dismissed.
 */
package com.torranor.material.module.goods.dialog;

public interface DismissCallback {

    void onDismiss();
}
