/*
 * Looks up a list row's views once and holds them: two text lines and two icons by the platform's
 * built-in ids, plus the AppCompat edit_query view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;

public final class ListItemViews {
    public final TextView firstText;
    public final TextView secondText;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView editQueryButton;

    public ListItemViews(View view) {
        firstText = view.findViewById(android.R.id.text1);
        secondText = view.findViewById(android.R.id.text2);
        firstIcon = view.findViewById(android.R.id.icon1);
        secondIcon = view.findViewById(android.R.id.icon2);
        // Any field is null when the row's layout has no view with that id.
        editQueryButton = view.findViewById(R.id.edit_query);
    }
}
