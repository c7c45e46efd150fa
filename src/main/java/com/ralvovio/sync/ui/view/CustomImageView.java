/*
 * An ImageView that sizes itself to its drawable's aspect ratio, filling as much of the measured
 * bounds as that ratio allows.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView
{
    public CustomImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public CustomImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomImageView(Context context)
    {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        try
        {
            Drawable d = getDrawable();
            if (d == null)
            {
                // Without a drawable, the view takes no space.
                setMeasuredDimension(0, 0);
            } else
            {
                // The ratio is the drawable's width over its height, so 200x100 gives 2.0.
                float ratio = (float) d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();

                // If the drawable is at least as wide in proportion as the space, the width is
                // filled: 2.0 in 300x300 measures 300x150. A ratio of 0.5 fills the height instead
                // and gives 150x300.
                if (ratio >= (float) MeasureSpec.getSize(widthMeasureSpec) / (float) MeasureSpec.getSize(heightMeasureSpec))
                {
                    int width = MeasureSpec.getSize(widthMeasureSpec);
                    setMeasuredDimension(width, (int) (width / ratio));
                } else
                {
                    int height = MeasureSpec.getSize(heightMeasureSpec);
                    setMeasuredDimension((int) (height * ratio), height);
                }
            }
        } catch (Exception e)
        {
            // Any failure while measuring falls back to ImageView's own measurement.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
