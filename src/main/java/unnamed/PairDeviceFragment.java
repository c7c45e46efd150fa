package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

import com.ralvovio.syncbase.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Pairs another device with this one (DialogActionListener kind 9, item 3): shows this device's
 * link, read from the core, for the other device to enter; it can be copied.
 */
public final class PairDeviceFragment extends BaseFragment {
    public static final String TAG = CoroutineUtils.tag("PairDeviceFragment");
    public TextView linkView;
    public String link;

    @Override
    public final int getTitleRes() {
        return R.string.connect_to_device;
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
        linkView = new TextView(context);
        linkView.setTextSize(1, 16.0f);
        linkView.setTextIsSelectable(true);
        layout.addView(linkView, LayoutParamsFactory.createLinearLayoutParams(-1, -2));
        Button copy = new Button(context);
        copy.setText(R.string.copy_to_clipboard);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (link != null && FormatUtils.copyToClipboard(getStringOrEmpty(R.string.link), link)) {
                    Notifier.show(getStringOrEmpty(R.string.link_is_copied_to_clipboard));
                }
            }
        });
        layout.addView(copy, LayoutParamsFactory.createLinearLayoutParams(-2, -2));
        loadLink();
        return layout;
    }

    /** The link is read on the core's worker and shown on the UI thread. */
    public final void loadLink() {
        CoreWorker.INSTANCE.addJob(new Function0<Object>() {
            @Override
            public Object invoke() {
                String value = uSyncLib.getMasterFolderConnectLink();
                return value != null ? value : "";
            }
        }, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(final Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        link = (String) result;
                        linkView.setText(link);
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }
}
