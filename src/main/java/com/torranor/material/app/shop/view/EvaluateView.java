package com.torranor.material.app.shop.view;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.Evaluate;

/**
 * 评论
 */

public interface EvaluateView extends LoadView {
    //评论列表
    void dealEvaluate(Evaluate evaluate);
}
