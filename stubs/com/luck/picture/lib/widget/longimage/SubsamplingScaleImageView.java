// Stand-in for PictureSelector 2.x's SubsamplingScaleImageView (com.luck.picture.lib.widget.longimage),
// the long-picture view, not served by Maven Central in this form. It shows the picture scaled to
// its width; the zoom and pan settings GlideEngine makes are kept only.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {

    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int ZOOM_FOCUS_CENTER = 2;

    private boolean quickScaleEnabled;
    private boolean zoomEnabled;
    private boolean panEnabled;
    private int doubleTapZoomDuration;
    private int minimumScaleType;
    private int doubleTapZoomDpi;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_START);
    }

    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public void setDoubleTapZoomDuration(int doubleTapZoomDuration) {
        this.doubleTapZoomDuration = doubleTapZoomDuration;
    }

    public void setMinimumScaleType(int minimumScaleType) {
        this.minimumScaleType = minimumScaleType;
    }

    public void setDoubleTapZoomDpi(int doubleTapZoomDpi) {
        this.doubleTapZoomDpi = doubleTapZoomDpi;
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        setImageBitmap(imageSource.bitmap);
    }
}
