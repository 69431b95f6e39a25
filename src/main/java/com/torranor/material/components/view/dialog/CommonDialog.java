/*
 * Shows a configurable confirmation dialog: the nested Builder writes texts, color resource ids
 * and a callback into one privately constructed instance, and show() then copies that state into
 * the bound views. Dialog runs onCreate, which inflates and binds the layout, during its first
 * show(), so updateContent has to follow super.show(). Each choice click dismisses the dialog
 * before calling the caller's listener, and a flag picks between a left/right button pair and a
 * single button.
 */
package com.torranor.material.components.view.dialog;

import com.torranor.material.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.util.ValueUtils;

public class CommonDialog extends Dialog {

    private String textFirst;
    @BindView(R.id.tv_content_first)
    TextView mTextContentFirst;
    /**
     * Read only when textFirst is empty; it is rendered through Html.fromHtml, and colorFirst is
     * not applied to it.
     */
    private String htmlFirst;
    private String textSecond;
    @BindView(R.id.tv_content_second)
    TextView mTextContentSecond;
    private String textSingle;
    @BindView(R.id.tv_single_choice)
    TextView mTextSingle;
    @BindView(R.id.ll_double_choice)
    LinearLayout mLayoutDouble;
    /**
     * Applied through setCanceledOnTouchOutside on each show; false means a tap outside the window
     * does not close the dialog.
     */
    private boolean cancelOnTouchOutside = false;
    /**
     * True shows the left/right pair and hides the single button; false does the reverse.
     */
    private boolean doubleButtons = true;
    private String textLeft;
    @BindView(R.id.tv_left_choice)
    TextView mTextLeft;
    private String textRight;
    @BindView(R.id.tv_right_choice)
    TextView mTextRight;
    // color resource ids
    private int colorFirst = R.color.dialog_button_text;
    private int colorSecond = R.color.dialog_button_text;
    private int colorSingle = R.color.colorTextNormal;
    private int colorLeft = R.color.dialog_left_text;
    private Typeface typeface = Typeface.DEFAULT;
    private int colorRight = R.color.colorPrimary;
    private View.OnClickListener leftListener;
    /**
     * Called by the right button and also by the single button, after dismiss; when null, a click
     * only closes the dialog.
     */
    private View.OnClickListener rightListener;
    private Context context;

    /**
     * Private, so instances come from Builder, which fixes the theme to dialog_confirm_theme.
     */
    private CommonDialog(Context context, int style) {
        super(context, style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // On the first show the views are bound inside super.show(), so calling updateContent
        // earlier would dereference null fields.
        super.show();
        updateContent();
    }

    // Applies the configured texts, colors and listeners to the views.
    private void updateContent() {
        setCanceledOnTouchOutside(cancelOnTouchOutside);

        // Plain text takes precedence: with both textFirst and htmlFirst set, the HTML is ignored;
        // with neither, the view is GONE and takes no space.
        if (ValueUtils.isStringNotEmpty(textFirst)) {
            mTextContentFirst.setVisibility(View.VISIBLE);
            mTextContentFirst.setText(textFirst);
            mTextContentFirst.setTextColor(context.getResources().getColor(colorFirst));
        } else if (ValueUtils.isStringNotEmpty(htmlFirst)) {
            mTextContentFirst.setVisibility(View.VISIBLE);
            mTextContentFirst.setText(Html.fromHtml(htmlFirst));
        } else {
            mTextContentFirst.setVisibility(View.GONE);
        }
        if (ValueUtils.isStringNotEmpty(textSecond)) {
            mTextContentSecond.setVisibility(View.VISIBLE);
            mTextContentSecond.setText(textSecond);
            mTextContentSecond.setTextColor(context.getResources().getColor(colorSecond));
        } else {
            mTextContentSecond.setVisibility(View.GONE);
        }
        if (doubleButtons) {
            mTextSingle.setVisibility(View.GONE);
            mLayoutDouble.setVisibility(View.VISIBLE);
            // An empty label keeps the layout's own text, but the color is set either way.
            if (ValueUtils.isStringNotEmpty(textLeft)) {
                mTextLeft.setText(textLeft);
            }
            mTextLeft.setTextColor(context.getResources().getColor(colorLeft));
            if (ValueUtils.isStringNotEmpty(textRight)) {
                mTextRight.setText(textRight);
            }
            mTextRight.setTextColor(context.getResources().getColor(colorRight));
            // Listeners are reassigned on every show; dismiss runs first, so even a null callback
            // closes the dialog.
            mTextLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (ValueUtils.isNotNull(leftListener)) {
                        leftListener.onClick(v);
                    }
                }
            });
            mTextRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (ValueUtils.isNotNull(rightListener)) {
                        rightListener.onClick(v);
                    }
                }
            });
        } else {
            mTextSingle.setVisibility(View.VISIBLE);
            mLayoutDouble.setVisibility(View.GONE);
            // Color and typeface go with the text: if textSingle is empty, the layout's label and
            // styling stay.
            if (ValueUtils.isStringNotEmpty(textSingle)) {
                mTextSingle.setText(textSingle);
                mTextSingle.setTextColor(context.getResources().getColor(colorSingle));
                mTextSingle.setTypeface(typeface);
            }
            mTextSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (ValueUtils.isNotNull(rightListener)) {
                        rightListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Each setter writes directly into the single dialog made in the constructor and returns this
     * for chaining, so calling show() again reopens the same instance with its stored state.
     */
    public static class Builder {

        private CommonDialog dialog;

        public Builder(Context context) {
            dialog = new CommonDialog(context, R.style.dialog_confirm_theme);
        }

        public Builder setFirstText(String text) {
            dialog.textFirst = text;
            return this;
        }

        public Builder setSecondText(String text) {
            dialog.textSecond = text;
            return this;
        }

        /**
         * Expects a color resource id such as R.color.colorPrimary, the default, not an ARGB
         * value; it is resolved with getResources().getColor at show time.
         */
        public Builder setRightColor(int rightColorId) {
            dialog.colorRight = rightColorId;
            return this;
        }

        public Builder setFirstColor(int firstColorId) {
            dialog.colorFirst = firstColorId;
            return this;
        }

        public Builder setSecondColor(int secondColorId) {
            dialog.colorSecond = secondColorId;
            return this;
        }

        public Builder setRightListener(View.OnClickListener listener) {
            dialog.rightListener = listener;
            return this;
        }

        public void show() {
            dialog.show();
        }
    }
}
