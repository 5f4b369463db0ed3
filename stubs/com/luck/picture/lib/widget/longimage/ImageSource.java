// Stand-in for PictureSelector 2.x's ImageSource (com.luck.picture.lib.widget.longimage), not served
// by Maven Central in this form. It carries the bitmap to SubsamplingScaleImageView.setImage.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {

    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }
}
