package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import com.ralvovio.syncbase.R;

import kotlin.jvm.functions.Function0;

/**
 * Links this device with the key typed in (DialogActionListener kind 9, item 1): the key goes to the
 * core as the link of the device to join, as a scanned code does (ResultDelegate).
 */
public final class EnterKeyFragment extends BaseFragment {
    public static final String TAG = CoroutineUtils.tag("EnterKeyFragment");
    public EditText keyField;

    @Override
    public final int getTitleRes() {
        return R.string.enter_key;
    }

    @Override
    public final String getName() {
        return TAG;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        keyField = new EditText(context);
        keyField.setHint(R.string.enter_key);
        keyField.setSingleLine(true);
        layout.addView(keyField, LayoutParamsFactory.createLinearLayoutParams(-1, -2));
        Button connect = new Button(context);
        connect.setText(R.string.connect);
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        layout.addView(connect, LayoutParamsFactory.createLinearLayoutParams(-2, -2));
        return layout;
    }

    /** A blank key is ignored; otherwise the core links with it and the screen closes. */
    public final void submit() {
        final String key = keyField.getText().toString().trim();
        if (FormatUtils.isBlank(key)) {
            return;
        }
        FormatUtils.hideKeyboard(keyField);
        ChangeListener.submit(CoreWorker.INSTANCE, new Function0<Object>() {
            @Override
            public Object invoke() {
                return uSyncLib.linkToMaster(key, false, true);
            }
        });
        close();
    }
}
