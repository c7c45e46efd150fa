/*
 * Abstract base that only forwards a context and a configuration to ComponentBase's constructor.
 */
package unnamed;

import android.content.Context;

public abstract class ConfiguredComponent extends ComponentBase {
    public ConfiguredComponent(Context context, ComponentConfig config) {
        super(context, config);
    }
}
