package unnamed;

/** A screen that appears in its container without the slide-in animation. */
public interface TransitionExemptFragment {
}
