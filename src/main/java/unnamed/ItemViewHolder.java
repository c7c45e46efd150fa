/*
 * Concrete ListRowViewHolder that passes its context, table context, root and row views straight
 * to the superclass and adds no behavior of its own.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ItemViewHolder extends ListRowViewHolder
{
  public ItemViewHolder(Context context, TableContext l, ViewGroup root, TextView2 titleView, LinearLayout rowView, AppCompatImageView imageView, TextView textView, AppCompatImageView imageView2) {
    super(context, l, root, titleView, rowView, imageView, textView, imageView2);
  }
}
