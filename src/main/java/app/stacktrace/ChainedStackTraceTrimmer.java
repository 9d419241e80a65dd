/*
 * Cuts a stack trace down to at most limit elements. It tries each given trimmer in order on the
 * untrimmed trace and keeps the first result that fits. If no result fits, the last result goes to
 * a head-and-tail cut.
 */
package app.stacktrace;

public class ChainedStackTraceTrimmer implements StackTraceTrimmer {

    public final int limit;
    public final HeadTailStackTraceTrimmer headTailTrimmer;
    public final StackTraceTrimmer[] trimmers;

    public ChainedStackTraceTrimmer(int limit, StackTraceTrimmer... trimmers) {
        this.limit = limit;
        this.trimmers = trimmers;
        headTailTrimmer = new HeadTailStackTraceTrimmer(limit);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= limit) {
            return stackTrace;
        }
        // Each trimmer is applied to the original trace until one brings it within the limit.
        StackTraceElement[] trimmedStackTrace = stackTrace;
        for (StackTraceTrimmer trimmer : trimmers) {
            if (trimmedStackTrace.length <= limit) {
                break;
            }
            trimmedStackTrace = trimmer.trim(stackTrace);
        }
        // With no trimmers, an overlong trace goes straight to the head-and-tail cut.
        return trimmedStackTrace.length > limit ? headTailTrimmer.trim(trimmedStackTrace) : trimmedStackTrace;
    }

}
