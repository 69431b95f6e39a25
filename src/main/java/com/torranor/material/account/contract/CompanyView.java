/*
 * Callbacks a company screen implements to receive an uploaded qualification result and a user
 * record, next to the showError it inherits through LoadView.
 */
package com.torranor.material.account.contract;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.UploadCompanyImage;
import com.torranor.material.network.bean.UserData;

public interface CompanyView extends LoadView {

    //上传企业资质
    void dealUploadData(UploadCompanyImage data);

    //个人信息
    void dealUserInfo(UserData userData);

}
