package unnamed;

import com.ralvovio.syncbase.ui.EmptyView;

/**
 * The actions of an EmptyView, picked by kind: 0 hands the button tap to the view's delegate,
 * 1 runs when the content has faded out: it shows the view's new state and fades the content in.
 */
public final class EmptyViewAction implements Runnable {

    public final EmptyView view;
    public final int kind;

    public EmptyViewAction(EmptyView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (view.delegate != null) {
                view.delegate.onAction();
            }
            return;
        }
        EmptyState state = view.state;
        view.iconView.setImageResource(state.icon);
        view.titleView.setText(state.title);
        view.setIconVisible(state.iconVisible);
        view.setButtonVisible(state.buttonVisible);
        view.setDescriptionVisible(state.descriptionVisible);
        view.contentLayout.animate().alpha(1.0f).setDuration(250L).setListener(null).start();
    }
}
