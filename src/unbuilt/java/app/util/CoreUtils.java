package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import internal.ScopeCoroutine;
import internal.Symbol;
import internal.ThreadContexts;

import com.lorbetra.welvolor.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import animation.ViewAnimator;

import checks.Checks;
import checks.CloseableUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import suppliers.FlagSource;
import suppliers.MemoizingSource;
import suppliers.NonSerializableMemoizingSource;
import suppliers.Source;

import bytes.ByteSequence;

import app.filter.GeofenceRegistry;
import app.filter.JsonComparator;
import app.filter.JsonCompareResult;
import app.filter.JsonValues;
import app.filter.NamedItem;

import coroutines.CompletedWithError;
import coroutines.ContextMerging;
import coroutines.CopyableCheck;
import coroutines.DeferredCoroutine;
import coroutines.DispatchedScopeCoroutine;
import coroutines.DispatcherExecutor;
import coroutines.ExecutorDispatcher;
import coroutines.FragmentAdapterJ;
import coroutines.LazyDeferredCoroutine;
import coroutines.LazyJobCoroutine;
import coroutines.SameDispatcherCoroutine;

import flags.FlagList;
import flags.ValueSource;

import tasks.SuccessListener;

import shape.DefaultFactory;
import shape.QuizNoClickListener;
import shape.SecondaryFactory;

import elevation.OverlaySettings;

import theme.AttrResolver;

import color.ColorMath;

import results.CoroutineResults;

import helpers.CollectionHelper;

import continuations.EmptyContext;
import continuations.Interceptor;
import continuations.ResultContinuation;

import plugins.ErrorHandler;

import exceptions.SubscriptionViolationException;

import text.Strings;

import logging.Logs;

import callbacks.ResumeCallback;

import operations.Operation;

import solver.BellIconClickListener;

public class CoreUtils implements SuccessListener, ValueSource
{
    /**
     * The violation is reported to the error handler rather than thrown to the caller.
     */
    public static void rejectMultipleSubscription(final Class<?> cls) {
        final StringBuilder sb = new StringBuilder("It is not allowed to subscribe with a(n) ");
        sb.append(cls.getName());
        sb.append(" multiple times. Please create a fresh instance of ");
        sb.append(cls.getName());
        sb.append(" and subscribe that to the target source instead.");
        ErrorHandler.onError(new SubscriptionViolationException(sb.toString()));
    }



    /**
     * Steps 0..6 to the next number. 7, negatives and anything larger restart at 0, giving a cycle
     * of eight states.
     */
    public static int nextState(final int n) {
        switch (n) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 5;
            }
            case 5: {
                return 6;
            }
            case 6: {
                return 7;
            }
            default: {
                return 0;
            }
        }
    }



    public static final char[] HEX_UPPER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_LOWER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a','b', 'c', 'd', 'e', 'f'};
    public static final CoreUtils instance = new CoreUtils();
    public static final int[] maxEmojiCountAttr = {
            R.attr.maxEmojiCount
    };
    public static boolean[] flags = new boolean[3];
    public static final CoreUtils defaultInstance;
    public static final Symbol EMPTY;
    public static final Symbol OFFER_SUCCESS;
    public static final Symbol OFFER_FAILED;
    public static final Symbol POLL_FAILED;
    public static final Symbol ENQUEUE_FAILED;
    public static final Symbol ON_CLOSE_HANDLER_INVOKED;
    public static final Symbol NONE;
    public static final Symbol PENDING;

    static {
        defaultInstance = new CoreUtils();
        EMPTY = new Symbol("EMPTY");
        OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");
        OFFER_FAILED = new Symbol("OFFER_FAILED");
        POLL_FAILED = new Symbol("POLL_FAILED");
        ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");
        ON_CLOSE_HANDLER_INVOKED = new Symbol("ON_CLOSE_HANDLER_INVOKED");
        NONE = new Symbol("NONE");
        PENDING = new Symbol("PENDING");
    }

    public static void updateBackgroundElevation(final View view) {
        final Drawable background = view.getBackground();
        if (background instanceof QuizNoClickListener) {
            updateParentElevation(view, (QuizNoClickListener)background);
        }
    }

    // Sums the elevation of all parent views and stores it on the drawable when the overlay is enabled.
    public static void updateParentElevation(final View view, final QuizNoClickListener quizNoClickListener) {
        final OverlaySettings overlay = quizNoClickListener.state.elevationOverlay;
        if (overlay != null && overlay.enabled) {
            float f = 0.0f;
            // The walk stops at the first parent that is not a View.
            for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
                final View parentView = (View)viewParent;
                final WeakHashMap<View, ViewAnimator> animatorMap = androidx.core.view.f_2.a;
                f += androidx.core.view.f_2.i_2.i(parentView);
            }
            final QuizNoClickListener.State state = quizNoClickListener.state;
            // Refreshes only when the sum changed, so repeated calls with the same hierarchy do
            // nothing.
            if (state.parentElevation != f) {
                state.parentElevation = f;
                quizNoClickListener.refresh();
            }
        }
    }

    /**
     * Color 0 is treated as not light without computing luminance; the cutoff is luminance above
     * 0.5.
     */
    public static boolean isLightColor(final int color) {
        return color != 0 && ColorMath.luminance(color) > 0.5;
    }

    /**
     * Scales only the overlay's alpha before compositing. For example alpha 255 at fraction 0.5
     * becomes 128, because Math.round(127.5) is 128.
     */
    public static int blendWithAlpha(final float fraction, final int baseColor, final int overlayColor) {
        return ColorMath.composite(ColorMath.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * fraction)), baseColor);
    }

    public static void setElevationOnBackground(final View view, final float value) {
        final Drawable background = view.getBackground();
        if (background instanceof QuizNoClickListener) {
            ((QuizNoClickListener)background).setElevation(value);
        }
    }

    /**
     * Returns the raw data field of the resolved value, or defaultValue when the attribute does
     * not resolve.
     */
    public static int resolveAttrOrDefault(final int attr, final Context context, final int defaultValue) {
        final TypedValue typedValue = AttrResolver.resolve(attr, context);
        if (typedValue != null) {
            return typedValue.data;
        }
        return defaultValue;
    }

    public static int resolveViewAttr(final int attr, final View view) {
        return AttrResolver.resolveOrThrow(view.getContext(), view.getClass().getCanonicalName(), attr);
    }

    public static void requireSet(final Object o, final Class<?> clazz) {
        if (o != null) {
            return;
        }
        throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }

    /**
     * Sources that already memoize are returned as they are, so they are never wrapped twice. Only
     * Serializable sources get the serializable wrapper.
     */
    public static Source wrapSerializable(final Source source) {
        if (source instanceof NonSerializableMemoizingSource) {
            return source;
        }
        if (source instanceof MemoizingSource) {
            return source;
        }
        if (source instanceof Serializable) {
            return new MemoizingSource(source);
        }
        return new NonSerializableMemoizingSource(source);
    }

    public static void checkProvidesNotNull(final Object o) {
        if (o != null) {
            return;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static void checkComponentNotNull(final Object o) {
        if (o != null) {
            return;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }

    /**
     * The builder is presized for the name plus the fixed text and the number; 0 passes.
     */
    public static void checkNonNegative(final int value, final String str) {
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(str.length() + 40).append(str).append(" cannot be negative but was: ").append(value).toString());
        }
    }

    public static void checkNonNullResult(final Object o) {
        if (o != null) {
            return;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    // Escapes bytes as a C-style string literal, using octal escapes for non-printable values.
    public static String escapeString(final ByteSequence sequence) {
        final StringBuilder sb = new StringBuilder(sequence.size());
        for (int i = 0; i < sequence.size(); ++i) {
            final int f = sequence.byteAt(i);
            String s;
            if (f != 34) {
                if (f != 39) {
                    if (f != 92) {
                        switch (f) {
                            default: {
                                // Bytes 32..126 are copied as they are; every other value without
                                // a named escape becomes three octal digits.
                                if (f >= 32 && f <= 126) {
                                    s = null;
                                    break;
                                }
                                sb.append('\\');
                                // The first digit keeps only two bits, so the output is the low
                                // eight bits of f. For example 127 gives \177 and -1 gives \377.
                                sb.append((char)(48 + (f >>> 6 & 0x3)));
                                sb.append((char)(48 + (f >>> 3 & 0x7)));
                                sb.append((char)(48 + (f & 0x7)));
                                continue;
                            }
                            case 13: {
                                s = "\\r";
                                break;
                            }
                            case 12: {
                                s = "\\f";
                                break;
                            }
                            case 11: {
                                s = "\\v";
                                break;
                            }
                            case 10: {
                                s = "\\n";
                                break;
                            }
                            case 9: {
                                s = "\\t";
                                break;
                            }
                            case 8: {
                                s = "\\b";
                                break;
                            }
                            case 7: {
                                s = "\\a";
                                break;
                            }
                        }
                    }
                    else {
                        s = "\\\\";
                    }
                }
                else {
                    s = "\\'";
                }
            }
            else {
                s = "\\\"";
            }
            if (s != null) {
                sb.append(s);
            }
            else {
                sb.append((char)f);
            }
        }
        return sb.toString();
    }

    public static boolean isUtf8LeadByte(final byte b) {
        // False only for -128..-65 (0x80..0xBF), the UTF-8 continuation bytes; ASCII and lead
        // bytes return true.
        return b > -65;
    }

    /**
     * The key is checked first, so an entry with both null reports the key.
     */
    public static void checkEntryNotNull(final Object key, final Object value) {
        if (key == null) {
            final String valueText = String.valueOf(value);
            throw new NullPointerException(new StringBuilder(valueText.length() + 24).append("null key in entry: null=").append(valueText).toString());
        }
        if (value == null) {
            final String keyText = String.valueOf(key);
            throw new NullPointerException(new StringBuilder(keyText.length() + 26).append("null value in entry: ").append(keyText).append("=null").toString());
        }
    }

    /**
     * Two upper-case digits per byte. The 0xF0 mask stops sign extension, so -1 prints as "FF". An
     * empty array gives "".
     */
    public static String bytesToHex(final byte[] array) {
        final int length = array.length;
        final StringBuilder sb = new StringBuilder(length + length);
        for (int i = 0; i < length; ++i) {
            sb.append(CoreUtils.HEX_UPPER[(array[i] & 0xF0) >>> 4]);
            sb.append(CoreUtils.HEX_UPPER[array[i] & 0xF]);
        }
        return sb.toString();
    }

    /**
     * Nulls sort before any value. The same reference, including two nulls, is 0 without calling
     * compareTo.
     */
    public static final int compareNullable(final Comparable first, final Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * True only if every bit of mask is set in value; a zero mask is always true.
     */
    public static final boolean hasFlags(final int value, final int mask) {
        return (value & mask) == mask;
    }

    /**
     * CAS loop that takes n from the outstanding count. Long.MAX_VALUE means unbounded and is
     * never lowered. Going below zero throws instead of wrapping, and the new value is returned.
     */
    public static long subtractRequested(final AtomicLong atomicLong, final long n) {
        long current;
        long next;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = current - n;
            if (next < 0L) {
                throw new IllegalStateException(Strings.concat("More produced than requested: ", next));
            }
        } while (!atomicLong.compareAndSet(current, next));
        return next;
    }

    public static final Object unwrapFailure(final Object o) {
        if (o instanceof CompletedWithError) {
            return CoroutineResults.failure(((CompletedWithError)o).cause);
        }
        return o;
    }

    public static final SourceScope asScope(final ScopeSource receiver) {
        Checks.checkParameterNotNull(receiver, "receiver$0");
        return new SourceScope(receiver);
    }

    /**
     * The callback resumes the continuation when the operation completes. Until then the result is
     * the suspension marker.
     */
    public static final Object awaitResult(final Operation operation, final Continuation continuation) {
        final ResultContinuation result = new ResultContinuation<>(CollectionHelper.intercepted(continuation));
        operation.addCallback(new ResumeCallback(result));
        return result.getResult();
    }

    public static final ExecutorDispatcher asCoroutineDispatcher(final Executor executor) {
        if (executor instanceof DispatcherExecutor) {
            final DispatcherExecutor dispatcherExecutor = (DispatcherExecutor)executor;
        }
        return new ExecutorDispatcher(executor);
    }

    /**
     * Results depend on the pair of parsed types. Two objects or two arrays are compared in depth.
     * NamedItems match on label alone. Any other pairing, including mixed types, is one value
     * mismatch at the root path "".
     */
    public static JsonCompareResult diffJson(final String s, final String other) throws JSONException {
        final JsonComparator comparator = new JsonComparator(3);
        final Object first = JsonValues.parse(s);
        final Object second = JsonValues.parse(other);
        if (first instanceof JSONObject && second instanceof JSONObject) {
            return comparator.compareObjects((JSONObject)first, (JSONObject)second);
        }
        if (first instanceof JSONArray && second instanceof JSONArray) {
            final JSONArray jsonArray = (JSONArray)first;
            final JSONArray otherArray = (JSONArray)second;
            final JsonCompareResult arrayResult = new JsonCompareResult();
            comparator.compareArrays("", jsonArray, otherArray, arrayResult);
            return arrayResult;
        }
        if (first instanceof NamedItem && second instanceof NamedItem) {
            final NamedItem namedItem = (NamedItem)first;
            final NamedItem otherItem = (NamedItem)second;
            final JsonCompareResult itemResult = new JsonCompareResult();
            if (!namedItem.getLabel().equals(otherItem.getLabel())) {
                itemResult.addMismatch("");
            }
            return itemResult;
        }
        final JsonCompareResult valueResult = new JsonCompareResult();
        valueResult.addValueMismatch(first, second, "");
        return valueResult;
    }

    /**
     * Runs the block with the dispatcher added to the caller's context. There are three paths:
     * unchanged context, same interceptor, or a real dispatch.
     */
    public static final Object withDispatcher(final CoroutineDispatcher dispatcher, final Function2 function2, final Continuation continuation) {
        final CoroutineContext context = continuation.getContext();
        CoroutineContext plus;
        // When the dispatcher carries elements that need merging, the context is folded instead of
        // using a plain plus.
        if (!(Boolean)dispatcher.fold(Boolean.FALSE, CopyableCheck.INSTANCE)) {
            plus = context.plus(dispatcher);
        }
        else {
            plus = ContextMerging.fold(context, dispatcher, false);
        }
        final Job job = plus.get(Job.b_2.u);
        // A cancelled or finished job fails the call before the block starts.
        if (job != null && !job.isActive()) {
            throw job.A();
        }
        Object o;
        // Same context: the block starts in place with no dispatch and no thread-context change.
        if (plus == context) {
            final ScopeCoroutine coroutine = new ScopeCoroutine<>(continuation, plus);
            o = CoroutineResults.startUndispatched(coroutine, coroutine, function2);
        }
        else {
            final Interceptor.Key key = Interceptor.Key.INSTANCE;
            if (Checks.areEqual(plus.get(key), context.get(key))) {
                final SameDispatcherCoroutine coroutine = new SameDispatcherCoroutine<>(continuation, plus);
                // The interceptor is unchanged but the other elements differ, so thread-local
                // context is switched for the undispatched start. It is always restored in
                // finally, even if the block throws.
                final Object state = ThreadContexts.update(plus, null);
                try {
                    o = CoroutineResults.startUndispatched(coroutine, coroutine, function2);
                }
                finally {
                    ThreadContexts.restore(plus, state);
                }
            }
            else {
                final DispatchedScopeCoroutine coroutine = new DispatchedScopeCoroutine<>(continuation, plus);
                try {
                    // Different interceptor: the block is dispatched. If dispatch itself throws,
                    // the coroutine is completed with that failure before rethrowing, so it does
                    // not stay pending.
                    CloseableUtils.resumeCancellable(CollectionHelper.intercepted(CollectionHelper.create(coroutine, coroutine, function2)), Unit.a, null);
                }
                catch (Throwable e) {
                    coroutine.resumeWith(CoroutineResults.failure(e));
                    throw e;
                }
                // This may be the suspension marker rather than a value when the block has not
                // finished yet.
                o = coroutine.getResult();
            }
        }
        return o;
    }

    /**
     * For a widget whose V entry is 4 on an axis the container does not mark as 2, both edges are
     * pinned to fixed values. The size is then derived, not solved.
     */
    public static void applyMatchConstraints(final ConstraintWidgetContainer constraintWidgetContainer, final BellIconClickListener bellIconClickListener, final ConstraintWidget constraintWidget) {
        // -1 is the default for both axes when neither branch applies.
        constraintWidget.p_3 = -1;
        constraintWidget.q = -1;
        if (constraintWidgetContainer.V[0] != 2 && constraintWidget.V[0] == 4) {
            final int offset = constraintWidget.K.g;
            // Example: K.g = 16, o() = 400, M.g = 24 gives offset 16, limit 376 and X = 360,
            // raised to e0 if smaller.
            final int limit = constraintWidgetContainer.o() - constraintWidget.M.g;
            final ConstraintAnchor firstAnchor = constraintWidget.K;
            firstAnchor.i = bellIconClickListener.createVariable(firstAnchor);
            final ConstraintAnchor secondAnchor = constraintWidget.M;
            secondAnchor.i = bellIconClickListener.createVariable(secondAnchor);
            bellIconClickListener.addEquality(constraintWidget.K.i, offset);
            bellIconClickListener.addEquality(constraintWidget.M.i, limit);
            constraintWidget.p_3 = 2;
            constraintWidget.b0 = offset;
            constraintWidget.X = limit - offset;
            final int size = constraintWidget.X;
            final int minimum = constraintWidget.e0;
            if (size < minimum) {
                constraintWidget.X = minimum;
            }
        }
        if (constraintWidgetContainer.V[1] != 2 && constraintWidget.V[1] == 4) {
            final int verticalOffset = constraintWidget.L.g;
            // Same rule vertically, using L, N, i() and f0.
            final int verticalLimit = constraintWidgetContainer.i() - constraintWidget.N.g;
            final ConstraintAnchor thirdAnchor = constraintWidget.L;
            thirdAnchor.i = bellIconClickListener.createVariable(thirdAnchor);
            final ConstraintAnchor fourthAnchor = constraintWidget.N;
            fourthAnchor.i = bellIconClickListener.createVariable(fourthAnchor);
            bellIconClickListener.addEquality(constraintWidget.L.i, verticalOffset);
            bellIconClickListener.addEquality(constraintWidget.N.i, verticalLimit);
            // O is pinned at d0 below the top edge only when d0 is positive or j0 is 8.
            if (constraintWidget.d0 > 0 || constraintWidget.j0 == 8) {
                final ConstraintAnchor extraAnchor = constraintWidget.O;
                extraAnchor.i = bellIconClickListener.createVariable(extraAnchor);
                bellIconClickListener.addEquality(constraintWidget.O.i, constraintWidget.d0 + verticalOffset);
            }
            constraintWidget.q = 2;
            constraintWidget.c0 = verticalOffset;
            constraintWidget.Y = verticalLimit - verticalOffset;
            final int verticalSize = constraintWidget.Y;
            final int verticalMinimum = constraintWidget.f0;
            if (verticalSize < verticalMinimum) {
                constraintWidget.Y = verticalMinimum;
            }
        }
    }

    /**
     * Only 1 selects SecondaryFactory; 0 and every other value give DefaultFactory.
     */
    public static CollectionHelper createFactory(final int n) {
        switch (n) {
            default: {
                return new DefaultFactory();
            }
            case 1: {
                return new SecondaryFactory();
            }
            case 0: {
                return new DefaultFactory();
            }
        }
    }

    public static FragmentAdapterJ launchCoroutine(final CoroutineScope coroutineScope, final CoroutineContext.Element element, final Function2 function2, final int mask) {
        CoroutineContext context = element;
        // Bit 1 of mask ignores the given element and uses an empty context; bit 2 selects start
        // mode 1, otherwise 0.
        if ((mask & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        int start;
        if ((mask & 2) != 0) {
            start = 1;
        }
        else {
            start = 0;
        }
        final CoroutineContext newContext = ContextMerging.newContext(coroutineScope, context);
        FragmentAdapterJ job;
        if (start == 2) {
            job = new LazyJobCoroutine(newContext, function2);
        }
        else {
            job = new FragmentAdapterJ(newContext, true);
        }
        job.start(start, job, function2);
        return job;
    }

    /**
     * Adds n with a CAS retry. Overflow sticks at Long.MAX_VALUE (e.g. MAX_VALUE - 1 plus 5
     * becomes MAX_VALUE). The value before the add is returned, not the sum.
     */
    public static long addRequested(final AtomicLong atomicLong, final long n) {
        long next;
        long current;
        do {
            current = atomicLong.get();
            next = current + n;
            if (next < 0L) {
                next = Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, next));
        return current;
    }

    /**
     * A transform, when given, is applied first even for null. Without one, null and CharSequence
     * go straight to append, Character is appended as a single char, and anything else goes
     * through String.valueOf.
     */
    public static final void appendWithTransform(final StringBuilder sb, final Object o, final Function1 function1) throws IOException {
        Object sequence;
        if (function1 != null) {
            sequence = (CharSequence)function1.invoke(o);
        }
        else if (o == null) {
            sequence = null;
        }
        else {
            if (o instanceof CharSequence) {
                sequence = (CharSequence)o;
            }
            else {
                if (o instanceof Character) {
                    ((Appendable)sb).append((char)o);
                    return;
                }
                sequence = String.valueOf(o);
            }
        }
        ((Appendable)sb).append((CharSequence)sequence);
    }

    public static final DeferredCoroutine startCoroutineWith(final CoroutineScope coroutineScope, final CoroutineContext context, final int start, final Function2 function2) {
        boolean lazy = false;
        // Start mode 2 creates the lazy variant, which runs the block only when started later.
        if (start == 2) {
            lazy = true;
        }
        final CoroutineContext newContext = ContextMerging.newContext(coroutineScope, context);
        DeferredCoroutine coroutine;
        if (lazy) {
            coroutine = new LazyDeferredCoroutine<>(newContext, function2);
        }
        else {
            coroutine = new DeferredCoroutine<>(newContext, true);
        }
        coroutine.start(start, coroutine, function2);
        return coroutine;
    }

    /**
     * The pattern matches one whitespace character plus any spaces after it, so "a   b" yields one
     * match. A tab followed by a tab is two matches.
     */
    public static final String collapseWhitespace(final String s) {
        return new Regex("\\s *").b(" ", s);
    }

    /**
     * The result carries no data and is only logged.
     */
    @Override
    public void onSuccess(final Object o) {
        final Void result = (Void)o;
        Logs.debug(GeofenceRegistry.logTag, "Geofences successfully registered with Google Play Services.");
    }

    @Override
    public Object get() {
        final List all = FlagList.ALL;
        return FlagSource.INSTANCE.get().value();
    }
}
