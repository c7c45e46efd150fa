package unnamed;

/**
 * Supplies the default creation extras used when building view models.
 */
public interface CreationExtrasProvider {
  ViewModelExtras getDefaultViewModelCreationExtras();
}
