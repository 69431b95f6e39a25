package com.torranor.material.module.mine.contract;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.MsgCode;

/**
 * 修改密码页面
 * 1: 发送验证码
 * 2: 修改密码
 */

public interface PasswordView extends LoadView {

    /**
     * 验证码发送结果
     */
    void dealMsgCode(MsgCode code);

    /**
     * 修改密码结果
     */
    void dealModifyPassword(BaseBean info);
}
