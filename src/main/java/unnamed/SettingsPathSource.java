package unnamed;

/** A FolderSetupDialog's path source fixed to a base path from the settings. */
public final class SettingsPathSource implements FolderSetupDialog.PathSource {
    public final String base;

    public SettingsPathSource(String base) {
        this.base = base;
    }

    @Override
    public final String currentPath() {
        return base;
    }
}
