/*
 * Applies window insets to a SearchView: the top inset sets the height of its view i, and the left
 * and right insets are added to the padding of its view l, with start and end swapped in
 * right-to-left layouts.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewInsetListener implements WindowInsetsListener, PaddingInsetsListener{
    public final SearchView searchView;

    public SearchViewInsetListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsInfo applyStatusBarInset(View view, WindowInsetsInfo insets) {
        int i = SearchView.I;
        SearchView searchView = this.searchView;
        searchView.getClass();
        int topInset = insets.getTop();
        View spacer = searchView.i;

        // Layout is requested only when the height really changes, so repeated equal insets
        // trigger no layout pass.
        if (spacer.getLayoutParams().height != topInset) {
            spacer.getLayoutParams().height = topInset;
            spacer.requestLayout();
        }
        if (!searchView.F) {

            // Runs only while F is false; 0 is View.VISIBLE and 8 is View.GONE, so a zero inset
            // hides the view.
            spacer.setVisibility(topInset > 0 ? 0 : 8);
        }
        return insets;
    }

    @Override
    public WindowInsetsInfo applyHorizontalPadding(View view, WindowInsetsInfo insets, InitialPadding padding) {
        View paddedView = this.searchView.l;

        boolean isRtl = ScreenUtils.isLayoutRtl(paddedView);
        // Example in RTL: start 16, end 8, left inset 0, right inset 24 gives left padding 8 and
        // right padding 40.
        int left = isRtl ? padding.end : padding.start;
        int right = isRtl ? padding.start : padding.end;
        paddedView.setPadding(left + insets.getLeft(), padding.top, right + insets.getRight(), padding.bottom);
        return insets;
    }
}
