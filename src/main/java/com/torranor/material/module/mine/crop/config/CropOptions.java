package com.torranor.material.module.mine.crop.config;

import com.torranor.material.module.mine.crop.CropIwaView;

/**
 * Gestures allowed on the image of one CropIwaView. Setters only record a value; apply() hands
 * them to the view.
 */
public class CropOptions {

    private final CropIwaView view;

    private boolean rotationEnabled = false;
    private boolean scaleEnabled = true;
    /**
     * Smallest zoom, relative to the starting zoom at which the image just covers the frame.
     */
    private float minScale = 1f;
    private float maxScale = 10f;

    public CropOptions(CropIwaView view) {
        this.view = view;
    }

    public CropOptions setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
        return this;
    }

    public CropOptions setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
        return this;
    }

    public CropOptions setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void apply() {
        view.onOptionsChanged();
    }
}
