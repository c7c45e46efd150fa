package unnamed;

import android.os.Bundle;

/**
 * A folder key that came in (code 200): the add-folder screen opens in the activity in front with
 * the key and the folder's name.
 */
public final class SecretTask implements ActivityConsumer {
    public final String secret;
    public final String folderName;
    public final boolean showSecret;

    public SecretTask(String secret, String folderName, boolean showSecret) {
        this.secret = secret;
        this.folderName = folderName;
        this.showSecret = showSecret;
    }

    @Override
    public void invoke(FragmentHostActivity host) {
        Bundle args = new Bundle();
        args.putString("path", AppPrefs.getDownloadPath());
        args.putString("secret", secret);
        args.putString("key_folder_name", folderName);
        args.putBoolean("show_secret", showSecret);
        AddFolderDialogFragment dialog = new AddFolderDialogFragment();
        dialog.arguments = args;
        host.addFragmentToContainer(dialog, args, Config.fragmentContainerId());
    }
}
