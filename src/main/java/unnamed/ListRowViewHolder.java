package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Row holder that exposes the content text, hint, icon, nav icon and a right-side container for
 * callers to fill.
 */
public class ListRowViewHolder extends PreferenceHolder {
   public final ViewGroup rightContainer;
   public final AppCompatImageView icon;
   public final TextView2 content;
   public final TextView hint;
   public final AppCompatImageView navIcon;

   public ListRowViewHolder(Context context, TableContext tableContext, ViewGroup group, TextView2 content, LinearLayout rightContainer, AppCompatImageView icon, TextView hint, AppCompatImageView navIcon) {
      super(context, tableContext, group);
      // Every argument except group is checked right after the base constructor runs, so a missing
      // view fails with its parameter name. This class does not check group for null.
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(tableContext, "tableContext");
      Intrinsics.checkNotNullParameter(content, "content");
      Intrinsics.checkNotNullParameter(rightContainer, "rightContainer");
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(hint, "hint");
      Intrinsics.checkNotNullParameter(navIcon, "navIcon");
      this.content = content;
      this.rightContainer = rightContainer;
      this.icon = icon;
      this.hint = hint;
      this.navIcon = navIcon;
   }
}
