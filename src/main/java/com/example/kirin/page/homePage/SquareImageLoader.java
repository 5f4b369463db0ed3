/*
 * Banner image loader that loads images through Glide without any transformation, relying on the
 * ImageView's scale type for center cropping, with a default image while loading or on failure.
 */
package com.example.kirin.page.homePage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.kirin.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载器：直角图片
 */
public class SquareImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Cropping is left to the ImageView rather than a Glide transformation, so the corners
        // stay square.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
        // Uses the application context, so the load is not bound to the calling activity's
        // lifecycle.
        Glide.with(context.getApplicationContext()).load(path).apply(requestOptions).into(imageView);
    }
}
