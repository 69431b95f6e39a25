package com.torranor.material.module.mine.contract;

import com.torranor.material.base.Presenter;

/**
 * Screen callbacks live in NicknameView.
 */
public interface NicknamePresenter<T> extends Presenter<T> {

    void updateNickname(String nickName);
}
