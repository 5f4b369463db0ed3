/*
 * Static helpers that put images into ImageViews. The URL and bitmap loaders go through Glide,
 * bound to the application-wide instance from MyAppLocation rather than to the view's activity.
 * The URL loaders differ in their placeholder and error drawable, and in whether they skip the
 * memory and disk caches. The two resource helpers set a fixed drawable directly. Each method
 * returns without doing anything when the view, or a URL or bitmap argument, is null.
 */
package com.example.kirin.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.kirin.R;
import com.example.kirin.base.MyAppLocation;

import java.io.ByteArrayOutputStream;

public class BindImageUtils {

    /**
     * 显示图片.
     */
    public static void displayImage(ImageView imageView, String url) {
        if (imageView == null || url == null) {
            return;
        }
        // The same default image serves as the placeholder while loading and as the image shown if
        // the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image);
        Glide.with(MyAppLocation.getInstance())
                .load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 显示图片.没有磁盘和内存缓存
     */
    public static void displayNoCacheImage(ImageView imageView, String url) {
        if (imageView == null || url == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image);
        // Skipping both caches makes each call fetch the URL again, so an image replaced on the
        // server under the same address is shown with its new content.
        Glide.with(MyAppLocation.getInstance())
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(requestOptions).into(imageView);
    }

    /**
     * 显示图片.品牌logo用，没有磁盘和内存缓存
     */
    public static void brandImage(ImageView imageView, String url) {
        if (imageView == null || url == null) {
            return;
        }
        // Brand logos use the loading drawable as placeholder and error image, and bypass caching
        // like displayNoCacheImage.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.switch_loading)
                .placeholder(R.drawable.switch_loading);
        Glide.with(MyAppLocation.getInstance())
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(requestOptions).into(imageView);
    }

    /**
     * 显示图片
     * 加载网络图片.
     */
    public static void activityImage(ImageView imageView, String url) {
        if (imageView == null || url == null) {
            return;
        }
        // No placeholder or error drawable is applied here, unlike displayImage.
        Glide.with(MyAppLocation.getInstance()).load(url).into(imageView);
    }

    //显示图片
    //加载资源
    public static void activityImage(ImageView imageView, int res) {
        if (imageView == null) {
            return;
        }
        Glide.with(MyAppLocation.getInstance()).load(res).into(imageView);
    }


    /**
     * 显示图片
     * 加载Bitmap图片.
     */
    public static void activityImage(ImageView imageView, Bitmap bitmap) {
        if (imageView == null || bitmap == null) {
            return;
        }
        // The bitmap is encoded as lossless PNG into a byte array, and Glide then decodes it
        // again; PNG ignores the quality argument of 100.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        Glide.with(MyAppLocation.getInstance()).load(baos.toByteArray()).into(imageView);
    }

    public static void shopLogoRes(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Sets a fixed drawable directly, without going through Glide.
        imageView.setImageResource(R.mipmap.integral_shop_more_img_portrait);
    }

    public static void projectImgRes(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(R.mipmap.default_image);
    }

    /**
     * 显示图片.品牌规则图片用，没有磁盘和内存缓存
     */
    public static void brandRuleImage(ImageView imageView, String url) {
        if (imageView == null || url == null) {
            return;
        }
        // Rule images have their own placeholder drawable; caching is bypassed as in brandImage.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_rules_placeholder)
                .placeholder(R.drawable.img_rules_placeholder);
        Glide.with(MyAppLocation.getInstance())
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(requestOptions).into(imageView);
    }


}
