// Stand-in for PictureSelector 2.4/2.5's ImageCompleteCallback (com.luck.picture.lib.listener), not
// served by Maven Central in this form. The app's GlideEngine reports loading through it.
package com.luck.picture.lib.listener;

public interface ImageCompleteCallback {

    void onShowLoading();

    void onHideLoading();
}
