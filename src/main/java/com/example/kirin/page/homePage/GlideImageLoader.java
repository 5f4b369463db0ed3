/*
 * Banner image loader that loads each image through Glide, center-cropped with rounded corners of
 * a fixed radius, and shows a default image while loading and on failure.
 */
package com.example.kirin.page.homePage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.kirin.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载器：圆角图片
 */
public class GlideImageLoader extends ImageLoader {

    /**
     * Corner radius in pixels, as Glide's RoundedCorners takes it; fixed when the loader is
     * constructed.
     */
    private int radius;

    public GlideImageLoader(int radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the final cropped frame;
        // in the other order the crop would cut the rounding away.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
        // The application context ties the load to the application's lifecycle rather than to the
        // current activity's.
        Glide.with(context.getApplicationContext()).load(path).apply(requestOptions).into(imageView);
    }
}
