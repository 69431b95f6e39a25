/*
 * Receives each search result on the main thread; complete and showError come through LoadView.
 */
package com.torranor.material.module.home.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.Search;

public interface SearchView extends LoadView {

    void dealSearchProduct(Search data);

}
