package app.stacktrace;

/**
 * Shortens a stack trace to what is worth keeping.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
