/*
 * Image view that skips reloading a drawable when the same resource id is set again, and forgets
 * the remembered id whenever a bitmap is shown so the next resource call always applies.
 */
package com.ralvovio.syncbase.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SyncImageView extends AppCompatImageView {
    /**
     * Id last applied through setImageResource; because the cache starts at 0, a call with id 0 is
     * skipped until another id has been set.
     */
    public int imageResource = 0;

    public SyncImageView(Context context) { super(context); }
    public SyncImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public SyncImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        imageResource = 0; // force re-configure
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageResource(int resId) {
        // A repeated id returns early, so rebinding a recycled row with the same icon does no
        // reload.
        if (this.imageResource != resId) {
            this.imageResource = resId;
            super.setImageResource(resId);
        }
    }
}
