/*
 * Receives RecommendPresenter results on the main thread; complete and showError come through
 * LoadView.
 */
package com.torranor.material.module.home.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.network.bean.Recommend;

public interface RecommendView extends LoadView {

    void showRecommend(Recommend data);
    void dealBannerList(Banner data);

}
