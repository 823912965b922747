/*
 * Keeps one ACache per folder path, keyed by the absolute path of the "ACache" folder inside the
 * app cache directory, and creates that folder the first time it is requested. get is
 * synchronized, so concurrent callers share the map and get a single instance.
 */
package com.qualelin.study.component;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's disk cache folder; one instance per folder.
 */
public class ACache {

    private static final Map<String, ACache> sInstances = new HashMap<>();

    private final File mCacheDir;

    private ACache(File cacheDir) {
        cacheDir.mkdirs();
        mCacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = sInstances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            sInstances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }
}
