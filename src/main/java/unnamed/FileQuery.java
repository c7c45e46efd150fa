package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.camera.QRReaderController;

import kotlin.jvm.functions.Function2;

/**
 * The QR scanner screen: the camera preview of QRReaderController. Each code read goes, on the
 * main thread, to onRead(scanner, text), which closes the screen or sets its result; a camera
 * failure shows the error dialog of DispatchRunnable kind 4, whose button closes the screen.
 */
public final class FileQuery extends BaseFragment {
    public static final String TAG = CoroutineUtils.makeTag("CameraScanFragmentNew");

    public final ScanType type;
    public final Function2 onRead;
    /** The code being handled; a new one is taken only while this is null. */
    public String scanResult;
    public QRReaderController reader;

    public FileQuery(ScanType type, Function2 onRead) {
        this.type = type;
        this.onRead = onRead;
    }

    @Override
    public final int getTitleRes() {
        return type == ScanType.MD ? R.string.scan_qr : R.string.scan_qr_code;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup parent) {
        reader = new QRReaderController(context);
        reader.setQrListener(new ObjectFunction() {
            @Override
            public Object invoke(Object text) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onCodeRead((String) text);
                    }
                });
                return null;
            }
        });
        reader.setErrorListener(new ObjectFunction() {
            @Override
            public Object invoke(Object error) {
                post(new DispatchRunnable(4, FileQuery.this, error));
                return null;
            }
        });
        return reader;
    }

    public final void onCodeRead(String text) {
        if (scanResult != null || activity == null) {
            return;
        }
        scanResult = text;
        onRead.invoke(this, text);
    }

    /** Runs action on the main thread once the screen's view is there. */
    public final void post(Runnable action) {
        View view = getView();
        if (view != null) {
            view.post(action);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // CameraReleaseAction kind 1 starts the preview, 0 stops it and 2 releases the camera.
        reader.executor.execute(() -> reader.resizeTask.invoke());
    }

    @Override
    public void onStop() {
        reader.executor.execute(() -> reader.startTask.invoke());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        reader.executor.execute(() -> reader.orientationTask.invoke());
        super.onDestroy();
    }
}
