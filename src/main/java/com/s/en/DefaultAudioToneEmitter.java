package com.s.en;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.cipher.CharShiftState;
import com.app.cipher.KeyStreamState;
import com.app.reflect.MethodLookup;
import com.stripe.hardware.audio.EmvAudioToneEmitter;
import com.stripe.hardware.status.AudioAlertType;
import com.stripe.logging.terminal.log.SimpleLogger;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;

import java.lang.reflect.Method;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DefaultAudioToneEmitter implements EmvAudioToneEmitter {
    private static int decodeKey = -2009224345;
    private final AudioClip successTone;
    private final AudioClip alertTone;
    private final SimpleLogger<ApplicationTrace, ApplicationTraceResult> logger;

    public DefaultAudioToneEmitter(ToneSource toneGenerator, SimpleLogger<ApplicationTrace, ApplicationTraceResult> logger) {
        this.logger = logger;
        this.successTone = toneGenerator.createTone(DurationKt.toDuration(500, DurationUnit.MILLISECONDS), (double)1500.0F, 1.0F);
        AudioClip alertTonePulse = toneGenerator.createTone(DurationKt.toDuration(200, DurationUnit.MILLISECONDS), (double)750.0F, 1.0F);
        AudioClip silentPart = toneGenerator.createTone(DurationKt.toDuration(200, DurationUnit.MILLISECONDS), (double)0.0F, 0.0F);
        this.alertTone = alertTonePulse.plus(silentPart).plus(toneGenerator.createTone(DurationKt.toDuration(200, DurationUnit.MILLISECONDS), (double)750.0F, 1.0F));
    }

    @Override
    public void emitAudioTone(AudioAlertType audioAlertType) {
        try {
            int[] switchMap = WhenMappings.$SwitchMap$com$stripe$hardware$status$AudioAlertType;
            int switchIndex;
            try {
                int rotation = 7 - KeyEvent.keyCodeFromString("");
                int length = 6 - TextUtils.lastIndexOf("", '0', 0);
                float zeroLength = PointF.length(0.0F, 0.0F);
                int offset = 230 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decode(rotation, length, "\u0005\b\ufffa\uffff\u0004\ufff7\u0002", offset, false, decoded);
                switchIndex = (Integer) AudioAlertType.class.getMethod((String) decoded[0], null).invoke(audioAlertType, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            AudioClip tone;
            switch (switchMap[switchIndex]) {
                case 1:
                    tone = this.successTone;
                    break;
                case 2:
                    tone = this.alertTone;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            AudioTrack audioTrack = tone.toAudioTrack();
            this.logger.i("Emitting audio tone", TuplesKt.to("audioAlertType", audioAlertType));
            audioTrack.setVolume((float)AudioTrack.getMaxVolume());
            audioTrack.play();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(int rotation, int length, String encoded, int offset, boolean reverse, Object[] result) {
        try {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            CharShiftState state = new CharShiftState();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = source[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = decoded[position];
                int key = decodeKey;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = MethodLookup.cached(-1278862879);
                    if (method == null) {
                        method = MethodLookup.resolve(30253 - View.MeasureSpec.getMode(0), 20 - TextUtils.indexOf("", "", 0, 0),
                                (char) (63811 - (KeyEvent.getMaxKeyCode() >> 16)), 823430958, false, "H",
                                new Class[]{int.class, int.class});
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = mixed;
                // Advances the state to the next character.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodLookup.cached(-1559430153);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = MethodLookup.resolve(4563 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39,
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 27226), 568225080, false,
                                "G", new Class[]{Object.class, Object.class});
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

            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            }

            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodLookup.cached(-1559430153);
                        if (method == null) {
                            int first = KeyEvent.getDeadChar(0, 0) + 4563;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = MethodLookup.resolve(first,
                                    39 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) (27226 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 568225080,
                                    false, "G", new Class[]{Object.class, Object.class});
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
                decoded = reversed;
            }

            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class WhenMappings {
        private static int seedTwo;
        private static long seedOne;
        private static char seedThree;
        public static final int[] $SwitchMap$com$stripe$hardware$status$AudioAlertType;

        static {
            try {
                initSeeds();
                int[] mapping = new int[AudioAlertType.values().length];
                try {
                    AudioAlertType type = AudioAlertType.SUCCESS;
                    int switchIndex;
                    try {
                        int seedOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) - 1536820597;
                        char keyMask = (char) TextUtils.indexOf("", "", 0, 0);
                        Object[] decoded = new Object[1];
                        decipher(seedOffset, keyMask, "\ufc94\uf26e\u6ccb\u8093\uab0e\ud5e1\\", "\u8b96\u65fa\u1ba4\u5785",
                                "\u81db\u6110\u8031\u8c03", decoded);
                        switchIndex = (Integer) AudioAlertType.class.getMethod((String) decoded[0], null).invoke(type, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapping[switchIndex] = 1;
                } catch (NoSuchFieldError e) {
                }
                try {
                    AudioAlertType type = AudioAlertType.ALERT;
                    int switchIndex;
                    try {
                        int seedOffset = -1536820597 - View.getDefaultSize(0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        char keyMask = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1);
                        Object[] decoded = new Object[1];
                        decipher(seedOffset, keyMask, "\ufc94\uf26e\u6ccb\u8093\uab0e\ud5e1\\", "\u8b96\u65fa\u1ba4\u5785",
                                "\u81db\u6110\u8031\u8c03", decoded);
                        switchIndex = (Integer) AudioAlertType.class.getMethod((String) decoded[0], null).invoke(type, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapping[switchIndex] = 2;
                } catch (NoSuchFieldError e) {
                }
                $SwitchMap$com$stripe$hardware$status$AudioAlertType = mapping;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Decodes an obfuscated string with a key stream and stores it in result[0].
        private static void decipher(int seedOffset, char keyMask, String cipherText, String key, String table, Object[] result) {
            try {
                char[] tableChars = table != null ? table.toCharArray() : null;
                char[] keyChars = key != null ? key.toCharArray() : null;
                char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
                KeyStreamState state = new KeyStreamState();
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                int tableLength = tableChars.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
                keyCopy[0] ^= keyMask;
                tableCopy[2] += (char) seedOffset;
                int outputLength = cipherChars.length;
                char[] output = new char[outputLength];
                state.index = 0;
                while (state.index < outputLength) {
                    int tableIndex;
                    int slotIndex;
                    try {
                        Object[] args = {state};
                        Object method = MethodLookup.cached(1994790806);
                        if (method == null) {
                            method = MethodLookup.resolve(11147 - KeyEvent.getDeadChar(0, 0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 55,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16), -197885607, false, "q",
                                    new Class[]{Object.class});
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] slotArgs = {state};
                        Object slotMethod = MethodLookup.cached(3958616);
                        if (slotMethod == null) {
                            int first = 53050 - ImageFormat.getBitsPerPixel(0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            slotMethod = MethodLookup.resolve(first,
                                    30 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    (char) (21142 - (ViewConfiguration.getLongPressTimeout() >> 16)), -2098269801,
                                    false, "p", new Class[]{Object.class});
                        }
                        slotIndex = (Integer) ((Method) slotMethod).invoke(null, slotArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int scaledKey = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = MethodLookup.cached(-409476159);
                        if (method == null) {
                            int first = (ViewConfiguration.getEdgeSlop() >> 16) + 19289;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = MethodLookup.resolve(first,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 53,
                                    (char) (52306 - (ViewConfiguration.getTouchSlop() >> 8)), 1699050766, false,
                                    "r", new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int scaledSlotKey = keyCopy[slotIndex] * 32718;
                    char slotTableChar = tableCopy[tableIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) slotTableChar;
                        args[0] = scaledSlotKey;
                        Object method = MethodLookup.cached(2021801245);
                        if (method == null) {
                            method = MethodLookup.resolve(48113 - ExpandableListView.getPackedPositionType(0L),
                                    View.MeasureSpec.getSize(0) + 25, (char) (40898 - Color.green(0)), -95376430,
                                    false, "s", new Class[]{int.class, int.class});
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tableCopy[slotIndex] = mixed;
                    keyCopy[slotIndex] = state.keyChar;
                    int position = state.index;
                    char cipherChar = cipherChars[state.index];
                    output[position] = (char) (int) (keyCopy[slotIndex] ^ cipherChar ^ (seedOne ^ 0x12b5c2868434409aL)
                            ^ (int) (seedTwo ^ 0x12b5c2868434409aL) ^ (char) (int) (seedThree ^ 0x12b5c2868434409aL));
                    state.index++;
                }
                result[0] = new String(output);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        static void initSeeds() {
            seedOne = -7010342412364758719L;
            seedTwo = -2076950374;
            seedThree = '\u409a';
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
