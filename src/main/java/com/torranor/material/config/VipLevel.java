package com.torranor.material.config;

public enum VipLevel {

    LEVEL0(0, 2131624041),

    LEVEL1(1, 2131624042),

    LEVEL2(2, 2131624044),

    LEVEL3(3, 2131624046),

    LEVEL4(4, 2131624048),

    LEVEL5(5, 2131624050),

    LEVEL6(6, 2131624052),

    LEVEL7(7, 2131624054),

    LEVEL8(8, 2131624056);

    private int level;//会员等级

    /**
     * Raw int stored as given; only LEVEL0 shares its number with UserLevel.
     */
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
        // Linear scan of all nine constants; a level outside 0 to 8 ends in the exception below,
        // never null.
        VipLevel[] states = VipLevel.values();
        for (VipLevel state : states) {
            if (state.getLevel() == level) {
                return state;
            }
        }
        throw new RuntimeException("没有找到对应的枚举");
    }
}
