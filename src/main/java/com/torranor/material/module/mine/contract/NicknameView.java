package com.torranor.material.module.mine.contract;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;

/**
 * 修改昵称页面
 */

public interface NicknameView extends LoadView {

    /**
     * 修改昵称结果
     */
    void dealUpdateNcikName(BaseBean info);
}
