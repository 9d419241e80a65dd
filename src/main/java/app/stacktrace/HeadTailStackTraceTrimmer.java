/*
 * Shortens traces longer than limit by keeping frames from the start and the end and dropping the
 * middle.
 */
package app.stacktrace;

public class HeadTailStackTraceTrimmer implements StackTraceTrimmer {

    public final int limit;

    public HeadTailStackTraceTrimmer(int limit) {
        this.limit = limit;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= limit) {
            return stackTrace;
        }
        // An odd limit favours the head: limit 5 keeps 3 leading and 2 trailing frames, so a
        // 10-element trace keeps indices 0–2 and 8–9.
        int last = limit / 2;
        int first = limit - last;
        StackTraceElement[] firstAndLast = new StackTraceElement[limit];
        System.arraycopy(stackTrace, 0, firstAndLast, 0, first);
        System.arraycopy(stackTrace, stackTrace.length - last, firstAndLast, first, last);
        return firstAndLast;
    }

}
