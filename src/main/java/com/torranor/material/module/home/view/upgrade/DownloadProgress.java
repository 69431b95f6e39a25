/*
 * Holds one download progress snapshot posted through RxBus. isInProgress compares the two counts.
 * For example, 1000 of 1000 bytes gives false, and 400 of 1000 gives true.
 */
package com.torranor.material.module.home.view.upgrade;

/**
 * 更新进度的封装类
 */

public class DownloadProgress {

    private long totalBytes;
    private long bytesRead;

    public DownloadProgress(long totalBytes, long bytesRead) {
        this.totalBytes = totalBytes;
        this.bytesRead = bytesRead;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /**
     * 是否正在下载
     */
    public boolean isInProgress() {
        return totalBytes != bytesRead;
    }
}
