/*
 * Serves proto content from a file in the app's files directory whose name is produced at run time
 * by a private string decoder. getFile derives the decoder's length, rotation and offset from
 * platform calls, then decodes, interns and wraps the name in a File. decode shifts each char by
 * the offset and maps it through a static method resolved by reflection. It then hands its
 * DecodeState to a second resolved method, rotates the chars left and, if asked, reverses them.
 * Two pairs of static counters are stepped modulo 128 along these paths.
 */
package com.stripe.cots.lpmuiplatform;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.guard.lookup.MethodLookup;
import com.guard.state.DecodeState;
import com.stripe.core.contentprovider.AbstractProtoContentProvider;

import java.io.File;
import java.lang.reflect.Method;

public final class PaymentMethodSpecsContentProvider extends AbstractProtoContentProvider {
    /**
     * Stepped by decode. The parity of decodeShadow + 99 chooses a branch at the start of decode
     * when the input is not null.
     */
    private static int decodeCounter = 0;
    private static int decodeShadow = 1;
    /**
     * Stepped modulo 128 by getFile and onCreate.
     */
    private static int callCounter = 0;
    private static int callShadow = 1;
    /**
     * Passed as the second int argument to the per-char mapping method in decode.
     */
    private static int charKey = -2009224319;

    @Override
    public File getFile(Context context) {
        int zero = 2 % 2;
        File filesDir = context.getFilesDir();
        // The decoded name's length comes from a platform call. decode sizes its char array by
        // this value.
        int length = 18 - KeyEvent.keyCodeFromString("");
        int rotation = Color.blue(0) + 14;
        float maxVolume = AudioTrack.getMaxVolume();
        // Adds the sign of the maximum volume (-1, 0 or 1) to 261 to form the per-char offset.
        int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 261;
        Object[] decoded = new Object[1];
        decode("", true, length, rotation, offset, decoded);
        // Interning returns the canonical copy of the decoded name, so repeated calls share one
        // String instance.
        String fileName = ((String) decoded[0]).intern();
        File file = new File(filesDir, fileName);
        int counter = callCounter + 25;
        callShadow = counter % 128;
        int parity = counter % 2;
        return file;
    }

    /**
     * Decodes a string: shifts each char, maps it through a looked-up method, then rotates
     * and optionally reverses the result. The decoded string is stored in {@code result[0]}.
     */
    private static void decode(String encoded, boolean reverse, int length, int rotation, int offset,
            Object[] result) {
        try {
            int zero = 2 % 2;
            int counter = decodeCounter + 67;
            decodeShadow = counter % 128;
            int parity = counter % 2;
            char[] source;
            // A null input leaves source null. Otherwise source holds the encoded chars.
            if (encoded != null) {
                int step = decodeShadow + 99;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = null;
            }
            DecodeState state = new DecodeState();
            // The array is sized by length, not by the encoded string, so length must not exceed
            // the number of encoded chars.
            char[] chars = new char[length];
            state.index = 0;
            // Inside this loop only the second resolved method can move state.index, since it
            // receives the state. The loop ends once the index reaches length.
            while (state.index < length) {
                state.current = source[state.index];
                // Adds the offset and narrows to char, so sums above 65535 wrap around.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char encodedChar = chars[position];
                int key = charKey;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encodedChar;
                    // Takes the int,int mapping method from the cache. It is resolved, with
                    // arguments built from platform calls, only on a cache miss.
                    Object method = MethodLookup.getCached(-1278862879);
                    if (method == null) {
                        method = MethodLookup.resolve(android.os.Process.getGidForName("") + 30254,
                                20 - (android.os.Process.myPid() >> 22), (char) (63811 - Color.red(0)),
                                823430958, false, "", new Class[]{int.class, int.class});
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                chars[position] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodLookup.getCached(-1559430153);
                    if (method == null) {
                        int first = TextUtils.getCapsMode("", 0, 0) + 4563;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = MethodLookup.resolve(first,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 40,
                                (char) (27226 - View.combineMeasuredStates(0, 0)), 568225080, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Rotates left by rotation. With length 5 and rotation 2, abcde becomes cdeab.
            // Rotation must not exceed length or the copies go out of bounds.
            if (rotation > 0) {
                int step = decodeShadow + 5;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            // Fills a new array from the far end, so cdeab becomes baedc. The resolved method must
            // again advance state.index.
            if (reverse) {
                int step = decodeShadow + 1;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodLookup.getCached(-1559430153);
                        if (method == null) {
                            int first = (ViewConfiguration.getEdgeSlop() >> 16) + 4563;
                            int second = TextUtils.indexOf("", '0', 0) + 41;
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = MethodLookup.resolve(first, second,
                                    (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 27225), 568225080,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                chars = reversed;
            }
            String decoded = new String(chars);
            int step = decodeCounter + 11;
            decodeShadow = step % 128;
            int stepParity = step % 2;
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onCreate() {
        int zero = 2 % 2;
        int counter = callShadow + 57;
        callCounter = counter % 128;
        int parity = counter % 2;
        // Returns the superclass's result unchanged; the counter steps around it do not affect it.
        boolean created = super.onCreate();
        int next = callShadow + 87;
        callCounter = next % 128;
        int nextParity = next % 2;
        return created;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable propagate without a throws clause. The
        // declared RuntimeException return is never reached; it exists so callers can write throw.
        throw (T) thrown;
    }
}
