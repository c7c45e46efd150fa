/*
 * A warning that carries a first file name and an array of file names on top of the base warning
 * fields. Instances come from the constructor or from the static create, which forwards to the
 * Companion singleton. That path looks up the warning type by index and always supplies an empty
 * files array.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class TransferWarningFiles extends TransferWarning {

    public static final Companion Companion = new Companion(null);


    private final String[] files;

    public TransferWarningFiles(int id, WarningType warningType, long timestamp, long count,
                                String firstFileName, String[] files) {

        super(id, warningType, timestamp, count);

        Intrinsics.checkNotNullParameter(warningType, "warningType");
        Intrinsics.checkNotNullParameter(firstFileName, "firstFileName");
        Intrinsics.checkNotNullParameter(files, "files");

        this.firstFileName = firstFileName;
        this.files = files;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show up in this warning.
     */
    public final String[] getFiles() {
        return files;
    }

    private final String firstFileName;

    public final String getFirstFileName() {
        return firstFileName;
    }

    public static final class Companion {

        private Companion() {
        }

        public final TransferWarningFiles create(int id, int warningTypeIndex, long timestamp,
                                                 long count, String firstFileName) {

            Intrinsics.checkNotNullParameter(firstFileName, "firstFileName");

            // An index outside the WarningType ordinals throws ArrayIndexOutOfBoundsException,
            // while index 2, for example, gives LOCKED_FILES. The empty files array leaves
            // firstFileName as the only file named.
            return new TransferWarningFiles(id, WarningType.values()[warningTypeIndex], timestamp, count,
                                            firstFileName, new String[]{});
        }

        /**
         * The marker argument is ignored; this constructor only runs the private one so the static
         * Companion field can be set.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

    public static final TransferWarningFiles create(int id, int warningTypeIndex, long timestamp, long count,
                                                    String firstFileName) {

        return Companion.create(id, warningTypeIndex, timestamp, count, firstFileName);
    }
}
