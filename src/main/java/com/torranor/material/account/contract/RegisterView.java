package com.torranor.material.account.contract;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.network.bean.UserData;

//注册界面接口
public interface RegisterView extends LoadView {

    //短信
    void dealAuthCode(MsgCode msgCode);

    //注册
    void dealRegister(UserData userData);

    //原手机号
    void dealCheckMsgCode(BaseBean baseBean);

}
