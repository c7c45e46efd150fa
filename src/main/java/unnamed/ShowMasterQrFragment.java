/*
 * Screen that shows a QR code for linking a device. createContentView inflates the layout, keeps
 * the image and the spinner, creates a Handler and adds a pre-draw listener on the image. Event 52
 * delivers the QR string, and a DispatchTask2 posted on the handler draws it; onDestroy removes
 * that task if it has not yet run. onStart and onStop start and stop identity listening only while
 * the "identity_2.0" preference is false. showError stops the spinner and shows the error code.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

public final class ShowMasterQrFragment extends BaseFragment implements EventCallback, ActionOwner {
   public static final String TAG = CoroutineUtils.makeTag("ShowMasterQRFragment");
   public int autoRefresh;
   public DispatchTask2 refreshTask;
   public ProgressBar progressBar;
   public IdentityStore identityStore;
   public ImageView qrImage;
   public Handler handler;
   public boolean firstLoad = true;
   /** Set by PreDrawHandler once the image has its size; DispatchTask2 kind 19 draws the QR only then. */
   public boolean showQrPending;
   public int qrSize;
   /**
    * When true, no "ShowQR" event is logged as the view is created.
    */
   public boolean suppressAnalytics;
   /**
    * Set as the identity store's listener in onStart and cleared in onStop.
    */
   public final KeyActionHandler identityListener = new KeyActionHandler(this, 1);

   @Override
   public final int getTitleRes() {
      return R.string.link_device;
   }

   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(com.ralvovio.sync.R.layout.show_master_qr, container, false);
      this.qrImage = (ImageView)view.findViewById(com.ralvovio.sync.R.id.image_qr);
      this.progressBar = (ProgressBar)view.findViewById(com.ralvovio.sync.R.id.progress);
      // A Handler made with no arguments uses the looper of the thread that creates the view.
      this.handler = new Handler();
      this.qrImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawHandler(this, 2));
      if (!suppressAnalytics) {
         Analytics2.logDeviceEvent(1, "ShowQR");
      }

      return view;
   }

   @Override
   public final void onToolbarCreated(Toolbar toolbar) {
   }

   @Override
   public final void onEvent(int id, Object... args) {
      if (id == 52) {
         // Unregisters on the first event 52, so only the first QR string after registration is
         // handled.
         Analytics.getInstance().removeObserver(this, 52);
         String qrData = (String)args[0];
         if (qrData != null) {
            // The task is kept in refreshTask so onDestroy can cancel it; null QR data posts
            // nothing.
            this.handler.post(this.refreshTask = new DispatchTask2(this, qrData, 19, false));
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      DispatchTask2 task = this.refreshTask;
      if (task != null) {
         this.handler.removeCallbacks(task);
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      this.identityStore = IdentityStore.getInstance();
      if (!AppPrefs.prefs.getBoolean("identity_2.0", false)) {
         IdentityStore store = this.identityStore;
         store.getClass();
         Logger.info(IdentityStore.TAG, "[startListen]");
         Analytics.getInstance().addObserver(store, 3);
         // Listening sets listenState to 4, and stopping sets it back to 1.
         store.listenState = 4;
         this.identityStore.setListener(this.identityListener);
      }

   }

   @Override
   public final void onStop() {
      super.onStop();
      if (!AppPrefs.prefs.getBoolean("identity_2.0", false)) {
         IdentityStore store = this.identityStore;
         store.getClass();
         Logger.info(IdentityStore.TAG, "[stopListen]");
         Analytics.getInstance().removeObserver(store, 3);
         store.listenState = 1;
         // Must mirror onStart under the same preference check, or the store keeps its observer
         // and listener.
         this.identityStore.listener = null;
      }
   }

   @Override
   public final String getFragmentTag() {
      return TAG;
   }

   /** A QR that could not be made: the spinner stops and the error is shown. */
   public final void showError(ErrorEvent error) {
      this.progressBar.setVisibility(View.GONE);
      // For error code 7 this shows the unknown-error text followed by " (7)".
      Notifier.showError(getStringOrEmpty(R.string.toast_unknown_error) + " (" + error.code + ")");
   }
}
