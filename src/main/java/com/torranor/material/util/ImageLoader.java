/*
 * Entry point for Glide image loads, used through a lazily created singleton. Every load overload
 * first resolves a RequestManager from a Context or an androidx Fragment, so the request follows
 * that host's lifecycle. It then loads a URL, file, Uri or drawable resource into the ImageView,
 * with an optional placeholder or options. loadFitted decodes a bitmap and resizes the ImageView
 * to fit the screen before showing it.
 */
package com.torranor.material.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torranor.material.base.BaseActivity;

import java.io.File;

/**
 * Describe: glide加载图片入口
 */
public class ImageLoader {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void load(Context context, ImageView imageView, String url) {
        // This overload does not check url, unlike the overload that takes RequestOptions.
        getRequestManager(context)
                .load(url)
                .into(imageView);
    }

    public void load(Context context, ImageView imageView, File file) {
        // A null file skips the load entirely, so the ImageView keeps whatever it showed before.
        if (ValueUtils.isNotNull(file)) {
            getRequestManager(context)
                    .load(file)
                    .into(imageView);
        }
    }

    public void load(Context context, ImageView imageView, String url, RequestOptions options) {
        // A null or empty URL makes this a no-op. The options are not applied and the view is left
        // unchanged.
        if (ValueUtils.isStringNotEmpty(url)) {
            getRequestManager(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    public void load(Context context, ImageView imageView, @DrawableRes int resourceId) {
        getRequestManager(context)
                .load(Integer.valueOf(resourceId))
                .into(imageView);
    }

    public void load(Fragment fragment, ImageView imageView, @DrawableRes int resourceId) {
        getRequestManager(fragment)
                .load(Integer.valueOf(resourceId))
                .into(imageView);
    }

    public void load(Context context, ImageView imageView, String url, @DrawableRes int resourceId) {
        getRequestManager(context)
                .load(url)
                .apply(new RequestOptions().placeholder(resourceId))
                .into(imageView);
    }

    public void load(Context context, ImageView imageView, Uri uri, @DrawableRes int resourceId) {
        getRequestManager(context)
                .load(uri)
                .apply(new RequestOptions().placeholder(resourceId))
                .into(imageView);
    }

    /**
     * 加载图片后按屏幕尺寸自动调整图片控件的宽高
     */
    public void loadFitted(Context context, ImageView imageView, String url, View hintView) {
        if (ValueUtils.isStringNotEmpty(url)) {
            // Preconditions: context must be a BaseActivity, because of the casts below, and the
            // ImageView's layout params must be RelativeLayout.LayoutParams.
            getRequestManager(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            int screenWidth = DensityUtils.getScreenWidth((BaseActivity) context);
                            // The usable height is the screen height minus 50dp.
                            int screenHeight = DensityUtils.getScreenHeight((BaseActivity) context) - DensityUtils.dpToPx(context, 50.0F);
                            // A too-wide image takes priority. Example: a 2160×1000 bitmap on a
                            // 1080-wide screen gives a ratio of 0.5, so the view becomes 1080×540.
                            if (width > screenWidth) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                layoutParams.width = screenWidth;
                                //宽度缩放比例
                                float widthRatio = screenWidth / (width + 0F);
                                //计算图片的新高度
                                int newHeight = (int) (height * widthRatio);
                                // This subtracts another 50dp from the already reduced
                                // screenHeight. The hint becomes visible only when the scaled
                                // image is shorter than that, and the code never hides it again.
                                if (newHeight < screenHeight - DensityUtils.dpToPx(context, 50.0F)) {
                                    hintView.setVisibility(View.VISIBLE);
                                }
                                layoutParams.height = newHeight;
                                imageView.setLayoutParams(layoutParams);
                            } else if (height > screenHeight) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                layoutParams.height = screenHeight;
                                //计算缩放比例
                                float ratio = screenHeight / (height + 0F);
                                //计算新的图片宽度
                                int newWidth = (int) (width * ratio);
                                layoutParams.width = newWidth;
                                imageView.setLayoutParams(layoutParams);
                            }
                            // The bitmap is set in every case. Images that fit on screen keep
                            // their existing layout params.
                            imageView.setImageBitmap(resource);
                        }
                    });
        }
    }

    /**
     * FragmentActivity is tested before Activity because it is also an Activity, and that order
     * picks Glide's most specific lifecycle binding. Any other type is rejected with
     * IllegalArgumentException.
     */
    private RequestManager getRequestManager(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else if (object instanceof Context) {
            if (object instanceof FragmentActivity) {
                return Glide.with((FragmentActivity) object);
            } else if (object instanceof Activity) {
                return Glide.with((Activity) object);
            } else {
                return Glide.with((Context) object);
            }
        } else if (object instanceof Fragment) {
            return Glide.with((Fragment) object);
        } else {
            throw new IllegalArgumentException("This object is illegal");
        }
    }
}
