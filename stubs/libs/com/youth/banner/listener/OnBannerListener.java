// Stand-in for the OnBannerListener interface of the Banner 1.4 library (com.youth.banner),
// written for this app because no package registry here serves that library.
package com.youth.banner.listener;

/** Told which slide (index into the image list) was tapped. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
