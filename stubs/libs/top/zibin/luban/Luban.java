// Small stand-in for Luban 1.1.x (top.zibin.luban), which no package registry here serves; written from the app's calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Luban.with(context).load(file).setCompressListener(l).launch(): on a background thread, decodes the
 * image scaled down by a power of two until its longer side is at most 1280 px and writes it as a
 * JPEG (quality 60) into the cache dir ("luban_disk_cache"). onStart, then onSuccess(file) or onError(e), run on the main thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final File source = file;
            final OnCompressListener callback = listener;
            final Handler main = new Handler(Looper.getMainLooper());
            if (callback != null) main.post(callback::onStart);
            EXECUTOR.execute(() -> {
                try {
                    final File result = compress(source);
                    if (callback != null) main.post(() -> callback.onSuccess(result));
                } catch (final Throwable e) {
                    if (callback != null) main.post(() -> callback.onError(e));
                }
            });
        }

        private File compress(File source) throws IOException {
            // Every readable file is recompressed here, unlike Luban, whose default ignoreBy
            // returns files of 100 KB or less unchanged.
            if (source == null || !source.isFile()) throw new FileNotFoundException(String.valueOf(source));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            int longer = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longer / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            // The EXIF orientation is never read here, unlike Luban, which rotates JPEGs to match
            // it; a 4000 px longer side gets inSampleSize 4 (2000 is still over 1280, 1000 is
            // not).
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) throw new IOException("cannot decode " + source);
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
