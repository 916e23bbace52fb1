/*
 * Reads app assets through an AssetManager held weakly since init, either whole or as a single
 * int, and finds the closest numbered variant of an asset name. The stream method names are not
 * written in the code: decode builds each one from a character transform whose steps are helper
 * methods fetched through MethodLookup, and the caller then invokes the result by reflection. init
 * must run before any other method, because each of them dereferences assetManager. Every checked
 * failure is rethrown unchecked through sneakyThrow.
 */
package guard;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.protect.cipher.CipherState;
import com.protect.lookup.MethodLookup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class AssetReader {
    /**
     * This field and the two below are XOR-ed with the same long mask inside decode, and the
     * results are folded into every output character.
     */
    private static long keyLong = 2299325569068231983L;
    private static int keyInt = -2076950374;
    private static char keyChar = '\u409a';

    /**
     * The weak reference does not keep the AssetManager alive. It stays null until init stores the
     * context's assets.
     */
    private static WeakReference<AssetManager> assetManager;

    // Decodes an obfuscated string and stores the result in out[0]
    private static void decode(int offset, char mask, String data, String key, String seed, Object[] out) {
        try {
            // A null argument leaves its array null, so the length reads below throw and
            // sneakyThrow rethrows the exception.
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            CipherState state = new CipherState();

            // Working copies are changed on each step, so the caller's strings stay as they are.
            // keyCopy needs at least four chars because of the index % 4 below, and seedCopy needs
            // at least three because of index 2.
            char[] keyCopy = new char[keyChars.length];
            char[] seedCopy = new char[seedChars.length];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.length);
            keyCopy[0] ^= mask;
            seedCopy[2] += (char) offset;

            char[] result = new char[dataChars.length];

            state.index = 0;
            // Each pass reads two indices from the state, updates the state from a scaled key char
            // and a seed char, and gets a new char. It stores that char in seedCopy and
            // state.current in keyCopy at the second index, then XORs keyCopy there with the data
            // char to give one output char.
            while (state.index < dataChars.length) {
                int first;
                int second;
                char next;

                // helper methods are resolved lazily and cached by id
                try {
                    // Each helper method is looked up by a numeric id, and resolve is called only
                    // on a cache miss. Its descriptor arguments are computed from platform calls
                    // that are given fixed inputs.
                    Object lookup = MethodLookup.getCached(1994790806);
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(TextUtils.getCapsMode("", 0, 0) + 11147,
                                53 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), -197885607, false, "",
                                new Class[]{Object.class});
                    }
                    first = (Integer) ((Method) lookup).invoke(null, state);

                    lookup = MethodLookup.getCached(3958616);
                    if (lookup == null) {
                        lookup = MethodLookup.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16) + 53051,
                                30 - Color.red(0), (char) (21142 - Color.alpha(0)), -2098269801, false, "",
                                new Class[]{Object.class});
                    }
                    second = (Integer) ((Method) lookup).invoke(null, state);

                    int scrambled = keyCopy[state.index % 4] * 32718;
                    char seedValue = seedCopy[first];
                    lookup = MethodLookup.getCached(-409476159);
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(KeyEvent.getDeadChar(0, 0) + 19289,
                                53 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52306), 1699050766,
                                false, "", new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) lookup).invoke(null, state, scrambled, (int) seedValue);

                    int scrambledNext = keyCopy[second] * 32718;
                    char seedNext = seedCopy[first];
                    lookup = MethodLookup.getCached(2021801245);
                    if (lookup == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float maxVolume = AudioTrack.getMaxVolume();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        lookup = MethodLookup.resolve((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 48113,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24,
                                (char) (40898 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                -95376430, false, "", new Class[]{int.class, int.class});
                    }
                    next = (Character) ((Method) lookup).invoke(null, scrambledNext, (int) seedNext);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to give callers the
                    // original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                seedCopy[second] = next;
                keyCopy[second] = state.current;
                int pos = state.index;
                char dataChar = dataChars[state.index];
                // The three constants are widened and XOR-ed along with the other two terms, and
                // the cast to char keeps only the low 16 bits of the result.
                result[pos] = (char) (keyCopy[second] ^ dataChar ^ (keyLong ^ 0x12b5c2868434409aL)
                        ^ (int) (keyInt ^ 0x12b5c2868434409aL) ^ (char) (keyChar ^ 0x12b5c2868434409aL));
                state.index++;
            }

            out[0] = new String(result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the whole asset as a byte array, or null if opening or reading throws an
     * IOException. The stream is closed in every case.
     */
    private static byte[] readAsset(String path) {
        try {
            InputStream stream = null;
            byte[] buf = new byte[65536];
            byte[] ret = null;

            try {
                stream = assetManager.get().open(path, AssetManager.ACCESS_BUFFER);

                ByteArrayOutputStream outputInner = new ByteArrayOutputStream();

                int len = 0;

                // Reads 64 KiB chunks, calling through reflection the three-argument method whose
                // name decode produces, until it returns 0 or less (-1 at end of stream). Each
                // chunk is appended to outputInner. The method name is decoded again on every
                // pass.
                while (true) {
                    try {
                        Object[] name = new Object[1];
                        decode(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 8280), "", "", "", name);
                        len = (Integer) InputStream.class
                                .getMethod((String) name[0], byte[].class, int.class, int.class)
                                .invoke(stream, buf, 0, buf.length);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    if (len <= 0) {
                        break;
                    }

                    outputInner.write(buf, 0, len);
                }

                ret = outputInner.toByteArray();

            } catch (IOException ex) {
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ex) {
                    }
                }
            }

            return ret;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Calls a no-argument stream method named by decode and returns its int result. It returns 0
     * when the asset cannot be opened.
     */
    private static int readFirstByte(String path) {
        try {
            InputStream stream = null;
            int ret = 0;

            try {
                stream = assetManager.get().open(path, AssetManager.ACCESS_BUFFER);

                try {
                    Object[] name = new Object[1];
                    decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1781130815,
                            (char) TextUtils.getOffsetBefore("", 0), "", "", "", name);
                    ret = (Integer) InputStream.class.getMethod((String) name[0]).invoke(stream);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

            } catch (IOException ex) {
            } finally {
                // A second no-argument method, also named by decode, is invoked on the stream
                // while cleaning up. An IOException from it is swallowed, and any other throwable
                // reaches sneakyThrow.
                if(stream != null) {
                    try {
                        Object[] name = new Object[1];
                        decode(Color.blue(0) + 718357443,
                                (char) (TextUtils.indexOf("", '0', 0) + 54721), "", "", "", name);
                        InputStream.class.getMethod((String) name[0]).invoke(stream);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (IOException ex) {
                        }
                    }
                }
            }


            return ret;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Picks the numbered file closest to version among the files in path's folder whose names
     * start with path's last segment. An exact match is returned at once, whatever the flag. Bit 1
     * of flag allows a lower version and bit 2 a higher one. For example, with lib3 and lib7
     * present, version 5 and flag 3, the two distances are 2 and 2, and ties go to the lower one,
     * so 3 is returned. With flag 2 the result is 7. It returns 0 when there is no candidate or
     * listing fails.
     */
    private static int findNearestVersion(String path, int version, int flag) {
        // path must contain '/', or substring(0, -1) throws.
        String folderPath = path.substring(0, path.lastIndexOf('/'));
        String fileNameReq = path.substring(path.lastIndexOf('/') + 1);

        int getV = 0, setV = 0;

        try {
            String[] files = assetManager.get().list(folderPath);

            int fileNameSize = fileNameReq.length();

            for(int i = 0; i < files.length ; i++) {
                if(files[i].startsWith(fileNameReq)) {
                    try {
                        String versionStr = files[i].substring(fileNameSize);

                        // Names whose suffix is not an integer, such as the bare prefix itself,
                        // throw NumberFormatException and are skipped.
                        int versionParsed = Integer.parseInt(versionStr);

                        if(versionParsed == version) return version;

                        // 0 serves as the "none" marker for getV and setV. As a result, versions
                        // of 0 or below never become a lower candidate.
                        if(versionParsed < version) { if(versionParsed > getV) getV = versionParsed; }

                        if(versionParsed > version) { if(versionParsed < setV || setV == 0) setV = versionParsed; }
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                }
            }
        } catch (IOException e) {
            return 0;
        }

        if((flag & 1) == 0) getV = 0;
        if((flag & 2) == 0) setV = 0;

        if(getV != 0) {
            if (setV != 0) {
                if((version - getV) <= (setV - version)) {
                    return getV;
                }

                return setV;
            }

            return getV;
        }

        if(setV != 0) return setV;

        return 0;
    }

    /**
     * The asset reference is set first, then the guard activity is set up, and the native side is
     * enabled last.
     */
    public static void init(Context context) {
        assetManager = new WeakReference<>(context.getAssets());

        GuardActivity.initGuard(context);

        enableNative();
    }

    private static native void enableNative();

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
