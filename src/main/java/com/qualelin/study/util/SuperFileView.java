/*
 * Embeds a document reader in a FrameLayout. show asks the registered listener for the file, and
 * the listener passes it back through displayFile. displayFile creates the reader once, then opens
 * the file only if the reader accepts its extension. onStopDisplay stops the reader once one
 * exists.
 */
package com.qualelin.study.util;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a local document (doc, xls, ppt, pdf, txt...) through the X5 core's TbsReaderView.
 */
public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private static final String TAG = "SuperFileView";

    private TbsReaderView mTbsReaderView;
    private OnGetFilePathListener mOnGetFilePathListener;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    /**
     * Asks the listener for the file, which it hands to displayFile.
     */
    public void show() {
        // Without a listener, show does nothing, and a file can only arrive through displayFile.
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        if (file == null || !file.exists()) {
            // A missing file is logged and ignored, which leaves any file already shown in place.
            Log.e(TAG, "no such file: " + file);
            return;
        }
        // The reader is created and added on first use, then reused for later files.
        if (mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(getContext(), this);
            addView(mTbsReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The reader gets a folder in the cache directory for temporary data, created when it does
        // not exist.
        File tempDir = new File(getContext().getCacheDir(), "TbsReaderTemp");
        tempDir.mkdirs();
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, tempDir.getPath());
        // preOpen answers false when no X5 core can read this file type on the device.
        if (mTbsReaderView.preOpen(fileType(file.getName()), false)) {
            mTbsReaderView.openFile(bundle);
        } else {
            Log.e(TAG, "the X5 core cannot open " + file);
        }
    }

    public void onStopDisplay() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    private static String fileType(String name) {
        int dot = name.lastIndexOf('.');
        // Returns the lowercased text after the last dot, so "report.PDF" gives "pdf", and a name
        // with no dot yields an empty type.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);
    }
}
