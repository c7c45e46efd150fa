package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessType;

/**
 * The access spinner of UserDetailsFragment: closed, it shows its title (the screen shows the
 * user's access in a label of its own); open, the access levels a member can be given.
 */
public final class AccessAdapter extends BaseAdapter {
    public static final AccessType[] TYPES = {AccessType.READ_ONLY, AccessType.READ_WRITE, AccessType.OWNER};

    public Context context;
    public String title;
    public Drawable background;

    @Override
    public final int getCount() {
        return TYPES.length;
    }

    @Override
    public final Object getItem(int position) {
        return TYPES[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView view = new TextView(context);
        view.setSingleLine();
        view.setTextSize(1, 18.0f);
        view.setTextColor(ColorRes.textPrimary);
        view.setText(title);
        view.setBackground(background);
        view.setPadding(FormatUtils.dp(16), FormatUtils.dp(12), FormatUtils.dp(16), FormatUtils.dp(12));
        return view;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView row = new TextView(context);
        row.setSingleLine();
        row.setTextSize(1, 16.0f);
        row.setTextColor(ColorRes.textPrimary);
        row.setPadding(FormatUtils.dp(16), FormatUtils.dp(12), FormatUtils.dp(16), FormatUtils.dp(12));
        row.setText(FolderTextFormatter.getAccessTextRes(TYPES[position]));
        return row;
    }
}
