// Stand-in for the ImageLoader class of the Banner 1.4 library (com.youth.banner),
// written for this app because no package registry here serves that library.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/** Loads one slide image into the ImageView the banner made for it. */
public abstract class ImageLoader implements Serializable {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes the view one slide is shown in. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
