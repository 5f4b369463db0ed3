// Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib.config). PictureSelector
// 2.4/2.5 is not served by Maven Central in the form the app calls. Selection modes: 1 single, 2 multiple.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
}
