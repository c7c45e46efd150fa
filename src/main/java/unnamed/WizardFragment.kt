/*
 * Builds the add-folder wizard screen by wrapping the base table in a FrameLayout with a help icon
 * overlaid. Successful activity results are passed on: one carrying a secret opens
 * AddFolderDialogFragment with the download path, secret and folder name, and any other success
 * goes to deliverResult.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ralvovio.sync.R
import com.ralvovio.syncbase.ui.table.TableView

class WizardFragment : WizardBaseFragment() {

    override fun onCreateView(context: Context): View {
        // The base view must be a TableView, or the cast fails.
        val mainView = super.onCreateView(context) as TableView
        val relativeLayout = FrameLayout(context)
        val helpIcon = ImageView(context).apply {
            setBackgroundResource(R.drawable.backgCCCCCC_corner)
            setImageResource(
                if (DeviceConfig.get().isTablet) {
                    R.drawable.icon_tablet_help_circle_48dp
                } else {
                    R.drawable.icon_help_circle_48dp
                }
            )
            scaleType = ImageView.ScaleType.CENTER
        }

        // The scroll view drops its own background so the frame's color shows behind the table.
        relativeLayout.setBackgroundColor(colors().getBackgroundColor())
        mainView.scrollView.background = null
        relativeLayout.addView(mainView, LayoutParamsFactory.create(-1, -1, 0, 0, 24, 0, 0))
        relativeLayout.addView(
            helpIcon,
            LayoutParamsFactory.create(32, 32, Gravity.RIGHT, 8, 8, 8, 8)
        )
        helpIcon.setOnClickListener(HelpClickListener(this, 8))
        return relativeLayout
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Bundle?) {
        super.onActivityResult(i, i2, intent)
        // step takes the request code before the result is checked, so cancelled results update it
        // too.
        step = i

        // -1 is Activity.RESULT_OK, so only successful results are passed on. A scanned folder
        // key is joined as an entered one is (EnterLinkFragment): on the add screen.
        val secret = intent?.getString("secret")
        if (i2 == -1 && secret != null) {
            val args = Bundle()
            args.putString("path", AppPrefs.getDownloadPath())
            args.putString("secret", secret)
            args.putString("key_folder_name", intent.getString("folder_name"))
            activity.addFragmentToContainer(AddFolderDialogFragment(), args, Config.defaultRequestCode())
        } else if (i2 == -1) {
            deliverResult(i2, intent)
        }
    }

    override fun getName(): String = CoroutineUtils.tag("WizardFragment")

    override val titleResId: Int
        get() = com.ralvovio.syncbase.R.string.add_a_folder

    override fun createTableScope(): TableScope = createTable(
        TableContext.DEFAULT,
        WizardScopeFactory(this, 3)
    )

    companion object {
        const val DEFAULT_STEP = 0
    }
}
