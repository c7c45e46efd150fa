package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;

/**
 * The mnemonic-key screen: the user types a master key. Its button (ClickListener kind 23) stores
 * the key as the identity once identity_2.0 is set, and otherwise returns it as the result
 * ("master_key").
 */
public final class KeyHolder extends BaseFragment {

    public EditText input;
    /** The kind of key the stored identity is replaced for (argument "master_key_type"). */
    public int masterKeyType;

    @Override
    public final boolean setup(FragmentHostActivity activity) {
        super.setup(activity);
        if (arguments != null) {
            masterKeyType = arguments.getInt("master_key_type", 0);
        }
        return true;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xfffafafa);
        int padding = FormatUtils.dp(16);
        root.setPadding(padding, padding, padding, padding);

        TextView description = new TextView(activity);
        description.setText(R.string.enter_master_key_description);
        root.addView(description);

        input = new EditText(activity);
        input.setMinLines(3);
        root.addView(input);

        Button done = new Button(activity);
        done.setText(R.string.next);
        done.setOnClickListener(new ClickListener(this, 23));
        root.addView(done);
        return root;
    }
}
