package com.torranor.material.module.mine.crop.config;

import com.torranor.material.module.mine.crop.CropIwaView;
import com.torranor.material.module.mine.crop.listener.CropViewListener;

/**
 * Settings of the crop frame of one CropIwaView. Setters only record a value; apply() hands them
 * to the view.
 */
public class CropConfig {

    private final CropIwaView view;

    private CropViewListener viewListener;
    /**
     * When true, a drag that starts on the frame moves the frame; when false the frame stays
     * centred and only the image moves.
     */
    private boolean touchEnabled = true;
    private boolean gridEnabled = true;

    public CropConfig(CropIwaView view) {
        this.view = view;
    }

    public CropConfig setViewListener(CropViewListener viewListener) {
        this.viewListener = viewListener;
        return this;
    }

    public CropConfig setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
        return this;
    }

    public CropConfig setGridEnabled(boolean gridEnabled) {
        this.gridEnabled = gridEnabled;
        return this;
    }

    public CropViewListener getViewListener() {
        return viewListener;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public boolean isGridEnabled() {
        return gridEnabled;
    }

    public void apply() {
        view.onConfigChanged();
    }
}
