// Stand-in for PictureSelector 2.x's ImageViewState (com.luck.picture.lib.widget.longimage), not
// served by Maven Central in this form. The start scale, centre and orientation of a long picture.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {

    private final float scale;
    private final PointF center;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
