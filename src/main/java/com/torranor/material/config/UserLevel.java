/*
 * Account levels 0 to 8, each paired with a drawable resource id from R.mipmap; fromLevel maps a
 * level number back to its constant by a linear scan.
 */
package com.torranor.material.config;

import com.torranor.material.R;

public enum UserLevel {

    /**
     * LEVEL0 uses ic_level0, the same image as VipLevel.LEVEL0, while the other levels use
     * user-specific images.
     */
    LEVEL0(0, R.mipmap.ic_level0),

    LEVEL1(1, R.mipmap.ic_user_level1),

    LEVEL2(2, R.mipmap.ic_user_level2),

    LEVEL3(3, R.mipmap.ic_user_level3),

    LEVEL4(4, R.mipmap.ic_user_level4),

    LEVEL5(5, R.mipmap.ic_user_level5),

    LEVEL6(6, R.mipmap.ic_user_level6),

    LEVEL7(7, R.mipmap.ic_user_level7),

    LEVEL8(8, R.mipmap.ic_user_level8);

    private int level;//账号等级

    private int titleRes;

    UserLevel(int level, int titleRes) {
        this.level = level;
        this.titleRes = titleRes;
    }

    public int getLevel() {
        return level;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * 根据账号等级获取枚举
     */
    public static UserLevel fromLevel(int leve) {
        UserLevel[] states = UserLevel.values();
        for (UserLevel state : states) {
            if (state.getLevel() == leve) {
                return state;
            }
        }
        // Levels below 0 or above 8 end here and throw a RuntimeException, so callers must pass a
        // level from 0 to 8.
        throw new RuntimeException("没有找到对应的枚举");
    }
}
