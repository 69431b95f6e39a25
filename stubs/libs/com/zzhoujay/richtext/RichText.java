// Small stand-in for zzhoujay RichText 3.x (com.zzhoujay.richtext), which no package registry here serves; written from the app's calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * RichText.fromHtml(html).into(textView) renders the HTML with android.text.Html, makes links
 * clickable and loads &lt;img&gt; pictures with Glide, scaled to the TextView's width.
 * clear() stops the pending picture loads.
 */
public class RichText {

    private final String source;
    private final List<CustomTarget<Bitmap>> targets = new ArrayList<>();
    private TextView textView;

    private RichText(String source) {
        this.source = source;
    }

    /** Nothing is cached across handles in the stand-in, so it needs no cache dir. */
    public static void initCacheDir(Context context) {
    }

    /** Nothing is cached across handles in the stand-in, so there is nothing to free. */
    public static void recycle() {
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText into(TextView textView) {
        this.textView = textView;
        Html.ImageGetter imageGetter = this::loadImage;
        String html = source == null ? "" : source;
        textView.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
                : Html.fromHtml(html, imageGetter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public void clear() {
        if (textView != null) {
            Context app = textView.getContext().getApplicationContext();
            for (CustomTarget<Bitmap> target : targets) Glide.with(app).clear(target);
        }
        targets.clear();
        textView = null;
    }

    /** Returns an empty drawable at once and fills it when Glide has the picture. */
    private Drawable loadImage(String src) {
        final ImageHolder holder = new ImageHolder();
        final TextView view = textView;
        if (view == null || src == null) return holder;
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (textView != view) return;
                int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                if (width <= 0) width = bitmap.getWidth();
                int height = (int) ((long) bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
                holder.image = new BitmapDrawable(view.getResources(), bitmap);
                holder.image.setBounds(0, 0, width, height);
                holder.setBounds(0, 0, width, height);
                view.setText(view.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                holder.image = null;
            }
        };
        targets.add(target);
        Glide.with(view.getContext().getApplicationContext()).asBitmap().load(src).into(target);
        return holder;
    }

    private static final class ImageHolder extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) image.draw(canvas);
        }
    }
}
