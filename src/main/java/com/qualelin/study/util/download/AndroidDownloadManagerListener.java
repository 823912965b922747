package com.qualelin.study.util.download;

/**
 * Callbacks of AndroidDownloadManager, all on the main thread.
 */
public interface AndroidDownloadManagerListener {

    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable throwable);

    /**
     * The file was downloaded before; path is the local copy.
     */
    void isExist(String path);
}
