/*
 * Declares the callback that receives an invite list response.
 */
package com.torranor.material.module.mine.view2;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.InviteListBean;

/**
 * Adds one callback to LoadView, which takes an InviteListBean.
 */
public interface InviteListView extends LoadView {

    void dealInviteList(InviteListBean bean);
}
