// Stand-in for PictureSelector 2.4/2.5 (com.luck.picture.lib), the gallery/camera picker. It is not
// served by Maven Central in the form the app calls, and there is no gallery or camera here. The
// "picked" picture is the file named by the system property kirin.pick.image: forResult answers
// the calling activity's onActivityResult (on the main thread, after the call returns, as the
// picker screen would) with RESULT_OK and that file as a LocalMedia, or with RESULT_CANCELED and
// no data when the property names no file. obtainMultipleResult reads the pictures back.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    public static final String PICK_IMAGE_PROPERTY = "kirin.pick.image";
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Serializable media = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (media instanceof List) {
                result.addAll((List<LocalMedia>) media);
            }
        }
        return result;
    }
}
