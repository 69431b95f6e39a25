package com.torranor.material.network.okhttp;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.l;
import com.bumptech.glide.load.n.j;
import com.bumptech.glide.s.a_2;

/**
 * The overrides only narrow the return type to GlideRequestOptions, so chained calls keep this
 * type without casts at the call site. Every override delegates to super unchanged.
 */
public final class GlideRequestOptions extends com.bumptech.glide.s.f_2 implements Cloneable {
    /**
     * E() returns this instead of casting super's result, so it cannot throw ClassCastException
     * whatever super returns.
     */
    @Override
    public GlideRequestOptions E() {
        super.E();
        return this;
    }

    /**
     * These casts hold only while super returns a GlideRequestOptions, such as this object. Any
     * other result throws ClassCastException.
     */
    @Override
    public GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @Override
    public GlideRequestOptions G() {
        return (GlideRequestOptions) super.G();
    }

    @Override
    public GlideRequestOptions H() {
        return (GlideRequestOptions) super.H();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public GlideRequestOptions c(int theme) {
        return (GlideRequestOptions) super.c(theme);
    }

    /**
     * The cast holds when super.clone() keeps the runtime class, as Object.clone does, so the copy
     * is still a GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions b(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions b(int theme) {
        return (GlideRequestOptions) super.b(theme);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions a(float multiplier) {
        return (GlideRequestOptions) super.a(multiplier);
    }

    @Override
    public GlideRequestOptions a(j diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.i_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public GlideRequestOptions a(Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    @Override
    public GlideRequestOptions a(int theme) {
        return (GlideRequestOptions) super.a(theme);
    }

    @Override
    public GlideRequestOptions a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @Override
    public GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.g_2 signature) {
        return (GlideRequestOptions) super.a(signature);
    }

    @Override
    public <Y> GlideRequestOptions a(com.bumptech.glide.load.h_2<Y> option, Y y) {
        return (GlideRequestOptions) super.a(option, y);
    }

    @Override
    public GlideRequestOptions a(Class<?> clazz) {
        return (GlideRequestOptions) super.a(clazz);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.p.c.j downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions a(l<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public GlideRequestOptions a(a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }
}
