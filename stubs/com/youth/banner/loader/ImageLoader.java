// Stand-in for youth Banner 1.4.x's ImageLoader (com.youth.banner.loader). Maven Central does not
// serve 1.4.x, and Banner 2.x has adapters instead of image loaders. The app's GlideImageLoader and SquareImageLoader extend it
// and put each banner image into the ImageView the banner makes.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
