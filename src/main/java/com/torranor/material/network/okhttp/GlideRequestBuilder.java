package com.torranor.material.network.okhttp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.n.j;
import com.bumptech.glide.s.a_2;

import java.io.File;

/**
 * Narrows each chained call's return type to GlideRequestBuilder<TranscodeType>. The casts are raw
 * and unchecked, so they compile with warnings. They fail at run time only if super returns
 * something that is not a GlideRequestBuilder.
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only classes in this package can construct it. GlideRequests.a(Class)
     * passes itself as requestManager.
     */
    GlideRequestBuilder(com.bumptech.glide.e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> F() {
        return (GlideRequestBuilder) super.F();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> G() {
        return (GlideRequestBuilder) super.G();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> H() {
        return (GlideRequestBuilder) super.H();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c(int theme) {
        return (GlideRequestBuilder) super.c(theme);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean flag) {
        return (GlideRequestBuilder) super.b(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder) super.c();
    }

    /**
     * The cast holds when super.clone() keeps the runtime class, so copies stay
     * GlideRequestBuilder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(int theme) {
        return (GlideRequestBuilder) super.b(theme);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b() {
        return (GlideRequestBuilder) super.b();
    }


    @Override
    public GlideRequestBuilder<TranscodeType> a(float multiplier) {
        return (GlideRequestBuilder) super.a(multiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(j diskCacheStrategy) {
        return (GlideRequestBuilder) super.a(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.i_2 priority) {
        return (GlideRequestBuilder) super.a(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Drawable drawable) {
        return (GlideRequestBuilder) super.a(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int theme) {
        return (GlideRequestBuilder) super.a(theme);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean flag) {
        return (GlideRequestBuilder) super.a(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int width, int height) {
        return (GlideRequestBuilder) super.a(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.g_2 signature) {
        return (GlideRequestBuilder) super.a(signature);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.h_2<Y> option, Y y) {
        return (GlideRequestBuilder) super.a(option, y);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> clazz) {
        return (GlideRequestBuilder) super.a(clazz);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.p.c.j downsampleStrategy) {
        return (GlideRequestBuilder) super.a(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.l<Bitmap> transformation) {
        return (GlideRequestBuilder) super.a(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(a_2<?> options) {
        return (GlideRequestBuilder) super.a(options);
    }

    /**
     * The listener and model setters call super and return this rather than casting, so they
     * cannot throw ClassCastException.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.s.e_2<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(String string) {
        super.a(string);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(File file) {
        super.a(file);
        return this;
    }

    /**
     * Unlike the other model setters, this Integer overload casts super's result.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(Integer value) {
        return (GlideRequestBuilder) super.a(value);
    }
}
