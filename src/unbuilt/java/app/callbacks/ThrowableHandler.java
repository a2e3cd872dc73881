package app.callbacks;

import firebase.ApolloRequestComposer;
import reporting.Reporter;
import util.ListenerSet;

/**
 * Both constructors only fill source and fatal. invoke uses neither and sends the same callback to
 * every listener.
 */
public final class ThrowableHandler implements ListenerSet.Event, Reporter.FailureCallback {
    public final Object source;
    public final boolean fatal;

  public ThrowableHandler(String source, boolean consumed) {
      this.fatal = consumed;
      this.source = source;
  }

  public ThrowableHandler(EventListener.EventTime source, boolean fatal) {
    this.source = source;
    this.fatal = fatal;
  }

  @Override
  public final void onFailure(Throwable throwable) {
    // throwable must be non-null, since logError reads its message.
    logError(throwable);
  }

  private void logError(Throwable t) {
      boolean m = fatal;
      String m1 = t.getLocalizedMessage();
      int d = ApolloRequestComposer.LOG_LEVEL;
  }

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onSkipSilenceEnabledChanged();
  }
}
