/*
 * An activity base that, while shown, installs its own UpdateMessageHandler in the shared
 * TaskRunner and has it dispatch pending work. The handler is created on the main looper in
 * onCreate. onResume and onActivityResult install it and call dispatchPending. onPause removes it
 * only if no other activity has replaced it. The tag constants and forName build tags with
 * CoroutineUtils.makeTag.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

public abstract class LogTags extends BaseActivity {
    public static final String TAG = CoroutineUtils.makeTag("EventManagerActivity");
    public static final String UI = CoroutineUtils.makeTag("UI");
    public static final String MIGRATION = CoroutineUtils.makeTag("Migration");

    public static String forName(String name) {
        return CoroutineUtils.makeTag(name);
    }
    public UpdateMessageHandler handler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TaskRunner manager = TaskRunner.getInstance();
        // onActivityResult is called before onResume, so installing the handler here lets pending
        // work reach this activity earlier.
        manager.handler = this.handler;
        manager.dispatchPending();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = new UpdateMessageHandler(this, Looper.getMainLooper(), 3);
    }

    @Override
    public void onPause() {
        TaskRunner manager = TaskRunner.getInstance();
        // The identity check keeps an activity that is pausing from clearing a handler that
        // another activity installed in the meantime.
        if (manager.handler == this.handler) {
            manager.handler = null;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        TaskRunner manager = TaskRunner.getInstance();
        manager.handler = this.handler;
        manager.dispatchPending();
    }
}
