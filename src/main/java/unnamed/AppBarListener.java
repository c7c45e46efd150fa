package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/** The backup header (BackupViewFragment) fades as the app bar scrolls it away. */
public final class AppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final BackupViewFragment fragment;

    public AppBarListener(BackupViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        ((android.view.View) fragment.holder.root).setAlpha(range == 0 ? 1f : 1f + verticalOffset / (float) range);
    }
}
