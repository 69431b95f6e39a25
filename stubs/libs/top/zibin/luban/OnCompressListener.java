// Small stand-in for Luban 1.1.x (top.zibin.luban), which no package registry here serves; written from the app's calls.
package top.zibin.luban;

import java.io.File;

/** Called on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
