package com.torranor.material.app.shop.view;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.UserHeadImage;

/**
 * 上传订单
 */

public interface UploadOrderView extends LoadView{
    //上传订单
    void dealUploadOrder(UserHeadImage userHeadImage);
}
