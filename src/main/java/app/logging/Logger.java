/*
 * Wraps one LogBackend and four level-specific LogWriter instances taken from a
 * DefaultLoggerFactory at construction. Every logging method first checks the final enabled flag
 * and does nothing when it is false. Error-level calls, including the exception, cause and
 * concatenated-tag variants, go straight to the backend. Warning, debug, trace and JSON output
 * goes through the matching writer, either plain or with a tag. loggerClassNames holds the class
 * names of the logging types.
 */
package app.logging;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import q.O_2;
import q.Q_2;
import q.n0_2;

import strings.TagFactory;

/**
 * A convenience facade for a set of loggers (warn, debug, etc.).
 */
public class Logger {
  // Names of the logging classes.
  public static final List<String> loggerClassNames =
      Arrays.asList(
          Logger.class.getName(),
          DefaultLoggerFactory.class.getName(),
          ConsoleLogger.class.getName(),
          FileLogger.class.getName(),
          NetworkLogger.class.getName(),
          RemoteLogger.class.getName(),
          LogWriter.class.getName());
  @O_2
  public final LogBackend logger;
  @O_2
  public final LogWriter<String> warnLogger;
  @O_2
  public final LogWriter<String> debugLogger;
  @O_2
  public final LogWriter<String> traceLogger;
  @O_2
  public final LogWriter<JSONObject> jsonLogger;
  public final boolean enabled;

  public Logger(@O_2 LogBackend logger, boolean enabled) {
    // Builds the writer factory from the same backend; callers that need a different factory must
    // use the three-argument constructor.
    this(logger, enabled, new DefaultLoggerFactory(logger));
  }

  @n0_2
  public Logger(@O_2 LogBackend logger, boolean enabled,
      @O_2 DefaultLoggerFactory loggerFactory) {
    this.logger = logger;
    this.enabled = enabled;

    // Each writer is requested from the factory once and kept in a final field, so later calls
    // reuse these same instances.
    warnLogger = loggerFactory.warnLogger();
    debugLogger = loggerFactory.debugLogger();
    traceLogger = loggerFactory.traceLogger();
    jsonLogger = loggerFactory.jsonLogger();
  }

  /**
   * Logs the String at the debug level.
   */
  public void logDebug(@O_2 String message, Object... objs) {
    // The enabled flag cannot change after construction, so a disabled Logger drops every call,
    // though callers still build the varargs array before this check.
    if (enabled) {
      debugLogger.write(message, objs);
    }
  }

  public void logDebugWithTag(@O_2 String tag, @O_2 String message, Object... objs) {
    if (enabled) {
      debugLogger.writeTagged(tag, message, objs);
    }
  }

  /**
   * Logs the JSONObject with a tag.
   */
  public void logJson(@O_2 String tag, @O_2 JSONObject jsonObject) {
    if (enabled) {
      jsonLogger.writeTagged(tag, jsonObject);
    }
  }

  /**
   * Logs an error level String.
   */
  public void logError(@O_2 String message, Object... objs) {
    if (enabled) {
      logger.error(message, objs);
    }
  }

  /**
   * Logs an error level Exception.
   */
  public void logException(@O_2 Throwable e, @Q_2 String tag, Object... objs) {
    if (enabled) {
      logger.error(e, tag, objs);
    }
  }

  public void logConcatenated(@O_2 String tag, @O_2 String message, Object... objs) {
    if (enabled) {
      // Tag and message are joined with no separator: tag "net:" and message "timeout" give
      // "net:timeout".
      logger.error(tag + message, objs);
    }
  }

  /**
   * Logs a given error message, associated with an exception.
   */
  public void logWithCause(@O_2 String tag, @Q_2 Throwable cause, @Q_2 String message,
      Object... objs) {
    if (enabled) {
      // A null message becomes an empty string before it is appended to the builder started from
      // tag.
      logger.error(cause, TagFactory.newBuilder(tag).append(message == null ? "" : message).toString(), objs);
    }
  }

  /**
   * Logs a warning level String.
   */
  public void logWarning(@O_2 String message, Object... objs) {
    if (enabled) {
      warnLogger.write(message, objs);
    }
  }

  public void logWarningWithTag(@O_2 String tag, @O_2 String message, Object... objs) {
    if (enabled) {
      warnLogger.writeTagged(tag, message, objs);
    }
  }

  public void logTrace(@O_2 String message, Object... objs) {
    if (enabled) {
      traceLogger.write(message, objs);
    }
  }

  public void logTraceWithTag(@O_2 String tag, @O_2 String message, Object... objs) {
    if (enabled) {
      traceLogger.writeTagged(tag, message, objs);
    }
  }
}
