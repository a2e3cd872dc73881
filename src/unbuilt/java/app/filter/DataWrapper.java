package app.filter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.EventLogger;
import app.connector.AnalyticsConnector;
import app.graphics.bitmap.BitmapResource;
import app.image.BitmapConsumer;
import app.image.BitmapHandler;
import app.logging.LogSource;
import app.options.Options;
import app.resource.Resource;
import app.session.SessionCallback;
import app.session.SessionInfo;
import app.session.SessionMessage;
import app.session.SessionStore;
import app.sources.StrategySource;
import app.steps.StrategyStep;
import app.strategies.FixedStrategy;
import app.strategies.Strategy;
import app.strategies.VariableStrategy;
import app.transform.Transformer;

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A wrapper class for handling and processing various data-related tasks.
 * This class implements multiple interfaces to provide functionalities such as timeout handling,
 * logging events, and data transformation.
 */
public final class DataWrapper implements StrategySource, Transformer, BitmapConsumer, SessionCallback, EventLogger, WeekDayFormatter
{
	/**
	 * Holds a different type depending on the constructor used. Each method casts it to the type
	 * it needs, so calling a method that doesn't match that type throws ClassCastException.
	 */
	public Object value;

	/**
	 * Constructor for the DataWrapper class.
	 * Initializes the 'value' field based on the given kind.
	 *
	 * @param kind    Selects what is stored in 'value'.
	 * @param ignored Not used.
	 */
	public DataWrapper(int kind, int ignored)
			throws IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException
	{
		// Use a switch to handle different values of 'kind'
		switch (kind) {
			// Only kinds 2, 3 and 6 have their own branch. Any other kind stores an empty
			// ArrayDeque.
			case 2:
				// Initialize 'value' with a new HashMap for the case 2
				value = new HashMap<String, Object>();
				break;
			case 3:
				// Initialize 'value' with a main looper handler depending on the API version
				Handler handler;
				Looper looper = Looper.getMainLooper();
				// Handler.createAsync exists only from API 28. Its messages are asynchronous, so
				// synchronization barriers on the main looper don't hold them back.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					// Use `Handler.createAsync()` on API 28 or later
					handler = Handler.createAsync(looper);
				} else {
					// Before API 28, an asynchronous handler can only be had through the hidden
					// constructor. The final true asks for asynchronous messages.
					try {
						// For older API versions, attempt to invoke a private constructor
						Constructor<Handler> ctor =
								Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
						handler = ctor.newInstance(looper, null, true);
					} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
						// If reflection fails, fallback to the regular Handler
						Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
						// This fallback handler posts ordinary synchronous messages, so barriers
						// can delay them.
						handler = new Handler(looper);
					} catch (InvocationTargetException e) {
						// Handle exceptions thrown during the constructor invocation
						Throwable cause = e.getCause();
						// Unwraps the cause so the constructor's own exception reaches the caller
						// unchanged. Checked causes are wrapped in RuntimeException.
						if (cause instanceof RuntimeException) {
							throw (RuntimeException) cause;
						}
						if (cause instanceof Error) {
							throw (Error) cause;
						}
						throw new RuntimeException(cause);
					}
				}
				value = handler;
				break;
			case 6:
				// Handle case 6 with an error message
				value = "No `SubscriptionTransport.Factory` found, please add one to your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`";
				break;
			default:
				value = new ArrayDeque<>();
				break;
		}
	}

	/**
	 * A code of 0 does nothing. Here value must be a SessionStore.
	 */
	@Override
	public final void onTimeout(int code, long time, SessionMessage message) {
		// If code != 0, a timeout occurred; report an error
		if (code != 0) {
			((SessionStore) value).listener.onError(new IOException("storing session is timeout"));
		}
	}

	/**
	 * Success is always reported with a null result, whatever the time.
	 */
	@Override
	public final void onComplete(long time) {
		// Notify completion with a null result
		((SessionStore) value).listener.onSuccess(null);
	}

	/**
	 * Method to check if the event should be logged.
	 * It checks if a specific property is empty and if logging is enabled for a certain tag.
	 *
	 * @return True if the event should be logged, false otherwise.
	 */
	public final boolean shouldLog() {
		// Both conditions must hold. TextUtils.isEmpty treats null like "", and 3 is Log.DEBUG.
		return TextUtils.isEmpty(((LogSource) value).name)
				&& Log.isLoggable(((LogSource) value).getTarget().getTag(), 3);
	}

	public DataWrapper(Object value) {
		this.value = value;
	}

	/**
	 * Insertion order is kept, and capacity is only the initial size.
	 */
	public DataWrapper(int capacity) {
		value = new LinkedHashMap<>(capacity);
	}

	public DataWrapper(Resources resources) {
		value = resources;
	}

	public DataWrapper(Calendar calendar) {
		// Reading a field makes the calendar compute its fields
		calendar.get(Calendar.DAY_OF_WEEK);
		// format later changes this same calendar on every call.
		value = calendar;
	}

	public DataWrapper(LogSource source) {
		value = source;
	}

	/**
	 * Applies a bitmap to the held BitmapHandler.
	 * Calls onBitmap(bitmap, 3).
	 *
	 * @param bitmap  Bitmap to apply.
	 */
	@Override
	public final void apply(Bitmap bitmap) {
		BitmapHandler handler = (BitmapHandler) value;
		SessionInfo sessionInfo = BitmapHandler.sessionInfo;
		handler.onBitmap(bitmap, 3);
	}

	public final Map getMap() {
		// A read-only view, not a copy, so later put2 calls show through it.
		return Collections.unmodifiableMap((Map) value);
	}

	/**
	 * Puts a key-value pair into the DataWrapper.
	 *
	 * @param key  Key String.
	 * @param item Value Object.
	 */
	public final void put2(String key, Object item) {
		((Map) value).put(key, item);
	}

	/**
	 * Gets a float value from the nested maps by keys.
	 * Returns NaN if not found.
	 *
	 * @param key  First key Object.
	 * @param name Second key String.
	 * @return Float value associated with the keys, or NaN.
	 */
	public final float getFirstValue(Object key, String name) {
		// NaN covers a missing outer key, a null inner map, a missing inner key, and a null or
		// empty array. Only element 0 is ever returned.
		if (!((HashMap) value).containsKey(key)) {
			return Float.NaN;
		}
		HashMap m = (HashMap) ((HashMap) value).get(key);
		if (m != null && m.containsKey(name)) {
			float[] f = (float[]) m.get(name);
			if (f == null) {
				return Float.NaN;
			} else if (f.length > 0) {
				return f[0];
			}
		}
		return Float.NaN;
	}

	/**
	 * Logs an analytics event through the held connector.
	 *
	 * @param bundle  Bundle containing event data.
	 */
	@Override
	public final void logEvent(Bundle bundle) {
		((AnalyticsConnector) value).logEvent("clx", "_ae", bundle);
	}

	/**
	 * Creates a strategy based on the held list of steps.
	 * Returns a FixedStrategy if the first step is fixed, otherwise a VariableStrategy.
	 *
	 * @return New strategy instance.
	 */
	@Override
	public final Strategy createStrategy() {
		// An empty list throws here. Only the first step decides which strategy is built.
		return ((List<StrategyStep>) value).get(0).isFixed()
				? new FixedStrategy(((List) value)) : new VariableStrategy(((List) value));
	}

	@Override
	public final List getItems() {
		return (List) value;
	}

	@Override
	public final boolean isConstant() {
		// True only when there is exactly one step and that step is fixed.
		return ((List) value).size() == 1 && ((StrategyStep) ((List) value).get(0)).isFixed();
	}

	/**
	 * Wraps a resource together with the held Resources.
	 * Returns null for a null resource.
	 *
	 * @param resource Resource to wrap.
	 * @param options  Options (not used).
	 * @return New wrapped resource, or null.
	 */
	@Override
	public final Resource transform(Resource resource, Options options) {
		Resources resources = (Resources) value;
		// A null resource passes through as null without being wrapped.
		return resource == null ? null : new BitmapResource(resources, resource);
	}

	/**
	 * Gets a label for a given day of the week.
	 * Returns the short day name in the default locale.
	 *
	 * @param dayOfWeek  Calendar day of week.
	 * @return Day name as CharSequence.
	 */
	@Override
	public final CharSequence format(int dayOfWeek) {
		((Calendar) value).set(Calendar.DAY_OF_WEEK, dayOfWeek);
		// The name follows the default locale at call time, so it can change between calls.
		return ((Calendar) value).getDisplayName(Calendar.DAY_OF_WEEK,
				Calendar.SHORT, Locale.getDefault());
	}
}
