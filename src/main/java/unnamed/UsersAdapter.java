package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.FolderUserEntry;

import java.util.ArrayList;

/**
 * The users of a folder (UsersFragment): one row per user with its name, its access and how many
 * of its devices are online. A tap hands the user to the listener while actions are enabled.
 * connectedUsersCount (the other users with a device) and managed (the folder is managed) come
 * from the screen.
 */
public final class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<FolderUserEntry> users;
    public Context activity;
    public ObjectFunction listener;
    public boolean actionsEnabled = true;
    public boolean managed;
    public int connectedUsersCount;

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public long getItemId(int position) {
        return String.valueOf(users.get(position).getId()).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(FormatUtils.dp(64));
        row.setPadding(FormatUtils.dp(16), FormatUtils.dp(8), FormatUtils.dp(16), FormatUtils.dp(8));
        row.setBackgroundColor(0xFFFFFFFF);
        TextView name = new TextView(activity);
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        name.setTextColor(0xFF212121);
        row.addView(name);
        TextView details = new TextView(activity);
        details.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        details.setTextColor(0xFF757575);
        row.addView(details);
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderUserEntry user = users.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(user.getName());
        String access = accessText(user.getAccessType());
        String devices = user.onlineDevices + "/" + user.getDevicesCount() + " " + activity.getString(R.string.devices);
        ((TextView) row.getChildAt(1)).setText(access == null ? devices : access + " · " + devices);
        boolean clickable = actionsEnabled && listener != null;
        row.setOnClickListener(clickable ? v -> listener.invoke(user) : null);
        row.setClickable(clickable);
    }

    private String accessText(AccessType type) {
        if (type == AccessType.OWNER) {
            return activity.getString(R.string.access_owner);
        }
        if (type == AccessType.READ_WRITE) {
            return activity.getString(R.string.access_read_write);
        }
        if (type == AccessType.READ_ONLY) {
            return activity.getString(R.string.access_read_only);
        }
        return null;
    }
}
