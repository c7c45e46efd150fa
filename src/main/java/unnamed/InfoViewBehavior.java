package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvovio.syncbase.ui.InfoViewLayout;

/**
 * Pads the child at the bottom so content stays above the visible part of the info bar.
 */
public final class InfoViewBehavior extends CoordinatorLayout.Behavior {
  public final InfoViewLayout infoView;

  public InfoViewBehavior(InfoViewLayout infoView) {
    this.infoView = infoView;
  }

  @Override
  public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    // The child depends only on the info bar.
    return dependency == this.infoView.speedView;
  }

  @Override
  public final boolean onDependentViewChanged(
      CoordinatorLayout parent, View child, View dependency) {
    if (dependency == this.infoView.speedView) {
      // Sliding the bar down raises translationY, which shrinks the padding. For example, with a
      // translation equal to hiddenOffset the padding becomes 0.
      child.setPadding(
          0, 0, 0, (int)(InfoViewLayout.hiddenOffset - dependency.getTranslationY()));
    }
    // Returns false because the child's own position is never changed, only its padding.
    return false;
  }
}
