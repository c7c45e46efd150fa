/*
 * Image view that remembers the last drawable resource id, so repeated setImageResource calls with
 * the same id skip the reload. Setting a bitmap clears the remembered id.
 */
package com.ralvovio.sync.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that skips reloading the resource it already displays.
 */
public class SyncImageView extends AppCompatImageView {

    @DrawableRes
    private int currentResId = 0;

    public SyncImageView(Context context) {
        super(context);
    }

    public SyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        if (currentResId != resId) {
            currentResId = resId;
            super.setImageResource(resId);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Clearing the id makes the next setImageResource call load again, even when it repeats
        // the id shown before the bitmap.
        currentResId = 0;
        super.setImageBitmap(bm);
    }
}
