/*
 * Opens the PictureSelector camera, or a single-image gallery picker, on behalf of an activity;
 * the result returns to that activity under the request code passed in. The constructor calls
 * PermissUtil.getEstimate with StatusUtil.CAMERA before either picker is used.
 */
package com.example.kirin.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class CamareUtil {
    private Activity activity;
    private PermissUtil permissUtil;

    public CamareUtil(Activity activity) {
        this.activity = activity;
        getCamera();
    }

    /**
     * 选择照相
     */
    public void camera(int type) {
        // The photo is compressed at quality 60 unless it is under 100 KB; type comes back as the
        // request code of the activity result.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())//PictureMimeType.ofImage()单独拍照
                .compress(true)  //是否压缩
                .minimumCompressSize(100)//小于100kb不压缩
                .compressQuality(60)
                .forResult(type);

    }

    /**
     * 从相册选择照片
     */
    public void chooePic(int type) {
        // Exactly one image can be picked, GIFs are hidden, and thumbnails load through the shared
        // GlideEngine instance.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//PictureMimeType.ofImage() 单独照片
                .maxSelectNum(1)//设置最多几个
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .compress(true)// 是否压缩
                .loadImageEngine(GlideEngine.createGlideEngine())//引入图片加载框
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compressQuality(60)
                .isGif(false)// 是否显示gif图片
                .forResult(type);
    }

    private void getCamera() {
        // The PermissUtil is created on first use and kept for later calls.
        if (permissUtil == null) {
            permissUtil = new PermissUtil(activity);
        }
        permissUtil.getEstimate(StatusUtil.CAMERA);
    }

}
