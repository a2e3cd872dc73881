/*
 * Static helpers for string building, null-argument checks and map filling, plus tables that turn
 * small int codes into fixed names. Some tables throw on an unknown code, while others return the
 * literal text "null", so callers must know which kind they use. The instance methods serve
 * several listener interfaces and hold no state: accept logs a user's coach status, apply wraps a
 * subscription, invoke runs a callback sequence and onMetadata does no work with its argument.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.bell.BellIconClickListener;
import app.callbacks.CallbackWrapper;
import app.callbacks.ViewCallbacks;
import app.events.Emitter;
import app.events.Subscription;
import app.logging.Logger2;
import app.metadata.MetadataListener;
import app.quiz.QuizYesClickListener;
import app.services.ServiceProvider;
import app.services.impl.DefaultServiceProvider;

import checks.Intrinsics;

import com.lorbetra.welvolor.core.net.Failure;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.offline.DownloadHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.coroutines.Continuation;

public final class AppUtils implements BellIconClickListener, Emitter.Listener, QuizYesClickListener, MetadataListener {
    public AppUtils() {
    }

    /**
     * The logged throwable and the wrapped cause are separate parameters, so the returned Failure
     * may carry a different throwable from the one logged.
     */
    public static Failure logAndWrap(Logger2.ErrorLogger errorLogger, Throwable logged, String message, Object[] args, Throwable cause) {
        errorLogger.e(logged, message, args);
        return new Failure(cause);
    }

    /**
     * Appends a value taken from the view and returns the whole builder text; the caller's builder
     * keeps the appended text.
     */
    public static String describeView(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.C());
        return builder.toString();
    }

    public static String concatIntBetween(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concat2(String first, String second) {
        return first + second;
    }

    /**
     * These append helpers change the passed builder and return its full contents, not just the
     * appended part; for example, a builder holding "w=" with 5 and 'x' returns "w=5x".
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendListAndString(StringBuilder builder, List list, String suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderOf(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * A flag of 0 means the named parameter was null. It throws IllegalArgumentException naming
     * it, after passing the exception through Intrinsics.sanitizeStackTrace, and any non-zero flag
     * passes.
     */
    public static void checkArgument(int flag, String name) {
        if (flag == 0) {
            IllegalArgumentException exception = new IllegalArgumentException(Intrinsics.parameterIsNullMessage(name));
            Intrinsics.sanitizeStackTrace(Intrinsics.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Ints are boxed as they go into the raw map, and keys are put in argument order, so a
     * repeated key keeps the later value; for example, if firstKey equals thirdKey, thirdValue
     * remains.
     */
    public static void putAllInts(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    /**
     * Resumes the continuation with a Failure that wraps the error instead of throwing it.
     */
    public static void resumeWithFailure(Throwable error, Continuation continuation) {
        continuation.resumeWith(new Failure(error));
    }

    /**
     * Each argument is checked against its own name in order: list, view holder, then the second
     * list.
     */
    public static void checkNotNullArgs(List list, String listName, RecyclerView.ViewHolder viewHolder, String viewHolderName, List secondList, String secondListName) {
        Intrinsics.checkNotNullParameter(list, listName);
        Intrinsics.checkNotNullParameter(viewHolder, viewHolderName);
        Intrinsics.checkNotNullParameter(secondList, secondListName);
    }

    /**
     * Ignores all its arguments, because the class has no fields to set.
     */
    public AppUtils(ViewCallbacks.Builder builder, String name, long first, long second) {
    }

    /**
     * Maps 1 to "_as", 2 to "_astui", 3 to "_astfd", 4 to "_asti", 5 to "_fs" and 6 to "_bs"; for
     * example, 3 fails the first two checks and returns "_astfd". Any other value reaches throw
     * null, which raises NullPointerException.
     */
    public static String suffixForType(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            // Any value outside 1..6 is invalid.
                            if (type != 6) {
                                throw null;
                            }
                            return "_bs";
                        }
                        return "_fs";
                    }
                    return "_asti";
                }
                return "_astfd";
            }
            return "_astui";
        }
        return "_as";
    }

    /**
     * Uses the same 1..6 codes as suffixForType: 1 exercise, 2 meditation, 3 sleep, 4 music, 5 all
     * and 6 "$UNKNOWN"; other codes raise NullPointerException through throw null.
     */
    public static String categoryName(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            // Any value outside 1..6 is invalid.
                            if (type != 6) {
                                throw null;
                            }
                            return "$UNKNOWN";
                        }
                        return "all";
                    }
                    return "music";
                }
                return "sleep";
            }
            return "meditation";
        }
        return "exercise";
    }

    /**
     * Returns an iterator over one DefaultServiceProvider; any failure while building it is
     * rethrown as ServiceConfigurationError, with the original kept as the cause.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    /**
     * Unlike the two tables above, unknown codes do not throw; for example, 0 or 6 returns the
     * literal text "null".
     */
    public static String operationName(int operation) {
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        return operation != 5 ? "null" : "EXCLUDE_INTERSECTIONS";
                    }
                    return "INTERSECT";
                }
                return "SUBTRACT";
            }
            return "ADD";
        }
        return "MERGE";
    }

    public static String workRequestActionName(int action) {
        // 1 gives RUN_AS_NON_EXPEDITED_WORK_REQUEST, 2 gives DROP_WORK_REQUEST, and anything else
        // gives the string "null".
        return action != 1 ? action != 2 ? "null" : "DROP_WORK_REQUEST" : "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
    }

    /**
     * Codes 1..6 name the stages in order from INITIALIZE to FINISHED; for example, 4 returns
     * SOURCE, and 7 returns "null".
     */
    public static String stageName(int stage) {
        if (stage != 1) {
            if (stage != 2) {
                if (stage != 3) {
                    if (stage != 4) {
                        if (stage != 5) {
                            return stage != 6 ? "null" : "FINISHED";
                        }
                        return "ENCODE";
                    }
                    return "SOURCE";
                }
                return "DATA_CACHE";
            }
            return "RESOURCE_CACHE";
        }
        return "INITIALIZE";
    }

    /**
     * Reverse lookup with case-sensitive matching: AUTO gives 1, TEXT 2, BYTE 3 and NUMERIC 4. Any
     * other text throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static int parseCompaction(String name) {
        if (name != null) {
            if (name.equals("AUTO")) {
                return 1;
            }
            if (name.equals("TEXT")) {
                return 2;
            }
            if (name.equals("BYTE")) {
                return 3;
            }
            if (!name.equals("NUMERIC")) {
                throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
            }
            return 4;
        }
        throw new NullPointerException("Name is null");
    }

    /**
     * The argument is cast without a check, so a non-User object throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        UserRepository.logCoachStatus((User) obj);
    }

    @Override
    public Object apply(Object obj) {
        return new CallbackWrapper((Subscription) obj);
    }

    /**
     * Runs start, main and end on the same callbacks object, always in that order.
     */
    @Override
    public void invoke(Object obj) {
        ViewCallbacks callbacks = (ViewCallbacks) obj;
        callbacks.onCallbackStart();
        callbacks.onCallback();
        callbacks.onCallbackEnd();
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // The value is read but not used.
        int value = DownloadHelper.n;
    }
}
