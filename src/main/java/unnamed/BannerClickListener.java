package unnamed;

import android.view.View;

import com.ralvovio.sync.ui.common.ShareFolderBanner;

/** Clicks of the share banner; kind 1 is its close button: the banner goes and is not shown again. */
public final class BannerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BannerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((ShareFolderBanner) target).setVisibility(View.GONE);
            ShareFolderBanner.setShowed(true);
        }
    }
}
