/*
 * Text view that, when it shows text and has a left compound drawable, moves that drawable so it
 * lines up with the top of the text. It then lets the normal drawing run.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTopLeftTextView extends AppCompatTextView {

    public DrawableTopLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

/**
 * The Rect is reused on every draw, so measuring the text allocates nothing in onDraw.
 */
public Rect textBounds = new Rect();

    @Override
    public final void onDraw(Canvas canvas) {
        // When the text is empty, the drawable keeps whatever bounds it had before.
        if (!TextUtils.isEmpty(getText())) {
// Index 0 of getCompoundDrawables() is the left entry of the left, top, right, bottom array.
Drawable top = getCompoundDrawables()[0];
if (top != null) {
            // Shift the left drawable up so it lines up with the top of the text instead of the view's center
            Paint.FontMetricsInt metrics = getPaint().getFontMetricsInt();
            getPaint().getTextBounds(getText().toString(), 0, length(), textBounds);
            int yOffset = 0;
            // This is the gap between the font's top and the actual ink top; for example, bounds
            // top -20 and metrics top -25 give 5.
            yOffset += Math.round(textBounds.top - metrics.top);
            // For example, a 100 px view with a 24 px drawable and that gap of 5 gives (100 - 24)
            // / 2 - 5 = 33.
            yOffset = (getHeight() - top.getIntrinsicHeight()) / 2 - yOffset;
            yOffset -= getPaddingTop() / 2;
top.setBounds(0, -yOffset, top.getIntrinsicWidth(), top.getIntrinsicHeight() - yOffset);
        }
    }
// The call comes after setBounds, so the drawable is drawn at its new position in this same pass.
super.onDraw(canvas);
}
}
