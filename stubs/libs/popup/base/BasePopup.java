// Small stand-in for popup.base.BasePopup (an in-house wrapper over razerdp BasePopupWindow), which no package registry here serves; written from the app's calls.
package popup.base;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/** A BasePopupWindow whose subclasses build their view in createContentView(). */
public abstract class BasePopup extends BasePopupWindow {

    public BasePopup(Context context) {
        super(context);
    }

    public abstract View createContentView();

    @Override
    public View onCreateContentView() {
        return createContentView();
    }

    public View inflateView(int layoutId) {
        return createPopupById(layoutId);
    }

    public View getPopupView() {
        return getContentView();
    }
}
