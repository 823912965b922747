/*
 * Declares the image-pick screen: the presenter takes the Activity result and uploads a picked
 * file, and the view has hooks for an upload's start, success and failure. The presenter is
 * generic over its view so a screen can use a View subtype with more methods.
 */
package com.qualelin.study.presenter.contract;

import android.content.Intent;

import com.qualelin.study.base.BasePresenter;
import com.qualelin.study.base.BaseView;

import java.io.File;

public interface AbsImagePickContract {

    interface View extends BaseView {

        /**
         * 图片上传服务器成功
         */
        void onLoadImageSuccess();

        /**
         * 图片上传服务器失败
         */
        void onLoadImageError();


        /**
         * 开始上传服务器
         */
        void onStartUploadImage();
    }

    interface Presenter<V extends View> extends BasePresenter<V> {


        /**
         * 处理Activity结果
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * 上传图片
         *
         * @param file 图片文件
         */
        void uploadPic(File file);


    }
}
