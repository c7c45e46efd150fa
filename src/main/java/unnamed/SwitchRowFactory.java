/*
 * Builds a list row for a SectionScope lazily, when invoked with a Context. The constructor chosen
 * fixes kind. The one taking a CharSequence extra makes kind 0, which hands every stored value to
 * SectionUtils.createRow and ignores the argument. The one taking an ObjectFunction listener makes
 * kind 1, which builds the row itself with a trailing SyncSwitch and a divider view. In kind 1,
 * splitClick decides whether the row body and the switch get separate click areas or a single
 * whole-row click handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.SyncConstraintLayout;
import com.ralvovio.syncbase.ui.common.SyncSwitch;

public final class SwitchRowFactory extends Lambda implements ObjectFunction {

    // 0 builds a plain row, 1 builds a row with a switch
    public final int kind;
    public final SectionScope scope;
    public final int primaryRes;
    public final int secondaryRes;
    public final int tertiaryRes;
    public final boolean splitClick;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final NoArgFunction onClick;
    public final boolean checked;
    // a CharSequence for kind 0, the switch listener for kind 1
    public final Object extra;

    /**
     * Kind 1 constructor: the listener is stored as extra and later wrapped in a SwitchListener on
     * the switch.
     */
    public SwitchRowFactory(SectionScope scope, int primaryRes, int secondaryRes, int tertiaryRes, boolean splitClick, CharSequence title, CharSequence subtitle, NoArgFunction onClick, boolean checked, ObjectFunction listener) {
        super(1);
        this.kind = 1;
        this.scope = scope;
        this.primaryRes = primaryRes;
        this.secondaryRes = secondaryRes;
        this.tertiaryRes = tertiaryRes;
        this.splitClick = splitClick;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.checked = checked;
        this.extra = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SectionUtils.createRow(this.scope, this.primaryRes, this.secondaryRes, this.tertiaryRes, this.splitClick, this.checked, this.title, this.subtitle, (CharSequence) this.extra, this.onClick);
            default:
                Context context = (Context) obj;
                SyncSwitch syncSwitch = new SyncSwitch(context);
                // Unlike kind 0, this call is not given splitClick or checked directly; checked is
                // applied to the switch just below instead.
                ListRowViewHolder createRow = SectionUtils.createRow(this.scope, this.primaryRes, this.secondaryRes, this.tertiaryRes, false, !this.splitClick, "", this.title, this.subtitle, this.onClick);
                syncSwitch.setChecked(this.checked, false);
                syncSwitch.setOnCheckedChangeListener(new SwitchListener((ObjectFunction) this.extra, 2));
                ViewGroup view = createRow.view;
                view.addView(syncSwitch);
                View view2 = new View(context);
                // The divider takes its colour from the scope's theme and stays visible only when
                // splitClick is set.
                view2.setBackgroundColor(this.scope.theme.colors().dividerColor());
                view.addView(view2);
                // Both holders go to the constraint editor even when they stay unset, which
                // happens whenever splitClick is false; that editor runs only after every child
                // view has been added to the row.
                SerializableHolder serializableHolder = new SerializableHolder();
                SerializableHolder serializableHolder2 = new SerializableHolder();
                boolean z = this.splitClick;
                NoArgFunction noArgFunction = this.onClick;
                // With splitClick, two frames using the selectable_background_borderless drawable
                // are added: the first runs onClick through RowClickListener, the second toggles
                // the switch. Without it, one ClickRouter on the whole row gets both the switch
                // and onClick.
                if (z) {
                    FrameLayout frameLayout = new FrameLayout(context);
                    frameLayout.setClickable(true);
                    int i = R.drawable.selectable_background_borderless;
                    frameLayout.setBackgroundResource(i);
                    frameLayout.setOnClickListener(new RowClickListener(createRow, noArgFunction, 1));
                    serializableHolder.value = frameLayout;
                    FrameLayout frameLayout2 = new FrameLayout(context);
                    frameLayout2.setClickable(true);
                    frameLayout2.setBackgroundResource(i);
                    frameLayout2.setOnClickListener(new SwitchToggleListener(syncSwitch, 7));
                    serializableHolder2.value = frameLayout2;
                    view.addView((View) serializableHolder.value);
                    view.addView((View) serializableHolder2.value);
                } else {
                    view.setOnClickListener(new ClickRouter(syncSwitch, noArgFunction, 1));
                }
                ((SyncConstraintLayout) view).editConstraints(new SwitchRowConstraints(syncSwitch, view2, createRow, z, serializableHolder, serializableHolder2));
                // 8 is View.GONE, so without split clicks the divider takes no space in the
                // layout.
                if (!z) {
                    view2.setVisibility(8);
                }
                return new ProxyItemView(context, this.scope.theme, view, createRow.content, syncSwitch);
        }
    }

    /**
     * Kind 0 constructor: extra holds a CharSequence that is passed straight through as the last
     * text argument of createRow.
     */
    public SwitchRowFactory(SectionScope scope, int primaryRes, int secondaryRes, int tertiaryRes, boolean splitClick, boolean checked, CharSequence title, CharSequence subtitle, CharSequence extra, NoArgFunction onClick) {
        super(1);
        this.kind = 0;
        this.scope = scope;
        this.primaryRes = primaryRes;
        this.secondaryRes = secondaryRes;
        this.tertiaryRes = tertiaryRes;
        this.splitClick = splitClick;
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.onClick = onClick;
    }
}
