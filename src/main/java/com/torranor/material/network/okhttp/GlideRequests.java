package com.torranor.material.network.okhttp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.l;
import com.bumptech.glide.p.m;

import java.io.File;

public class GlideRequests extends l {

    public GlideRequests(com.bumptech.glide.e_2 glide, com.bumptech.glide.p.h_2 lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> c() {
        return (GlideRequestBuilder<Bitmap>) super.c();
    }

    @Override
    public GlideRequestBuilder<Drawable> d() {
        return (GlideRequestBuilder<Drawable>) super.d();
    }

    @Override
    public GlideRequestBuilder<com.bumptech.glide.load.p.g.c_2> e() {
        return (GlideRequestBuilder<com.bumptech.glide.load.p.g.c_2>) super.e();
    }

    /**
     * Builds GlideRequestBuilder directly instead of calling super, passing the inherited a and b
     * and this as requestManager. The casts in c(), d(), e() and the loaders hold if super creates
     * its builders through this method.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.a(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(File file) {
        return (GlideRequestBuilder<Drawable>) super.a(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> a(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.a(resourceId);
    }

    /**
     * 检查options是否为GlideRequestOptions，
     * 若不是，则用options创建一个GlideRequestOptions后再应用
     */
    @Override
    protected void a(com.bumptech.glide.s.f_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        } else {
            // Wrapping means super always receives a GlideRequestOptions, whatever type the caller
            // passed.
            super.a(new GlideRequestOptions().a(options));
        }
    }
}
