/*
 * Collects static helpers that share no state with one another. They cover RxJava request counting
 * and protocol errors, elevation and colour work on Material shape drawables, and guards that
 * throw when a value is null or negative. They also cover hex and escaped-string formatting of
 * bytes, wrappers that launch or await Kotlin coroutines, JSON comparison, and pinning
 * ConstraintLayout widgets in a LinearSystem. subtractRequested and addRequested are meant for the
 * same AtomicLong counter, where Long.MAX_VALUE stands for unbounded demand. Each instance also
 * serves as an OnSuccessListener that only logs, and as a Supplier that reads FlagSource on each
 * get.
 */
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

import kotlinx.coroutines.internal.Symbol;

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

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;

import androidx.constraintlayout.core.LinearSystem;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import bytes.ByteSequence;

import org.skyscreamer.jsonassert.JSONCompareMode;
import org.skyscreamer.jsonassert.JSONCompareResult;
import org.skyscreamer.jsonassert.JSONParser;
import org.skyscreamer.jsonassert.comparator.DefaultComparator;
import app.filter.NamedItem;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import kotlin.ResultKt;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;

import callbacks.ResumeCallback;

import flags.FlagSource;

import operations.Operation;

public class CoreUtils implements OnSuccessListener, Supplier
{
    /**
     * Reports rather than throws: the ProtocolViolationException goes to RxJavaPlugins.onError, so
     * the caller returns normally and the global Rx error handler decides what happens next.
     */
    public static void rejectMultipleSubscription(final Class<?> cls) {
        final StringBuilder sb = new StringBuilder("It is not allowed to subscribe with a(n) ");
        sb.append(cls.getName());
        sb.append(" multiple times. Please create a fresh instance of ");
        sb.append(cls.getName());
        sb.append(" and subscribe that to the target source instead.");
        RxJavaPlugins.onError(new ProtocolViolationException(sb.toString()));
    }



    /**
     * Steps a counter cyclically through 0..7: each of 0 to 6 returns its successor, while 7,
     * negatives and larger values fall to default and give 0. For example, nextState(6) is 7 and
     * nextState(7) is 0.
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



    /**
     * Digit tables indexed by a 4-bit nibble in 0..15; bytesToHex reads the upper-case one.
     */
    public static final char[] HEX_UPPER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_LOWER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a','b', 'c', 'd', 'e', 'f'};
    /**
     * instance and defaultInstance are two distinct objects, both created when the class
     * initialises.
     */
    public static final CoreUtils instance = new CoreUtils();
    public static final int[] maxEmojiCountAttr = {
            R.attr.maxEmojiCount
    };
    /**
     * Public and mutable, so any caller can change it; its three entries start as false.
     */
    public static boolean[] flags = new boolean[3];
    public static final CoreUtils defaultInstance;
    /**
     * Each Symbol constructor call yields a distinct object, so these markers can be told apart by
     * reference; the string only gives each one a readable name.
     */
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

    /**
     * A null background, or a non-Material one, fails the instanceof test and nothing happens.
     */
    public static void updateBackgroundElevation(final View view) {
        final Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            updateParentElevation(view, (MaterialShapeDrawable)background);
        }
    }

    // Sums the elevation of all parent views and stores it on the drawable when the overlay is enabled.
    public static void updateParentElevation(final View view, final MaterialShapeDrawable drawable) {
        if (drawable.isElevationOverlayEnabled()) {
            float parentElevation = 0.0f;
            // Walks upward while the parent is a View and stops at the first parent that is not,
            // such as null or a non-View root. Example: ancestors at elevations 2 and 4 sum to 6.
            for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
                final View parentView = (View)viewParent;
                parentElevation += ViewCompat.getElevation(parentView);
            }
            // Writes only when the summed value differs from the one already stored.
            if (drawable.getParentAbsoluteElevation() != parentElevation) {
                drawable.setParentAbsoluteElevation(parentElevation);
            }
        }
    }

    /**
     * Returns false for 0; otherwise true only when relative luminance exceeds 0.5.
     */
    public static boolean isLightColor(final int color) {
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Scales the overlay's own alpha by fraction, then composites the result over baseColor.
     * Example: overlay alpha 200 with fraction 0.5 becomes alpha 100. Fraction 0 yields a fully
     * transparent overlay, which leaves baseColor unchanged.
     */
    public static int blendWithAlpha(final float fraction, final int baseColor, final int overlayColor) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * fraction)), baseColor);
    }

    public static void setElevationOnBackground(final View view, final float value) {
        final Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable)background).setElevation(value);
        }
    }

    /**
     * Returns the raw TypedValue.data, which for a colour attribute is the ARGB int; defaultValue
     * is used only when the attribute does not resolve.
     */
    public static int resolveAttrOrDefault(final int attr, final Context context, final int defaultValue) {
        final TypedValue typedValue = MaterialAttributes.resolve(context, attr);
        if (typedValue != null) {
            return typedValue.data;
        }
        return defaultValue;
    }

    /**
     * The view's canonical class name goes into the exception that resolveOrThrow raises when the
     * attribute is missing.
     */
    public static int resolveViewAttr(final int attr, final View view) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * Precondition guard: a non-null object passes, and null raises IllegalStateException naming
     * clazz.
     */
    public static void requireSet(final Object o, final Class<?> clazz) {
        if (o != null) {
            return;
        }
        throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }

    /**
     * Returns a memoizing wrapper: source.get runs on the first get, and later calls reuse that
     * result.
     */
    public static Supplier wrapSerializable(final Supplier source) {
        return Suppliers.memoize(source);
    }

    /**
     * Guard for provider results; null raises NullPointerException, and anything else passes.
     */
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
     * Zero passes. Example: checkNonNegative(-3, "count") throws "count cannot be negative but
     * was: -3"; the capacity of name length plus 40 is only an initial size.
     */
    public static void checkNonNegative(final int value, final String name) {
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(name.length() + 40).append(name).append(" cannot be negative but was: ").append(value).toString());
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
        // One output char per input byte is the starting capacity; escapes grow it as needed.
        final StringBuilder sb = new StringBuilder(sequence.size());
        for (int i = 0; i < sequence.size(); ++i) {
            final int f = sequence.byteAt(i);
            String s;
            // Double quote, apostrophe and backslash are handled before the printable range check,
            // so they are always escaped and never copied raw.
            if (f != 34) {
                if (f != 39) {
                    if (f != 92) {
                        switch (f) {
                            default: {
                                if (f >= 32 && f <= 126) {
                                    // A null s signals that the byte is copied unchanged by the
                                    // branch at the bottom of the loop.
                                    s = null;
                                    break;
                                }
                                // Writes three octal digits taken from the low 8 bits. Example:
                                // value 1 becomes \001, and a byte with bits 11001000 becomes
                                // \310; negative byte values land here too.
                                sb.append('\\');
                                sb.append((char)(48 + (f >>> 6 & 0x3)));
                                sb.append((char)(48 + (f >>> 3 & 0x7)));
                                sb.append((char)(48 + (f & 0x7)));
                                // continue skips the final append, because the escape has already
                                // been written.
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
        // Java bytes are signed and -65 is 0xBF, so this is true for 0x00..0x7F and 0xC0..0xFF,
        // and false for the UTF-8 continuation range 0x80..0xBF.
        return b > -65;
    }

    public static void checkEntryNotNull(final Object key, final Object value) {
        // The key is checked first, so when both are null the message reports the null key.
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
     * Each byte yields two characters, high nibble first. Masking with 0xF0 before the shift keeps
     * negative bytes in range: byte -1 gives "FF", 10 gives "0A", and an empty array gives "".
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

    public static final int compareNullable(final Comparable first, final Comparable second) {
        // The same reference, including two nulls, gives 0 without calling compareTo; otherwise
        // null sorts before any value.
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

    public static final boolean hasFlags(final int value, final int mask) {
        // True only when every bit of mask is set in value, so mask 0 always gives true. Example:
        // value 6 with mask 4 is true, and with mask 9 it is false.
        return (value & mask) == mask;
    }

    /**
     * Compare-and-set retry loop that returns the new value. Long.MAX_VALUE means unbounded and is
     * never reduced. Example: 10 minus 3 stores and returns 7, while 10 minus 11 throws with -1.
     * If another thread changes the value between get and compareAndSet, the loop re-reads and
     * recomputes.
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
                throw new IllegalStateException("More produced than requested: " + next);
            }
        } while (!atomicLong.compareAndSet(current, next));
        return next;
    }

    public static final Object unwrapFailure(final Object o) {
        // Converts a CompletedExceptionally state into a Kotlin Result failure that holds its
        // cause; any other value is returned as is.
        if (o instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally)o).cause);
        }
        return o;
    }

    public static final SourceScope asScope(final ScopeSource receiver) {
        // A null receiver throws through Intrinsics before any wrapper is built.
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        return new SourceScope(receiver);
    }

    public static final Object awaitResult(final Operation operation, final Continuation continuation) {
        // The callback is registered before getOrThrow. So if the operation resumes the
        // continuation at once, getOrThrow returns that value or throws its error. Otherwise it
        // returns the COROUTINE_SUSPENDED marker, and the caller resumes later through
        // ResumeCallback.
        final SafeContinuation result = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        operation.addCallback(new ResumeCallback(result));
        return result.getOrThrow();
    }

    public static final CoroutineDispatcher asCoroutineDispatcher(final Executor executor) {
        // Wraps the executor so that coroutines dispatched on it run their blocks through
        // executor.execute.
        return ExecutorsKt.from(executor);
    }

    public static JSONCompareResult diffJson(final String s, final String other) throws JSONException {
        // STRICT_ORDER is strict about extra fields and requires arrays to keep element order.
        final DefaultComparator comparator = new DefaultComparator(JSONCompareMode.STRICT_ORDER);
        final Object first = JSONParser.parseJSON(s);
        final Object second = JSONParser.parseJSON(other);
        if (first instanceof JSONObject && second instanceof JSONObject) {
            return comparator.compareJSON((JSONObject)first, (JSONObject)second);
        }
        if (first instanceof JSONArray && second instanceof JSONArray) {
            final JSONArray jsonArray = (JSONArray)first;
            final JSONArray otherArray = (JSONArray)second;
            final JSONCompareResult arrayResult = new JSONCompareResult();
            // Root arrays are compared under the empty path, and mismatches are recorded in
            // arrayResult.
            comparator.compareJSONArray("", jsonArray, otherArray, arrayResult);
            return arrayResult;
        }
        if (first instanceof NamedItem && second instanceof NamedItem) {
            final NamedItem namedItem = (NamedItem)first;
            final NamedItem otherItem = (NamedItem)second;
            final JSONCompareResult itemResult = new JSONCompareResult();
            // Named items are compared by label only, using equals.
            if (!namedItem.getLabel().equals(otherItem.getLabel())) {
                itemResult.fail("");
            }
            return itemResult;
        }
        // Any other pairing, such as an object against an array, returns a result marked failed
        // that carries both parsed values.
        final JSONCompareResult valueResult = new JSONCompareResult();
        valueResult.fail("", first, second);
        return valueResult;
    }

    public static final Object withDispatcher(final CoroutineDispatcher dispatcher, final Function2 function2, final Continuation continuation) {
        // Runs function2 in the dispatcher's context and returns either its value or the
        // suspension marker to the calling coroutine.
        return BuildersKt.withContext(dispatcher, function2, continuation);
    }

    /**
     * For a widget that matches its parent on an axis the container does not wrap, both edges are
     * pinned to fixed values. The size is then derived, not solved.
     */
    public static void applyMatchConstraints(final ConstraintWidgetContainer constraintWidgetContainer, final LinearSystem linearSystem, final ConstraintWidget constraintWidget) {
        // Both resolution markers are reset to -1 first, so an axis that is not pinned below stays
        // unresolved; a pinned axis is marked 2.
        constraintWidget.mHorizontalResolution = -1;
        constraintWidget.mVerticalResolution = -1;
        // Index 0 of each behaviour list is the horizontal axis and index 1 the vertical; the rule
        // applies only when the container does not wrap content on that axis.
        if (constraintWidgetContainer.mListDimensionBehaviors[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && constraintWidget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            final int offset = constraintWidget.mLeft.mMargin;
            // Example: left margin 16, container width 400, right margin 24 gives offset 16, limit
            // 376 and width 360, raised to the minimum width if smaller.
            final int limit = constraintWidgetContainer.getWidth() - constraintWidget.mRight.mMargin;
            final ConstraintAnchor firstAnchor = constraintWidget.mLeft;
            // Solver variables must exist for both anchors before addEquality reads
            // getSolverVariable from them.
            linearSystem.createObjectVariable(firstAnchor);
            final ConstraintAnchor secondAnchor = constraintWidget.mRight;
            linearSystem.createObjectVariable(secondAnchor);
            linearSystem.addEquality(constraintWidget.mLeft.getSolverVariable(), offset);
            linearSystem.addEquality(constraintWidget.mRight.getSolverVariable(), limit);
            constraintWidget.mHorizontalResolution = 2;
            constraintWidget.setHorizontalDimension(offset, limit);
        }
        if (constraintWidgetContainer.mListDimensionBehaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && constraintWidget.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            final int verticalOffset = constraintWidget.mTop.mMargin;
            // Same rule vertically, using the top and bottom anchors and the minimum height.
            final int verticalLimit = constraintWidgetContainer.getHeight() - constraintWidget.mBottom.mMargin;
            final ConstraintAnchor thirdAnchor = constraintWidget.mTop;
            linearSystem.createObjectVariable(thirdAnchor);
            final ConstraintAnchor fourthAnchor = constraintWidget.mBottom;
            linearSystem.createObjectVariable(fourthAnchor);
            linearSystem.addEquality(constraintWidget.mTop.getSolverVariable(), verticalOffset);
            linearSystem.addEquality(constraintWidget.mBottom.getSolverVariable(), verticalLimit);
            // The baseline is pinned below the top edge only when its distance is positive or the widget is gone.
            if (constraintWidget.getBaselineDistance() > 0 || constraintWidget.getVisibility() == ConstraintWidget.GONE) {
                final ConstraintAnchor extraAnchor = constraintWidget.mBaseline;
                linearSystem.createObjectVariable(extraAnchor);
                // The baseline is fixed at the top offset plus the baseline distance; for example,
                // a top margin of 8 and a distance of 20 give 28.
                linearSystem.addEquality(constraintWidget.mBaseline.getSolverVariable(), constraintWidget.getBaselineDistance() + verticalOffset);
            }
            constraintWidget.mVerticalResolution = 2;
            constraintWidget.setVerticalDimension(verticalOffset, verticalLimit);
        }
    }

    /**
     * Only 1 selects the cut corner; 0 and every other value give the rounded corner.
     */
    public static CornerTreatment createFactory(final int n) {
        switch (n) {
            default: {
                return new RoundedCornerTreatment();
            }
            case 1: {
                return new CutCornerTreatment();
            }
            case 0: {
                return new RoundedCornerTreatment();
            }
        }
    }

    public static Job launchCoroutine(final CoroutineScope coroutineScope, final CoroutineContext.Element element, final Function2 function2, final int mask) {
        // The mask bits follow a defaults pattern: bit 1 replaces element with
        // EmptyCoroutineContext, and bit 2 chooses CoroutineStart.values()[1], which is LAZY,
        // instead of [0], which is DEFAULT. Example: mask 3 launches lazily with an empty context,
        // and mask 0 launches with element at once.
        CoroutineContext context = element;
        if ((mask & 1) != 0) {
            context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }
        int start;
        if ((mask & 2) != 0) {
            start = 1;
        }
        else {
            start = 0;
        }
        return BuildersKt.launch(coroutineScope, context, CoroutineStart.values()[start], function2);
    }

    /**
     * Returns the value before the addition. A sum that overflows past Long.MAX_VALUE turns
     * negative and is clamped to Long.MAX_VALUE, so unbounded demand stays unbounded. Example: 5
     * plus 3 stores 8 and returns 5.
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

    public static final void appendWithTransform(final StringBuilder sb, final Object o, final Function1 function1) throws IOException {
        Object sequence;
        // A transform, when present, takes priority over every type check and must return a
        // CharSequence. Without one, a null o reaches StringBuilder.append as a null CharSequence,
        // which appends "null".
        if (function1 != null) {
            sequence = (CharSequence)function1.invoke(o);
        }
        else if (o == null) {
            sequence = null;
        }
        else {
            if (o instanceof CharSequence) {
                sequence = o;
            }
            else {
                // A Character is appended as a single char; any other non-text object goes through
                // String.valueOf.
                if (o instanceof Character) {
                    sb.append((char)o);
                    return;
                }
                sequence = String.valueOf(o);
            }
        }
        sb.append((CharSequence)sequence);
    }

    /**
     * start indexes CoroutineStart.values(): 0 is DEFAULT, 1 LAZY, 2 ATOMIC and 3 UNDISPATCHED.
     * Any other value throws ArrayIndexOutOfBoundsException before a coroutine is created.
     */
    public static final Deferred startCoroutineWith(final CoroutineScope coroutineScope, final CoroutineContext context, final int start, final Function2 function2) {
        boolean lazy = false;
        if (start == 2) {
            lazy = true;
        }
        return BuildersKt.async(coroutineScope, context, CoroutineStart.values()[start], function2);
    }

    public static final String collapseWhitespace(final String s) {
        // Each match is one whitespace character followed by any run of spaces, and it becomes a
        // single space. Example: "a\t  b" becomes "a b".
        return new Regex("\\s *").replace(s, " ");
    }

    @Override
    public void onSuccess(final Object o) {
        // Receives the Play Services task result, which carries no data, and only writes a debug
        // log line under a fixed tag.
        final Void result = (Void)o;
        android.util.Log.d("AppboyGeofenceManager", "Geofences successfully registered with Google Play Services.");
    }

    @Override
    public Object get() {
        // Reads FlagSource afresh on each call, so it returns the value current at that moment
        // rather than a cached one.
        return FlagSource.INSTANCE.get().value();
    }
}
