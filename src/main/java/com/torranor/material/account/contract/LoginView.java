package com.torranor.material.account.contract;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.network.bean.UserData;

/**
 * 登录界面UI接口
 */
public interface LoginView extends LoadView {

    //返回验证码信息
    void dealCodeInfo(MsgCode msgCode);

    //登陆信息
    void dealLoginInfo(UserData userData);
}
