/*
 * Log environments, each carrying a fixed code from 0 to 3 that getCode returns for CodedValue.
 */
package unnamed;

public enum LogEnvironment implements CodedValue {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int code;

    LogEnvironment(int c) {
        code = c;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
