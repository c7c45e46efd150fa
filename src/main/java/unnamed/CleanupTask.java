/*
 * Runs one of two cleanup jobs, picked by the constructor: the no-argument form sets mode 0, which
 * deletes each File of a list held in target, and the FileStorage form sets mode 1, which removes
 * that storage recursively. getName and execute branch on the same mode, so a new mode must be
 * added to both.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class CleanupTask extends BaseTask {

    public final int mode;

    /**
     * Holds a List of File in mode 0 and a FileStorage in mode 1; its real type is known only
     * through mode.
     */
    public Object target;

    public CleanupTask() {
        this.mode = 0;
    }

    public CleanupTask(FileStorage target) {
        this.mode = 1;
        this.target = target;
    }

    @Override
    public final String getName() {

        switch (this.mode) {
            case 0:
                return "ClearJournalsTask";
            default:
                return "delete recursively " + ((FileStorage) this.target).getPath();
        }

    }


    @Override
    public final void execute() {

        switch (this.mode) {
            case 0:
                // A null list makes mode 0 do nothing.
                if (((List) this.target) != null) {

                    SimpleDateFormat f = LogFileWriter.dateFormat;
                    Tracer.instance.begin();

                    for (File file : (List<File>) this.target) {
                        // A file that cannot be removed now is scheduled for removal when the
                        // virtual machine exits, instead of failing the task.
                        if (!file.delete()) {
                            file.deleteOnExit();
                        }
                    }

                    if (Logger.debugEnabled) {
                        Tracer.instance.end();
                    }

                    return;
                } else {
                    return;
                }
            default:
                // Mode 1 makes the target writable, then deletes it with all it holds.
                FileStorage f = (FileStorage) this.target;
                f.setWritable(true);
                FileStorage.deleteRecursively(f);
                return;
        }
    }
}
