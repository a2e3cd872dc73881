package app.callbacks;

import android.media.metrics.LogSessionId;

import util.Assertions;
import util.Util;

/** Holds a session id attached to a piece of work. */
public final class SessionIdHolder {

  public static final SessionIdHolder DEFAULT_HOLDER;

  static {
    // From API 31 the default wraps LOG_SESSION_ID_NONE; below that it holds null.
    DEFAULT_HOLDER =
        Util.SDK_INT >= 31
            ? new SessionIdHolder(SessionId.DEFAULT_INSTANCE)
            : new SessionIdHolder();
  }

  public final SessionId logSessionId;

  public SessionIdHolder(SessionId logSessionId) {
    this.logSessionId = logSessionId;
  }

  /** Creates a new holder with an empty session ID. */
  public SessionIdHolder() {
    this((SessionId) null);
    // A holder built this way, with a null id, is only allowed below API 31.
    Assertions.checkState(Util.SDK_INT < 31);
  }

  /**
   * LogSessionId exists only from API 31 onward.
   */
  public SessionIdHolder(LogSessionId logSessionId) {
    this(new SessionId(logSessionId));
  }

  /** Wraps a {@link LogSessionId}. */
  public static final class SessionId {
    public static final SessionId DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new SessionId(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public final LogSessionId logSessionId;

    public SessionId(LogSessionId logSessionId) {
      this.logSessionId = logSessionId;
    }
  }
}
