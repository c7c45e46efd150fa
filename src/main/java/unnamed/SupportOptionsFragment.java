/*
 * Builds the support screen in code. A FrameLayout holds a NestedScrollView, which holds a
 * vertical LinearLayout of two icon rows, help center and forum, each followed by its description
 * text. Clicks on the rows go to OptionClickListener with index 0 or 1. The created views are kept
 * in public fields after createContentView returns the root.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public final class SupportOptionsFragment extends BaseFragment {

    public FrameLayout rootLayout;
    public NestedScrollView scrollView;
    public LinearLayout contentLayout;
    public IconTextRow firstButton;
    public IconTextRow secondButton;

    /**
     * Computed once, when the class loads, through CoroutineUtils.getString; getTitle returns this
     * value unchanged.
     */
    public static final String TITLE = CoroutineUtils.getString("SupportFragment");

    @Override
    public final int getTitleRes() {
        return R.string.support;
    }

    public final String getTitle() {
        return TITLE;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout frameLayout = new FrameLayout(this.context);
        this.rootLayout = frameLayout;
        frameLayout.setBackgroundColor(-328966);

        NestedScrollView nestedScrollView = new NestedScrollView(this.context);
        this.scrollView = nestedScrollView;
        this.rootLayout.addView(nestedScrollView, LayoutParamsFactory.createParams(-1, -1));

        LinearLayout linearLayout = new LinearLayout(this.context);
        this.contentLayout = linearLayout;
        // 1 is LinearLayout.VERTICAL, so the rows and their descriptions stack top to bottom in
        // the order they are added.
        linearLayout.setOrientation(1);
        this.scrollView.addView(this.contentLayout, LayoutParamsFactory.createWrapParams(-2));

        this.firstButton = RowFactory.createIconRow(this.context, R.string.help_center, 0, true);
        this.secondButton = RowFactory.createIconRow(this.context, R.string.forum, 0, true);

        // Each option row is followed by its description text
        this.contentLayout.addView(this.firstButton.root, LayoutParamsFactory.createMarginParams(-1, -2, 0, 24, 0, 0));
        this.contentLayout.addView(ViewHelpers.createTextView(this.context, R.string.help_center_desc), LayoutParamsFactory.createMarginParams(-1, -2, 16, 2, 16, 0));
        this.contentLayout.addView(this.secondButton.root, LayoutParamsFactory.createMarginParams(-1, -2, 0, 24, 0, 0));
        this.contentLayout.addView(ViewHelpers.createTextView(this.context, R.string.forum_desc), LayoutParamsFactory.createMarginParams(-1, -2, 16, 2, 16, 0));

        // The index passed to OptionClickListener is how one handler type tells the rows apart: 0
        // for help center and 1 for forum.
        this.firstButton.root.setOnClickListener(new OptionClickListener(this, 0));
        this.secondButton.root.setOnClickListener(new OptionClickListener(this, 1));

        return this.rootLayout;
    }
}
