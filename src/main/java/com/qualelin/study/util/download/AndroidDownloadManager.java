/*
 * Fetches one URL with a shared OkHttp client into the app's downloads directory. The file is
 * named by an 8-character prefix of the URL's hash plus the URL's last path segment. download
 * returns the existing file if one is there; otherwise it calls onPrepare on the calling thread,
 * runs save on a new thread and posts onSuccess or onFailed to the main looper. download calls the
 * listener on every path, so setListener must be called first.
 */
package com.qualelin.study.util.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.qualelin.study.util.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL to the app's download folder once; a later download of the same URL reports
 * the copy already there.
 */
public class AndroidDownloadManager {

    /**
     * One client is shared by all instances, so downloads reuse its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final File file;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AndroidDownloadManagerListener listener;

    public AndroidDownloadManager(Context context, String url) {
        this.url = url;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream in
        // save throws and the error reaches onFailed.
        dir.mkdirs();
        // The hash keeps files of the same name from different addresses apart.
        String name = Uri.parse(url).getLastPathSegment();
        // A URL with no path segment, such as a bare host, gets the name "file".
        file = new File(dir, StringUtil.md5(url).substring(0, 8) + "_" + (name == null ? "file" : name));
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        // Only the final name is checked; a leftover .part file is not consulted and is truncated
        // by the next save.
        if (file.exists()) {
            listener.isExist(file.getPath());
            return;
        }
        listener.onPrepare();
        // The network work runs off the calling thread, and each result is posted through
        // mainHandler so the listener can touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    save();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file.getPath());
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(e);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Writes to a temporary file first, so an interrupted download never leaves a partial file
     * under the final name.
     */
    private void save() throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            // A non-success status or a missing body becomes an IOException, which download turns
            // into onFailed.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            File part = new File(file.getPath() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // renameTo reports failure by returning false rather than throwing, so the failure is
            // turned into an IOException here.
            if (!part.renameTo(file)) {
                throw new IOException("cannot save " + file);
            }
        }
    }
}
