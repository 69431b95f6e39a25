/*
 * Membership levels 0 to 8, each paired with a drawable resource id from R.mipmap; fromLevel finds
 * the constant by scanning values() in order.
 */
package com.torranor.material.config;

import com.torranor.material.R;

public enum VipLevel {

    /**
     * LEVEL0 shares ic_level0 with UserLevel.LEVEL0; levels 1 to 8 use vip-specific images.
     */
    LEVEL0(0, R.mipmap.ic_level0),

    LEVEL1(1, R.mipmap.ic_vip_level1),

    LEVEL2(2, R.mipmap.ic_vip_level2),

    LEVEL3(3, R.mipmap.ic_vip_level3),

    LEVEL4(4, R.mipmap.ic_vip_level4),

    LEVEL5(5, R.mipmap.ic_vip_level5),

    LEVEL6(6, R.mipmap.ic_vip_level6),

    LEVEL7(7, R.mipmap.ic_vip_level7),

    LEVEL8(8, R.mipmap.ic_vip_level8);

    private int level;//会员等级

    private int titleRes;

    VipLevel(int level, int titleRes) {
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
     * 根据会员等级获取枚举
     */
    public static VipLevel fromLevel(int level) {
        VipLevel[] states = VipLevel.values();
        for (VipLevel state : states) {
            if (state.getLevel() == level) {
                return state;
            }
        }
        // Any level outside 0..8, for example 9, reaches here and throws a RuntimeException
        // instead of returning null.
        throw new RuntimeException("没有找到对应的枚举");
    }
}
