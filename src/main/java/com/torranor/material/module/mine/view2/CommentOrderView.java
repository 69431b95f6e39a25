/*
 * Declares the callback that receives the result of commenting on an order.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;

/**
 * Adds one result callback to the LoadView contract.
 */
public interface CommentOrderView extends LoadView {

    /**
     * 评论结果的处理
     */
    void dealCommentOrder(BaseBean result);
}
