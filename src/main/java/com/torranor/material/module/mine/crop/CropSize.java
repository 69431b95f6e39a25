/*
 * Immutable crop width and height with aspect-ratio and square checks; the Lombok getters drop the
 * m prefix.
 */
package com.torranor.material.module.mine.crop;

import lombok.Getter;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class CropSize {

    public static final CropSize UNSET = new CropSize(-1, -1);

    @Getter private final int mWidth;
    @Getter private final int mHeight;

    public CropSize(final int width, final int height) {
        mWidth = width;
        mHeight = height;
    }

    public float getAspectRatio() {
        // Float division, so 1920 by 1080 gives about 1.778.
        return (float) mWidth / mHeight;
    }

    public boolean isSquare() {
        return mWidth == mHeight;
    }

}
