// Stand-in for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib.config). PictureSelector
// 2.4/2.5 is not served by Maven Central in the form the app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** The media type for pictures only. */
    public static int ofImage() {
        return 1;
    }
}
