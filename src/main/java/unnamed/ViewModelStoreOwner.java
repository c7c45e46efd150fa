package unnamed;

/**
 * Supplies a ViewModelStore.
 */
public interface ViewModelStoreOwner {
   ViewModelStore getViewModelStore();
}
