/*
 * Fluent builder for image-pick options in which every setter returns this so calls chain.
 * Cropping and compression default to false, and the compress size defaults to 0 by 0.
 * compressSize stores its values whether or not compression is enabled, so readers should check
 * isCompress first.
 */
package com.qualelin.study.model.builder;

public class AbsImagePickBuilder {

    private boolean mCropAble = false;
    private int mCompressX;
    private int mCompressY;
    private boolean isCompress = false;

    public AbsImagePickBuilder cropAble(boolean cropAble) {
        mCropAble = cropAble;
        return this;
    }

    public AbsImagePickBuilder isCompress(boolean isCompress) {
        this.isCompress = isCompress;
        return this;
    }

    public AbsImagePickBuilder compressSize(int x, int y) {
        mCompressX = x;
        mCompressY = y;
        return this;
    }

    public boolean isCropAble() {
        return mCropAble;
    }

    public int getCompressX() {
        return mCompressX;
    }

    public int getCompressY() {
        return mCompressY;
    }

    public boolean isCompress() {
        return isCompress;
    }
}
