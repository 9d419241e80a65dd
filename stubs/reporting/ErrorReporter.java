package reporting;

import logging.Logger;

/**
 * Stand-in for the crash reporting service: what would be sent is written to the app's log.
 */
public class ErrorReporter {
  private static final ErrorReporter INSTANCE = new ErrorReporter();

  public static ErrorReporter getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    Logger.warn(message);
  }

  public void recordException(Throwable throwable) {
    Logger.error(throwable);
  }
}
