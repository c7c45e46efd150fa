/*
 * A floating action button variant that gives itself the add id and keeps a plus colour, white by
 * default. onInit sets the id and colour before the superclass init runs; setPlusColorResId
 * resolves a colour resource and passes it to setPlusColor, which only stores it.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import androidx.annotation.ColorRes;
import android.util.AttributeSet;

import com.ralvovio.sync.R;

public class AddFloatingActionButton extends FloatingActionButton {

    private int plusColor = android.R.color.white;

    public AddFloatingActionButton(Context context) {
        this(context, null);
        // Only this one-argument constructor calls onInit, after chaining to the two-argument
        // constructor; the other two constructors do not call it here.
        onInit(context, null);
    }

    public AddFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onInit(Context context, AttributeSet attributeSet) {
        setId(R.id.add);
        plusColor = getResources().getColor(android.R.color.white);
        super.onInit(context, attributeSet);
    }

    public void setPlusColorResId(@ColorRes int plusColor) {
        this.setPlusColor(getResources().getColor(plusColor));
    }

    public void setPlusColor(int color) {
        // The new colour is only stored; nothing is invalidated or redrawn here.
        if (plusColor != color) {
            plusColor = color;
        }
    }
}
