package com.torranor.material.module.mine.crop.listener;

import com.torranor.material.event.BooleanValue;
import com.torranor.material.module.mine.crop.config.CropConfig;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Receives the outcome of CropIwaView.crop on the main thread and posts it as BooleanValue (true
 * when the cropped file was written), which CropActivity.cropEvent waits for.
 */
public class CropViewListener {

    /**
     * config is the one this listener is set on; nothing here reads it.
     */
    public CropViewListener(CropConfig config) {
    }

    public void onCropSuccess(File file) {
        EventBus.getDefault().post(new BooleanValue(true));
    }

    public void onCropFailed(Throwable e) {
        EventBus.getDefault().post(new BooleanValue(false));
    }
}
