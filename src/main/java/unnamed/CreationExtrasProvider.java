/*
 * Declares one method that supplies the default CreationExtras used when creating ViewModels.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface CreationExtrasProvider {
  CreationExtras getDefaultViewModelCreationExtras();
}
