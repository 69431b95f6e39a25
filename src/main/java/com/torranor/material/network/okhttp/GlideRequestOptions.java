/*
 * Subclasses Glide's RequestOptions so that every option call returns GlideRequestOptions and can
 * be chained without casts. Each override forwards to super and casts the result, except lock,
 * which returns this. GlideRequests.setRequestOptions converts incoming plain RequestOptions into
 * this type through apply.
 */
package com.torranor.material.network.okhttp;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Declared final, so the casts below only ever expect exactly this class.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * lock() returns this instead of casting super's result, so it cannot throw ClassCastException
     * whatever super returns.
     */
    @Override
    public GlideRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions placeholder(int theme) {
        // Forwards the int argument to the base placeholder unchanged.
        return (GlideRequestOptions) super.placeholder(theme);
    }

    @Override
    public GlideRequestOptions clone() {
        // The cast holds as long as the base clone keeps the runtime class, as Object.clone does.
        // The returned copy carries over every option set so far.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions fallback(int theme) {
        return (GlideRequestOptions) super.fallback(theme);
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float multiplier) {
        // The value is forwarded unchanged. Any range rule comes from Glide's own check, not from
        // here.
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public GlideRequestOptions error(int theme) {
        return (GlideRequestOptions) super.error(theme);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions signature(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y y) {
        // Type-checks the value against the Option's type parameter Y, then stores it through the
        // base set.
        return (GlideRequestOptions) super.set(option, y);
    }

    @Override
    public GlideRequestOptions decode(Class<?> clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        // Forwards a Bitmap transformation. The cast depends on super returning this or a clone of
        // this object.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        // Copies every option set on the argument over this object's values. GlideRequests uses
        // this to turn a plain RequestOptions into a GlideRequestOptions.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // Marks the options so later changes happen on copies. The cast holds because the base
        // returns this object.
        return (GlideRequestOptions) super.autoClone();
    }
}
