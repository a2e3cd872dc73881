/*
 * Gathers unrelated helpers in one class whose instances act as callbacks for several interfaces.
 * It holds a UTF-8 validator over signed bytes and a serializer that writes a DataMessage into an
 * exactly sized byte array. It also has a stack trace trimmer that caps repeated frame runs,
 * sRGB-to-linear colour math, and LiveData, ViewModel and Room dispatcher helpers. The class
 * declares no instance fields, so the named singleton constants differ only by identity. Static
 * state is just the shared instance slot, which PerfLogger fills, and a depth counter that
 * decrementDepth keeps from going below zero.
 */
package perf.logging;

import android.net.Uri;
import android.os.RemoteException;

import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.m0_2;
import androidx.room.RoomDatabase;

import api.ApiSpec;

import base.BaseClient;

import calls.ClientCall;

import client.ApiFeature;
import client.ServiceClient;
import client.ServiceProxy;

import features.FeatureList;

import internal.ArrayOutput;
import internal.BaseProxy;
import internal.CodedOutput;
import internal.DataMessage;
import internal.FragmentAdapterH;
import internal.MessageBase;
import internal.OutputWriter;
import internal.SchemaRegistry;
import internal.SerialSchema;
import internal.Utf8Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

import mapping.ValueMapper;

import notifications.BellIconClickListener;

import payload.Payload;

import reflect.KotlinClass;

import registry.Registry;

import tasks.AddIconClickListener;

import timing.TimeClickListener;

import trimming.StackTraceTrimmer;

import app.util.CoreUtils;

public class CommonUtils
        implements StackTraceTrimmer, BellIconClickListener, ClientCall, TimeClickListener, ValueMapper,
                   FragmentAdapterH {
    /**
     * Shared slot created lazily by the PerfLogger constructor while it holds the CommonUtils
     * class lock.
     */
    public static CommonUtils instance;
    /**
     * Shared counter lowered only by decrementDepth, which stops at zero.
     */
    public static int depth = 0;

    public static final float[][] rgbToLmsMatrix = {
            {0.401288f,  0.650173f, -0.051461f},
            {-0.250268f, 1.204414f,  0.045854f},
            {-0.002079f, 0.048952f,  0.953127f},
    };

    public static final float[][] lmsToRgbMatrix = {
            {1.8620678f,  -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f},
    };

    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};

    public static final float[][] rgbToXyzMatrix = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f,     0.7152f,     0.0722f    },
            {0.01932141f, 0.11916382f, 0.9503448f },
    };

    public static final int[] drawableContainerAttrs = {
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
    };

    public static final int[] stateListItemAttrs = {
            android.R.attr.id,
            android.R.attr.drawable,
    };

    public static final int[] animatedTransitionAttrs = {
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
    };

    public static final int[] orientationAttr = {
            android.R.attr.orientation
    };

    /**
     * Each constant is a distinct object with no state of its own, so they can be used
     * interchangeably except where code compares references.
     */
    public static final CommonUtils STACK_TRACE_TRIMMER = new CommonUtils();
    public static final CommonUtils MESSAGE_SERIALIZER = new CommonUtils();
    public static final CommonUtils PAYLOAD_PASSTHROUGH = new CommonUtils();
    public static final CommonUtils ENABLE_CALL = new CommonUtils();
    public static final CommonUtils BELL_LISTENER = new CommonUtils();
    public static final CommonUtils TIME_LISTENER = new CommonUtils();
    public static final CommonUtils ADAPTER_LISTENER = new CommonUtils();
    public static final CommonUtils VALUE_MAPPER = new CommonUtils();
    public static final CommonUtils CLIENT_CALL = new CommonUtils();
    public static final CommonUtils ATTACH_LISTENER = new CommonUtils();
    public static final CommonUtils DETACH_LISTENER = new CommonUtils();
    public static final CommonUtils NO_OP = new CommonUtils();
    public static final CommonUtils DEFAULT = new CommonUtils();
    public static final CommonUtils SHARED = new CommonUtils();

    public static final int[] facebookLoginButtonAttrs = {
            com.lorbetra.welvolor.R.attr.com_facebook_confirm_logout,
            com.lorbetra.welvolor.R.attr.com_facebook_login_button_radius,
            com.lorbetra.welvolor.R.attr.com_facebook_login_button_transparency,
            com.lorbetra.welvolor.R.attr.com_facebook_login_text,
            com.lorbetra.welvolor.R.attr.com_facebook_logout_text,
            com.lorbetra.welvolor.R.attr.com_facebook_tooltip_mode
    };

    /**
     * Works on Java's signed bytes, so any value below zero is a byte of 0x80 or above. For
     * example, {0x41, 0xC3, 0xA9} passes: 0x41 is skipped in the ASCII run, then 0xC3 (-61) is a
     * valid two-byte lead and 0xA9 (-87) a continuation byte, so the loop finishes and state
     * becomes 0. Only bytes[0..len) are read.
     */
    public static boolean isValidUtf8(byte[] bytes, int len) {
        int i = 0;

        // skip the leading ASCII run
        while (i < len && bytes[i] >= 0) {
            i++;
        }

        // stays 0 only when every sequence is complete and well formed
        int state = -1;
        scan:
        {
            while (i < len) {
                int j = i + 1;
                byte lead = bytes[i];
                if (lead >= 0) {
                    i = j;
                    continue;
                }
                if (lead < -32) {
                    // two-byte sequence
                    if (j < len) {
                        // Lead bytes -64 and -63 (0xC0, 0xC1) are rejected here because they could
                        // only encode overlong forms.
                        if (lead >= -62) {
                            i = j + 1;
                            // A continuation byte is 0x80..0xBF, which in signed form is
                            // -128..-65.
                            if (bytes[j] <= -65) {
                                continue;
                            }
                        }
                        break scan;
                    }
                    state = lead;
                    break scan;
                }
                if (lead < -16) {
                    // three-byte sequence
                    if (j < len - 1) {
                        int k = j + 1;
                        byte second = bytes[j];
                        // After 0xE0 (-32) the second byte must be at least 0xA0 to rule out
                        // overlong forms. After 0xED (-19) it must be below 0xA0 to rule out
                        // UTF-16 surrogate code points.
                        if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                            i = k + 1;
                            if (bytes[k] <= -65) {
                                continue;
                            }
                        }
                        break scan;
                    }
                } else if (j < len - 2) {
                    // four-byte sequence
                    int k = j + 1;
                    int second = bytes[j];
                    // Shifting the lead left by 28 keeps only its low bits, so the sum lands in
                    // [0, 2^30) only for allowed pairs. 0xF0 needs a second byte of at least 0x90,
                    // 0xF4 needs one below 0x90, 0xF1..0xF3 accept any continuation, and 0xF5 or
                    // higher always fails.
                    if (second <= -65 && (second + 112 + (lead << 28)) >> 30 == 0) {
                        int m = k + 1;
                        if (bytes[k] <= -65 && bytes[m] <= -65) {
                            i = m + 1;
                            continue;
                        }
                    }
                    break scan;
                }

                // the input ends inside a multi-byte sequence
                CommonUtils processor = Utf8Util.DEFAULT;
                // j is one past the lead, so remaining counts the bytes present after a lead whose
                // sequence is cut short. Every value stored in state below keeps the lead's
                // nonzero low byte, and the other paths leave state at -1, so truncated input
                // always returns false.
                lead = bytes[j - 1];
                int remaining = len - j;
                if (remaining != 0) {
                    if (remaining != 1) {
                        if (remaining != 2) {
                            throw new AssertionError();
                        }
                        byte second = bytes[j];
                        byte third = bytes[j + 1];
                        if (lead <= -12 && second <= -65 && third <= -65) {
                            state = second << 8 ^ lead ^ third << 16;
                        }
                        break scan;
                    }
                    byte second = bytes[j];
                    if (lead <= -12 && second <= -65) {
                        state = lead ^ second << 8;
                    }
                    break scan;
                }
                if (lead > -12) {
                    break scan;
                }
                state = lead;
                break scan;
            }
            // Reached only when the loop runs off the end without breaking, meaning every sequence
            // was complete and well formed.
            state = 0;
        }
        return state == 0;
    }

    @Override
    public void completeWithTrue(ApiSpec.Listener paramPublishSubject, Object paramObject)
            throws RemoteException {
        // The casts throw ClassCastException unless the listener is a ServiceClient and the object
        // an AddIconClickListener.
        BaseClient client = (ServiceClient) paramPublishSubject;
        AddIconClickListener completion = (AddIconClickListener) paramObject;
        ApiFeature feature = FeatureList.SERVICE_FEATURE;
        BaseProxy proxy = (ServiceProxy) client.getService();
        // Sends an empty parcel as one-way transaction code 19. The completion is signalled only
        // if this call returns without a RemoteException.
        proxy.transactOneway(proxy.obtainData(), 19);
        completion.complete(Boolean.TRUE);
    }

    @Override
    public Object acceptInput(Object paramObject) {
        // Any argument that is not a Payload fails the cast. Otherwise the same object is returned
        // unchanged after Registry.instance is read.
        paramObject = (Payload)paramObject;
        Registry.instance.get();
        return paramObject;
    }

    @Override
    public Object apply(Object paramObject) {
        MessageBase message = (DataMessage)paramObject;

        try {
            // The buffer is sized from getSerializedSize, and the position check after writing
            // makes any mismatch between that size and the bytes actually written fail loudly.
            int i = message.getSerializedSize();
            byte[] object = new byte[i];
            Logger logger = CodedOutput.logger;
            ArrayOutput output = new ArrayOutput(object, i);
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            SerialSchema schema = registry.schemaFor(DataMessage.class);
            OutputWriter writer = output.writer;
            // Reuses a writer already attached to the output and builds one only when none exists.
            if (writer == null)
                writer = new OutputWriter(output);

            schema.writeTo(message, writer);
            if (i - output.position != 0)
                throw new IllegalStateException("Did not write as much data as expected.");

            return object;
        } catch (IOException iOException) {
            String str = message.getClass().getName();
            StringBuilder stringBuilder =
                    new StringBuilder(str.length() + 72);

            stringBuilder.append("Serializing ");
            stringBuilder.append(str);
            stringBuilder.append(" to a byte array threw an IOException (should never happen).");

            String str1 = stringBuilder.toString();
            throw new RuntimeException(str1, iOException);
        }
    }

    // Keeps repeated frame runs only up to ten times.
    @Override
    public StackTraceElement[] collapseStackTrace(StackTraceElement[] paramArrayOfStackTraceElement) {
        StackTraceElement[] arrayOfStackTraceElement;
        // Maps each frame to the index where it was last seen. A repeat is detected when the block
        // between that index and the current one occurs again right away.
        HashMap hashMap = new HashMap();
        StackTraceElement[] arrayOfStackTraceElement1 =
                new StackTraceElement[paramArrayOfStackTraceElement.length];

        int j = 0;
        int repeats = 1;
        int next;

        for (int i = 0; i < paramArrayOfStackTraceElement.length; i = next + 1) {
            next = i;
            StackTraceElement stackTraceElement = paramArrayOfStackTraceElement[i];
            Integer integer = (Integer) hashMap.get(stackTraceElement);

            boolean collapsed = false;
            if (integer != null) {
                int length = i - integer.intValue();
                boolean isRepeat = false;
                // The candidate block of length frames from i must fit inside the array before it
                // can be compared.
                if (i + length <= paramArrayOfStackTraceElement.length) {
                    isRepeat = true;
                    for (int k = 0; k < length; k++) {
                        if (!paramArrayOfStackTraceElement[integer.intValue() + k].equals(paramArrayOfStackTraceElement[i + k])) {
                            isRepeat = false;
                            break;
                        }
                    }
                }
                if (isRepeat) {
                    // A single recursive frame seen 15 times, such as A A A ..., keeps indices
                    // 0..9, because copies stop once repeats reaches 10. The remaining five are
                    // skipped.
                    if (repeats < 10) {
                        System.arraycopy(paramArrayOfStackTraceElement, i, arrayOfStackTraceElement1, j, length);
                        j += length;
                        repeats++;
                    }
                    // next jumps to the last frame of the matched block, so the loop resumes just
                    // after it whether or not the block was copied.
                    next = length - 1 + i;
                    collapsed = true;
                }
            }
            if (!collapsed) {
                arrayOfStackTraceElement1[j] = paramArrayOfStackTraceElement[i];
                j++;
                // Any non-repeating frame resets the run count, so a later repeat starts a fresh
                // allowance.
                repeats = 1;
            }
            hashMap.put(stackTraceElement, Integer.valueOf(i));
        }
        StackTraceElement[] arrayOfStackTraceElement2 = new StackTraceElement[j];
        System.arraycopy(arrayOfStackTraceElement1, 0, arrayOfStackTraceElement2, 0, j);

        // If nothing was dropped, the caller gets back its own input array rather than the copy.
        if (j < paramArrayOfStackTraceElement.length) {
            arrayOfStackTraceElement = arrayOfStackTraceElement2;
        } else {
            arrayOfStackTraceElement = paramArrayOfStackTraceElement;
        }
        return arrayOfStackTraceElement;
    }

    /**
     * Maps a 0..255 channel to linear light on a 0..100 scale using the sRGB curve. Small values
     * below 0.04045 use the linear segment, larger ones the 2.4 power. For example, 255 gives 1.0,
     * then (1.055/1.055)^2.4 = 1, so the result is 100.
     */
    public static float rgbChannelToLuminance(int paramInt) {
        float f1 = paramInt / 255.0F;

        float f2;
        if (f1 <= 0.04045F) {
            f2 = f1 / 12.92F;
        } else {
            double d = ((f1 + 0.055F) / 1.055F);
            f2 = (float)Math.pow(d, 2.4000000953674316D);
        }
        return f2 * 100.0F;
    }

    public static float computeLabEpsilon() {
        // Computes ((50+16)/116)^3 × 100, about 18.42, and needs no arguments.
        double d = (50.0F + 16.0) / 116.0;
        return (float)Math.pow(d, 3.0D) * 100.0F;
    }

    public static void decrementDepth() {
        if (depth > 0) {
            depth--;
        }
    }

    /**
     * Reading the value forces the Lazy to initialise on first use. The cast fails if it does not
     * hold a ViewModelStoreOwner.
     */
    public static final ViewModelStoreOwner unwrapOwner(Lazy lazy) {
        return (ViewModelStoreOwner)(Object)lazy.getValue();
    }

    public static final m0_2 createViewModelLazy(Fragment receiver,
                                                 KotlinClass viewModelClass,
                                                 Function0 storeProducer,
                                                 Function0 extrasProducer,
                                                 Function0 factoryProducer) {
        // The receiver is not used, and the factory producer is passed to m0_2 before the extras
        // producer, the reverse of this method's parameter order.
        return new m0_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public static MediatorLiveData copyLiveData(MediatorLiveData paramLiveData) {
        MediatorLiveData newMediatorLiveData = new MediatorLiveData();
        // The new mediator forwards the source's values through l0_2 and only follows the source
        // while it has an active observer.
        newMediatorLiveData.addSource(paramLiveData, new l0_2(newMediatorLiveData));
        return newMediatorLiveData;
    }

    public static final CoroutineDispatcher getQueryDispatcher(RoomDatabase receiver) {
        // The dispatcher is built on the first call and stored in the database's backing field
        // map, so later calls return the same one. The transaction variant below uses its own key
        // and executor.
        Map map = receiver.getBackingFieldMap();
        String str = "QueryDispatcher";
        Object value = map.get(str);
        if (value == null) {
            Executor executor = receiver.getQueryExecutor();
            value = CoreUtils.asCoroutineDispatcher(executor);
            map.put(str, value);
        }
        return (CoroutineDispatcher)value;
    }

    public static final CoroutineDispatcher getTransactionDispatcher(RoomDatabase receiver) {
        Map map = receiver.getBackingFieldMap();
        String str = "TransactionDispatcher";
        Object value = map.get(str);
        if (value == null) {
            Executor executor = receiver.getTransactionExecutor();
            value = CoreUtils.asCoroutineDispatcher(executor);
            map.put(str, value);
        }
        return (CoroutineDispatcher)value;
    }

    public static boolean isMediaContentUri(Uri paramUri) {
        boolean bool;
        if (paramUri != null && "content".equals(paramUri.getScheme()) && "media".equals(paramUri.getAuthority())) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    public void onAttachChanged(boolean paramBoolean) {}

    public void onDetachChanged(boolean paramBoolean) {}

    public static MediatorLiveData mapLiveData(
            LiveData paramLiveData,
            Function paramFunction) {

        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // Each value from the source goes through k0_2 with the given function, and the result is
        // pushed to the returned mediator.
        mediatorLiveData.addSource(
                paramLiveData,
                new k0_2(mediatorLiveData, paramFunction));
        return mediatorLiveData;
    }
}
