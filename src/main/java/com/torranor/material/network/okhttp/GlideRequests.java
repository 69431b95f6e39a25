/*
 * Makes a Glide request manager whose builders are GlideRequestBuilder instances. The as method
 * creates every builder directly with this manager. The asBitmap, asDrawable, asGif and load
 * methods forward to super and cast the result, and they rely on super building through as.
 * Options passed to setRequestOptions are stored as GlideRequestOptions, converting them when
 * needed.
 */
package com.torranor.material.network.okhttp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Keeps the base constructor signature, so it is built the same way a plain RequestManager would
 * be.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // Super supplies the Bitmap decode settings. The cast holds because super builds the
        // builder through the overridden as method.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    /**
     * Builds GlideRequestBuilder directly instead of calling super, passing the inherited glide and context
     * and this as requestManager. The casts in asBitmap(), asDrawable(), asGif() and the loaders hold if super creates
     * its builders through this method.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        // Returns a Drawable builder that has already loaded the string. Any failure in the cast
        // would come from super not using as.
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    /**
     * 检查options是否为GlideRequestOptions，
     * 若不是，则用options创建一个GlideRequestOptions后再应用
     */
    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // A fresh GlideRequestOptions starts from defaults, so apply copies over everything
            // set in options. In this branch the options object itself is not passed to super.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}
