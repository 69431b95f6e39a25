package com.torranor.material.config;

public enum UserLevel {

    /**
     * Only LEVEL0 shares its titleRes number with VipLevel; the other eight differ.
     */
    LEVEL0(0, 2131624041),

    LEVEL1(1, 2131624043),

    LEVEL2(2, 2131624045),

    LEVEL3(3, 2131624047),

    LEVEL4(4, 2131624049),

    LEVEL5(5, 2131624051),

    LEVEL6(6, 2131624053),

    LEVEL7(7, 2131624055),

    LEVEL8(8, 2131624057);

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
        // Scans all nine constants; a level outside 0 to 8 throws instead of returning null.
        UserLevel[] states = UserLevel.values();
        for (UserLevel state : states) {
            if (state.getLevel() == leve) {
                return state;
            }
        }
        throw new RuntimeException("没有找到对应的枚举");
    }
}
