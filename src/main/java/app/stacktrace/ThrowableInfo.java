/*
 * Copies a throwable's class name, localized message and trimmed stack trace. It recurses through
 * the cause chain, trimming each cause the same way.
 */
package app.stacktrace;

public class ThrowableInfo {

    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    public ThrowableInfo(Throwable throwable, StackTraceTrimmer trimmer) {
        message = throwable.getLocalizedMessage();
        className = throwable.getClass().getName();
        stackTrace = trimmer.trim(throwable.getStackTrace());
        Throwable t = throwable.getCause();
        cause = t != null ? new ThrowableInfo(t, trimmer) : null;
    }

}
