package com.torranor.material.module.mine.crop.config;

/**
 * One crop job for CropIwaView.crop: the name of the file the cropped image is written to
 * (FileUtils.getHeaderFile resolves it to a file in the app's storage).
 */
public class CropRequest {

    private final String fileName;

    private CropRequest(Builder builder) {
        this.fileName = builder.fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public static class Builder {

        private final String fileName;

        public Builder(String fileName) {
            this.fileName = fileName;
        }

        public CropRequest build() {
            return new CropRequest(this);
        }
    }
}
