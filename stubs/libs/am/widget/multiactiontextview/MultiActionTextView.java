// Small stand-in for MultiActionTextView (am.widget.multiactiontextview), which no package registry here serves; written from the app's calls.
package am.widget.multiactiontextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text carries MultiActionClickableSpans. A span built with interceptClick keeps its
 * tap from also reaching the view's own OnClickListener.
 */
public class MultiActionTextView extends TextView {

    private boolean clickIntercepted;

    public MultiActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the string resource as text with the spans over their ranges. */
    public void setText(int resId, MultiActionClickableSpan... spans) {
        SpannableString text = new SpannableString(getContext().getString(resId));
        for (MultiActionClickableSpan span : spans) {
            text.setSpan(span, span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    void onSpanClicked(MultiActionClickableSpan span) {
        clickIntercepted = span.isInterceptClick();
    }

    @Override
    public boolean performClick() {
        if (clickIntercepted) {
            clickIntercepted = false;
            return true;
        }
        return super.performClick();
    }
}
