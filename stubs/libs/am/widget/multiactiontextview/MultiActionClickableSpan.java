// Small stand-in for MultiActionTextView (am.widget.multiactiontextview), which no package registry here serves; written from the app's calls.
package am.widget.multiactiontextview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A coloured, optionally underlined, clickable range [start, end) of a MultiActionTextView's text. */
public class MultiActionClickableSpan extends ClickableSpan {

    private final int start;
    private final int end;
    private final int color;
    private final boolean underline;
    private final boolean interceptClick;
    private final OnTextClickedListener listener;

    public MultiActionClickableSpan(int start, int end, int color, boolean underline, boolean interceptClick,
                                    OnTextClickedListener listener) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.underline = underline;
        this.interceptClick = interceptClick;
        this.listener = listener;
    }

    int getStart() {
        return start;
    }

    int getEnd() {
        return end;
    }

    boolean isInterceptClick() {
        return interceptClick;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    @Override
    public void onClick(View widget) {
        if (widget instanceof MultiActionTextView) ((MultiActionTextView) widget).onSpanClicked(this);
        if (listener != null) listener.onTextClicked(widget, this);
    }

    public interface OnTextClickedListener {
        void onTextClicked(View view, MultiActionClickableSpan span);
    }
}
