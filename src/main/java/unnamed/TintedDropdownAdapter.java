/*
 * ArrayAdapter for a MaterialAutoCompleteTextView dropdown that gives a colored background to any
 * row whose text matches the field's current text. updateColors derives a ripple list and a tint
 * list from view.q and view.p, and it runs once at construction. getView then builds each row's
 * background. Rows that are not TextViews are returned untouched; every other row has its
 * background reset, so a recycled view loses an old highlight.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.WeakHashMap;

public final class TintedDropdownAdapter extends ArrayAdapter {

  public ColorStateList textColor;
  public ColorStateList rippleColor;
  public final MaterialAutoCompleteTextView textView;

  public TintedDropdownAdapter(MaterialAutoCompleteTextView
                            autoCompleteView, Context context, int resource, String[] items) {
    super(context, resource, items);
    textView = autoCompleteView;
    updateColors();
  }

  public final void updateColors() {
    MaterialAutoCompleteTextView view = textView;
    ColorStateList stateColors = view.q;
    // rippleColor holds the pressed color from view.q for the pressed state and 0 for every other
    // state. It is null when view.q is null.
    if ((stateColors == null ? false : true)) {
      int[] pressedState = {android.R.attr.state_pressed};
      int[] rippleColors = new int[2];
      rippleColors[0] = stateColors.getColorForState(pressedState, 0);
      rippleColors[1] = 0;
      rippleColor = new ColorStateList(new int[][]{pressedState, new int[0]}, rippleColors);
    } else {
      rippleColor = null;
    }
    // Requires both a nonzero view.p and a non-null view.q; otherwise textColor is null.
    if (view.p != 0 && view.q != null) {
      int[] hoveredState = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
      int[] selectedState = {android.R.attr.state_selected, -android.R.attr.state_pressed};
      int selectedColor = view.q.getColorForState(selectedState, 0);
      int hoveredColor = view.q.getColorForState(hoveredState, 0);
      // The selected and hovered states blend their view.q colors with view.p, and the default
      // state is view.p alone. Both states exclude pressed, so a pressed row falls through to the
      // default.
      textColor = new ColorStateList(new int[][]{selectedState, hoveredState, new int[0]}, new int[]{ColorUtils.blend(selectedColor, view.p), ColorUtils.blend(hoveredColor, view.p), view.p});
    } else {
      textColor = null;
    }
  }

  @Override  // android.widget.BaseAdapter
  public final View getView(int position, View convertView, ViewGroup parent) {
    View v = super.getView(position, convertView, parent);
    if (!(v instanceof TextView)) {
      return v;
    }
    TextView tV = (TextView)v;
    MaterialAutoCompleteTextView view = textView;
    Drawable background = null;
    // contentEquals compares characters, so every row whose text equals the field's text is
    // highlighted, duplicates included.
    if (view.getText().toString().contentEquals(tV.getText())) {
      int itemColor = view.p;
      // When view.p is zero, background stays null and no row is highlighted.
      if (itemColor != 0) {
        ColorDrawable colorDrawable = new ColorDrawable(itemColor);
        // With a ripple list, the fill is tinted by textColor and wrapped in a ripple; without
        // one, the plain fill is used. Both lists come from the last updateColors call, but
        // itemColor reads view.p live.
        if (rippleColor != null) {
          TintCompat.setTintList(colorDrawable, textColor);
          background = new RippleDrawable(rippleColor, colorDrawable, null);
        }
        else {
          background = colorDrawable;
        }
      }
    }
    WeakHashMap viewMap = ViewCompatState.viewMap;
    // Runs even when background is null, which clears any background left on a recycled row.
    ViewCompat.setBackground(tV, background);
    return v;
  }
}
