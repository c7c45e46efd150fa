/*
 * Releases a FragmentHost's current screen: it detaches the screen's view from the container,
 * stops and destroys the screen, then clears the reference.
 */
package unnamed;

public final class CurrentViewReleaser implements ViewReleaser {
  public final FragmentHost owner;

  public CurrentViewReleaser(FragmentHost owner) {
    this.owner = owner;
  }

  @Override
  public final void clearCurrent() {
    FragmentHost owner = this.owner;
    ScreenFragment current = owner.current;
    if (current != null) {
      owner.container.removeView(current.getContentView());
      owner.current.onStop();
      owner.current.destroy();
      // Cleared last, so a repeated call finds nothing and does nothing.
      owner.current = null;
    }
  }
}
