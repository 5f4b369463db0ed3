// Stand-in for PictureSelector 2.4/2.5's PictureSelectionModel (com.luck.picture.lib), the picker's
// option builder; not served by Maven Central in this form. The options only describe the picker
// screen, which the stand-in does not have, so they are kept; forResult answers as described in
// PictureSelector.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Collects the picker options, but nothing reads them: unlike the library's forResult, which
 * starts the picker screen for a result, forResult here posts a reply to the main thread, built
 * from the file named by the pick-image system property, and invokes the activity's
 * onActivityResult by reflection on the first class, walking up from the activity's own, that
 * declares it.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = 2;
    private boolean compress;
    private boolean isCamera = true;
    private ImageEngine imageEngine;
    private int minimumCompressSize;
    private int compressQuality = 80;
    private boolean isGif;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** In KB. */
    public PictureSelectionModel minimumCompressSize(int minimumCompressSize) {
        this.minimumCompressSize = minimumCompressSize;
        return this;
    }

    public PictureSelectionModel compressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public void forResult(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String path = System.getProperty(PictureSelector.PICK_IMAGE_PROPERTY);
                if (path == null || !new File(path).isFile()) {
                    deliver(requestCode, Activity.RESULT_CANCELED, null);
                    return;
                }
                ArrayList<LocalMedia> media = new ArrayList<>();
                media.add(new LocalMedia(new File(path).getAbsolutePath()));
                deliver(requestCode, Activity.RESULT_OK,
                        new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, media));
            }
        });
    }

    /** Calls the activity's (protected) onActivityResult, as the system does when a screen returns. */
    private void deliver(int requestCode, int resultCode, Intent data) {
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                method.setAccessible(true);
                method.invoke(activity, requestCode, resultCode, data);
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
