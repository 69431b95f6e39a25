package com.torranor.material.module.mine.contract;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.MsgCode;

/**
 * 修改手机号页面
 * 1: 发送验证码
 * 2: 验证码检验
 * 3: 修改手机号
 */

public interface PhoneView extends LoadView {

    /**
     * 验证码发送结果
     */
    void dealMsgCode(MsgCode code);

    /**
     * 验证码校验结果
     */
    void dealCheckMsgCode(BaseBean info);

    /**
     * 修改手机号结果
     */
    void dealModifyPhone(BaseBean info);
}
