/*
 * Holds a process's name, pid, importance and default-process flag as an immutable value, with
 * field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetails {

    public final String processName;
    public final int pid, importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProcessDetails)) return false;

        ProcessDetails that = (ProcessDetails) o;

        // The name is compared with Intrinsics.areEqual, which accepts nulls; the two ints and the
        // flag are compared after it.
        if (!Intrinsics.areEqual(processName, that.processName))
            return false;
        if (pid != that.pid) return false;
        if (importance != that.importance)
            return false;
        return isDefaultProcess == that.isDefaultProcess;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares using the 31 multiplier, so equal
        // objects hash alike; the flag adds 1 or 0.
        int result = processName.hashCode();
        result = 31 * result + Integer.hashCode(pid);
        result = 31 * result + Integer.hashCode(importance);
        result = 31 * result + (isDefaultProcess ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Example: name "main", pid 42, importance 100 and flag true give
        // "ProcessDetails(processName=main, pid=42, importance=100, isDefaultProcess=true)".
        return "ProcessDetails(processName=" + processName + ", pid=" + pid + ", importance=" +
            importance + ", isDefaultProcess=" + isDefaultProcess + ')';
    }
    
}
