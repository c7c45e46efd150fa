/*
 * Wraps platform accessibility actions so each carries an id, an optional CommandHandler and an
 * optional argument class next to the AccessibilityNodeInfo.AccessibilityAction it stands for. The
 * static initializer builds the catalogue once per class load: bit-flag ids from 1 to 2097152
 * first, then actions keyed by android.R.id values, with a few of them exposed as public fields.
 * Every constructor funnels into the five-argument one, which always ends up holding a platform
 * action object and builds one when none is given. Equality, hashing and getId all go through that
 * platform object rather than through the stored id.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {

    public static final AccessibilityActionCompat ACTION_FOCUS = new AccessibilityActionCompat(1);

    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(2);

    public static final AccessibilityActionCompat ACTION_CLICK;

    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;

    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;

    public static final AccessibilityActionCompat ACTION_EXPAND;

    public static final AccessibilityActionCompat ACTION_COLLAPSE;

    public static final AccessibilityActionCompat ACTION_DISMISS;

    public static final AccessibilityActionCompat ACTION_SCROLL_UP;

    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    public static final AccessibilityActionCompat ACTION_SET_PROGRESS;

    /**
     * The id exactly as passed to the constructor, either a bit flag such as 16 or an android.R.id
     * value; toString names the action from it, while getId asks the platform object instead.
     */
    public final int actionId;

    /**
     * Set only through the five-argument constructor; every action built in the static block
     * passes null here.
     */
    public final CommandHandler commandHandler;

    /**
     * Typed Object but cast to AccessibilityNodeInfo.AccessibilityAction wherever it is read;
     * after construction it is never null, because the constructor creates an action when none is
     * supplied.
     */
    public final Object platformAction;

    /**
     * Argument class for actions that take arguments, for example 256 and 512 share
     * ActionScrollCommand; null for actions without arguments.
     */
    public final Class commandClass;

    static {
        // Actions without a field of their own are still created here
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        // The legacy ids are single bits, each double the one before, so 16 is the fifth action
        // and 2097152 is two to the twenty-first.
        ACTION_CLICK = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        new AccessibilityActionCompat(256, ActionScrollCommand.class);
        new AccessibilityActionCompat(512, ActionScrollCommand.class);
        new AccessibilityActionCompat(1024, ActionMoveCommand.class);
        new AccessibilityActionCompat(2048, ActionMoveCommand.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, ActionSelectCommand.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, ActionSetTextCommand.class);
        // Read once. Each entry below passes the platform's predefined action only when the
        // running API level has it, with thresholds from 23 to 33, and otherwise passes null so
        // the constructor builds an unlabeled action from the same resource id. The android.R.id
        // values are compile-time int constants and are inlined, so only the AccessibilityAction
        // fields need the version guard.
        int sdk = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(
                sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN : null,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION : null,
                android.R.id.accessibilityActionScrollToPosition, null, null, ActionSetPositionCommand.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(
                sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP : null,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT : null,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(
                sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN : null,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT : null,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK : null,
                android.R.id.accessibilityActionContextClick, null, null, null);
        ACTION_SET_PROGRESS = new AccessibilityActionCompat(
                sdk >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null,
                android.R.id.accessibilityActionSetProgress, null, null, ActionProgressCommand.class);
        new AccessibilityActionCompat(
                sdk >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow, null, null, ActionWindowCommand.class);
        new AccessibilityActionCompat(
                sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
    }

    /**
     * Builds an unlabeled platform action from the id, with no handler and no argument class.
     */
    public AccessibilityActionCompat(int actionId) {
        this(null, actionId, null, null, null);
    }

    /**
     * Same as the one-argument form, but also records an argument class.
     */
    public AccessibilityActionCompat(int actionId, Class commandClass) {
        this(null, actionId, null, null, commandClass);
    }

    /**
     * Answers from the platform object, so a wrapper built around a predefined platform action
     * reports that action's id.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) platformAction).getId();
    }

    /**
     * Only the platform action decides equality; actionId, commandHandler and commandClass are
     * ignored, so two wrappers around one platform object are equal even if their handlers differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat that = (AccessibilityActionCompat) o;
        if (platformAction == null) {
            if (that.platformAction != null) {
                return false;
            }
        } else if (!platformAction.equals(that.platformAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, which keeps the equals and hashCode
        // contract.
        return (platformAction != null) ? platformAction.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
        String actionSymbolicName = ActionNames.nameOf(actionId);

        // Worked case: for an id that ActionNames.nameOf reports as ACTION_UNKNOWN and a platform
        // label "Archive", the result is "AccessibilityActionCompat: Archive"; with no label it
        // stays "AccessibilityActionCompat: ACTION_UNKNOWN".
        if (actionSymbolicName.equals("ACTION_UNKNOWN")) {
            // If the action is not an ACTION_TYPE then use the label if it exists
            Object platformAction = this.platformAction;
            if (((AccessibilityNodeInfo.AccessibilityAction) platformAction).getLabel() != null) {
                actionSymbolicName =
                        ((AccessibilityNodeInfo.AccessibilityAction) platformAction)
                                .getLabel()
                                .toString();
            }
        }
        return builder.append(actionSymbolicName).toString();
    }

    /**
     * The label is used only when a new platform action has to be built; when platformActionObj is
     * given, the label is ignored and id is kept only in actionId.
     */
    public AccessibilityActionCompat(
            Object platformActionObj, int id, String label, CommandHandler commandHandler,
            Class cls) {
        this.actionId = id;
        this.commandHandler = commandHandler;
        if (platformActionObj == null) {
            // Reached by the int-only constructors and by every resource-id entry whose API
            // threshold is not met, always with a null label.
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            this.platformAction = platformActionObj;
        }
        this.commandClass = cls;
    }

}
