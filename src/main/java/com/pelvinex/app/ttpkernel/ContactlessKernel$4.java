/*
 * Maps transaction status strings to TtpOutcome values, and holds static helpers that produce a
 * cached integer. cachedRandom calls invoke to build a method name, calls that no-argument method
 * reflectively on a new Random, and caches the returned int. invoke builds its string one
 * character at a time through methods resolved by MethodLookup, then rotates the characters and
 * optionally reverses them. The seed field is set once during class initialization and is passed
 * to the per-character call on every iteration. Exceptions from reflective calls are unwrapped to
 * their cause and rethrown unchecked through rethrow.
 */
package com.pelvinex.app.ttpkernel;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.shield.lookup.MethodLookup;
import com.shield.state.ShiftState;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Random;

/**
 * The constructor fills the map with five entries; get returns null for any other key.
 */
public final class ContactlessKernel$4 extends HashMap<String, TtpOutcome> {
    /**
     * Passed as the second argument of the per-character method in invoke; the static initializer
     * assigns it before any static method can run.
     */
    private static int seed;

    /**
     * Counts calls to cachedRandom; its value modulo 5383129 decides when the cache is refreshed.
     */
    public static int callCount;
    public static int cachedValue;

    /**
     * Recomputes only when callCount % 5383129 is 0 before the increment, which is the first call
     * and then every 5383129th call after it. For example, calls 1 and 5383130 recompute, and
     * calls 2 through 5383129 return cachedValue unchanged.
     */
    public static int cachedRandom() {
        try {
            int i = callCount % 5383129;
            callCount++;
            if (i != 0) {
                return cachedValue;
            }
            int intValue;
            try {
                // A new Random is made on each recompute, so successive values do not come from
                // one shared sequence.
                Object targetInstance = Random.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                int shift = android.os.Process.getGidForName("") + 7;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int length = 8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int offset = 214 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] retValue = new Object[1];
                // invoke leaves the method name in retValue[0]; getMethod then looks it up as a
                // public no-argument method of Random.
                invoke(shift, length, "", offset, true, retValue);
                intValue = (Integer) Random.class.getMethod((String) retValue[0], new Class[0])
                        .invoke(targetInstance, new Object[0]);
            } catch (Throwable e) {
                // Reflective calls wrap the callee's exception in InvocationTargetException, so
                // the cause, when there is one, is rethrown instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only a successful call updates the cache. On failure cachedValue keeps its old
            // value, although callCount has already advanced.
            cachedValue = intValue;
            return intValue;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string literal and stores it in out[0].
    private static void invoke(int shift, int length, String input, int offset, boolean reverse, Object[] out) {
        try {
            char[] data = input != null ? input.toCharArray() : null;
            // state carries the loop index and the current character, and the looked-up helpers
            // receive the state object itself.
            ShiftState state = new ShiftState();
            char[] ciphertext = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.alpha = data[state.index];
                // Each character is first shifted by offset, then replaced by the char that the
                // looked-up method returns for that value and seed.
                ciphertext[state.index] = (char) (offset + state.alpha);
                int position = state.index;
                char c = ciphertext[position];
                int currentSeed = seed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentSeed;
                    args[0] = (int) c;
                    // find returns the method for this id when it is available; on null, lookup
                    // resolves it with the listed parameter types, here two ints.
                    Object method = MethodLookup.find(-1278862879);
                    if (method == null) {
                        int base = 30253 - View.getDefaultSize(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = MethodLookup.lookup(base, 21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 63811), 823430958, false, "",
                                new Class[]{int.class, int.class});
                    }
                    // The method is invoked with a null receiver, so it is static, and it must
                    // return a Character for the cast to succeed.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ciphertext[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The loop has no increment of its own; it ends only when this helper, given
                    // state twice, moves state.index forward.
                    Object method = MethodLookup.find(-1559430153);
                    if (method == null) {
                        int base = TextUtils.lastIndexOf("", '0', 0, 0) + 4564;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = MethodLookup.lookup(base,
                                40 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 27225), 568225080, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates the characters left by shift. With length 5 and shift 2, "abcde" becomes
            // "cdeab". A shift larger than length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift;
                char[] block = new char[length];
                System.arraycopy(ciphertext, 0, block, 0, length);
                System.arraycopy(block, 0, ciphertext, length - state.shift, state.shift);
                System.arraycopy(block, state.shift, ciphertext, 0, length - state.shift);
            }
            // Reverses the rotated text, so "cdeab" becomes "baedc"; the index again advances only
            // through the looked-up helper.
            if (reverse) {
                char[] retVal = new char[length];
                state.index = 0;
                while (state.index < length) {
                    retVal[state.index] = ciphertext[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodLookup.find(-1559430153);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = MethodLookup.lookup(
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4562,
                                    39 - MotionEvent.axisFromString(""),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 27227), 568225080, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                ciphertext = retVal;
            }
            // The caller reads the finished string back from out[0].
            out[0] = new String(ciphertext);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs from the static initializer, so seed is set before cachedRandom or invoke can be
     * called.
     */
    static void clinit() {
        seed = -2009224329;
    }

    static {
        clinit();
    }

    /**
     * Status keys do not all match the enum names: TERMINATED maps to ABORTED and TRYAGAIN maps to
     * SELECTAGAIN.
     */
    ContactlessKernel$4() {
        put("COMPLETED", TtpOutcome.COMPLETED);
        put("TERMINATED", TtpOutcome.ABORTED);
        put("DECLINED", TtpOutcome.DECLINED);
        put("TRYAGAIN", TtpOutcome.SELECTAGAIN);
        put("TRYNEXT", TtpOutcome.TRYNEXT);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type lets callers write throw
        // rethrow(e) so that the compiler treats the branch as ended.
        throw (T) thrown;
    }
}
