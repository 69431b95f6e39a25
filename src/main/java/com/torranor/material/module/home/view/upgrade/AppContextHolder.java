/*
 * Holds one Context, read from BaseApplication.getInstance() once, when this class is first
 * initialized.
 */
package com.torranor.material.module.home.view.upgrade;

import android.content.Context;

import com.torranor.material.BaseApplication;

/**
 * 升级模块使用的全局Context
 * 首次使用时取自BaseApplication（此时onCreate已设置实例）
 */

class AppContextHolder {
    static Context context = BaseApplication.getInstance();
}
