package com.torranor.material.app.shop.view;

import com.torranor.material.base.LoadView;

/**
 * empty
 */

public interface EmptyView extends LoadView {
}
