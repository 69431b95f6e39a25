package com.torranor.material.module.mine.contract;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;

/**
 * 退出登录页面
 */

public interface LogoutView extends LoadView {

    /**
     * 退出登录结果
     */
    void dealLogout(BaseBean info);
}
