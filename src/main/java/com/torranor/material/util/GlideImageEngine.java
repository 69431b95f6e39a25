/*
 * Lets the Matisse picker load images through Glide. Thumbnails, GIF thumbnails included, are
 * decoded as static bitmaps cropped to a square. Full images are scaled to fit the given box at
 * high priority. loadGifImage decodes with asGif, and supportAnimatedGif returns true, so animated
 * GIFs can play in the preview.
 */
package com.torranor.material.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Describe: glide 加载实现
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadThumbnail(@NonNull Context context,
                               int resize,
                               @Nullable Drawable placeholder,
                               @NonNull ImageView imageView,
                               @NonNull Uri uri) {
        // override(resize, resize) requests a square target, and centerCrop fills it by trimming
        // the longer side instead of letterboxing.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context,
                          int resizeX,
                          int resizeY,
                          @NonNull ImageView imageView,
                          @NonNull Uri uri) {
        // fitCenter keeps the whole image visible inside resizeX × resizeY. Priority.HIGH moves
        // this load ahead of normal-priority thumbnail loads.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(@NonNull Context context,
                                  int resize,
                                  @Nullable Drawable placeholder,
                                  @NonNull ImageView imageView,
                                  @NonNull Uri uri) {
        // Even for a GIF, asBitmap decodes a single still frame, so grid thumbnails do not
        // animate.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifImage(@NonNull Context context,
                              int resizeX,
                              int resizeY,
                              @NonNull ImageView imageView,
                              @NonNull Uri uri) {
        // asGif requires the source to decode as an animated GIF, so the preview plays it.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Returning true makes the picker treat GIFs as animated and route them to loadGifImage.
        return true;
    }
}
