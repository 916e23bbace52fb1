/*
 * Implements an Android Service whose lifecycle callbacks and two handler accessors each build a
 * StackInterpreter frame, turn a text program into an int array and step through it, while a Java
 * switch handles the negative signals the frame returns. The static initializer fills the shared
 * byte table, and decode reads it to produce the program texts and the class and method names that
 * the callbacks look up reflectively. Java code and the frame exchange values through the frame's
 * intOperand, objectOperand, intResult and objectResult fields. Instance state is held in rpcStub,
 * deferredHandler and simpleName, and two static counters are shared by every instance. onCreate
 * is the only method that assigns deferredHandler, the constructor is the only place that builds
 * rpcStub, and every try-wrapped method hands its failures to sneakyThrow, which rethrows them
 * without wrapping.
 */
package com.stripe.cots.aidlservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.support.reflect.MethodLookup;
import com.stripe.core.aidlrpc.AidlRpc;

import java.lang.reflect.Constructor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Deferred;

/**
 * Each service callback runs an opcode program on a {@link StackInterpreter}; the program text and the names it
 * reflects on are decoded from the byte table.
 */
public abstract class AbstractCotsService extends Service {
    /**
     * Filled once by loadTable during class initialisation and only read after that. decode walks
     * it as a chain of byte steps, and the callbacks also read single entries, such as table[47],
     * table[44], table[511] and table[246], as decode bases and lengths. Every index used must
     * stay below its 1690 entries, or the read throws ArrayIndexOutOfBoundsException.
     */
    private static byte[] table = null;
    /**
     * Set to 0 and then to 54 by loadTable once the table is stored. Later code uses it as a
     * decode base, offset mask or length. For example seed | 0x500 gives offset 1334, because 54
     * is 0x36, and seed & 0xe8 gives lastIndex 32. Changing it therefore moves or resizes every
     * span that depends on it.
     */
    private static int seed;
    /**
     * Static and shared by every instance and callback. Several programs overwrite it with an int
     * they read back through code 15, and several hand it to the frame through intOperand and code
     * 12. attachBaseContext adds 91 to it to derive predicateNext.
     */
    private static int predicateState;
    /**
     * Also static and shared. attachBaseContext sets it to (predicateState + 91) % 128, and the
     * programs both overwrite it from code 15 and hand it to code 12. Java's % keeps the sign of
     * its left operand, so a negative sum gives a negative value here.
     */
    private static int predicateNext;
    private static char[] charTable;
    /**
     * Written only by onCreate's -9 callback, which casts the second value it reads from the frame
     * to Deferred. It is read by access$getDeferredHandler$p, onDestroy and
     * getAidlRpcRawMessageHandler$60e96ebd, which hand it back to their frames. Until onCreate
     * assigns it, the field is null and null is what those reads pass on.
     */
    private Deferred<Object> deferredHandler;
    /**
     * Kotlin simple name of the runtime class, computed once per instance while the fields
     * initialise. Because getClass() is used, each concrete subclass sees its own name and not
     * this abstract class's. Programs get it only through the -2 callbacks, which hand it to the
     * frame with code 4.
     */
    private final String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
    /**
     * Built reflectively in the constructor with this service as its only argument. Being final,
     * it is fixed for the life of the instance. onBind's -6 callback is the only code that reads
     * it, and that callback hands it to the frame.
     */
    private final AidlRpc.Stub rpcStub;

    static {
        // Runs once when the class initialises, before any constructor or callback can call
        // decode. seed is zeroed first and then replaced by loadTable. If loadTable throws, the
        // failure escapes this block and the class cannot be initialised, so no instance can be
        // created.
        seed = 0;
        loadTable();
        // The counters are reset after the table loads. With predicateState at 0, the first
        // attachBaseContext computes 0 + 91 = 91.
        predicateState = 0;
        predicateNext = 1;
        charTable = new char[]{};
    }

    /**
     * Builds rpcStub before any lifecycle callback can run. The constructor object comes from
     * MethodLookup.cached by id. When that returns null, it comes from MethodLookup.resolve,
     * called with a lookup id, further numbers, flags and the parameter list
     * {AbstractCotsService.class}. The constructor is then invoked with this as its single
     * argument. Errors are unwrapped to their cause and leave through sneakyThrow, so whoever
     * creates the service sees the original exception, checked or not.
     */
    public AbstractCotsService() {
        try {
            AidlRpc.Stub stub;
            try {
                Object[] ctorArgs = {this};
                // A non-null cached entry is used as is, and resolve is called only on a miss.
                // View.MeasureSpec.getSize(0) masks the mode bits off 0 and yields 0, so the first
                // resolve argument is 14751. The result must be a Constructor, or the cast throws
                // ClassCastException, which the catch below rethrows.
                Object ctor = MethodLookup.cached(32586716);
                stub = (AidlRpc.Stub) ((Constructor) (ctor == null
                        ? MethodLookup.resolve(14751 - View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 62,
                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 34447), -2094813933, false, null,
                        new Class[]{AbstractCotsService.class}) : ctor)).newInstance(ctorArgs);
            } catch (Throwable thrown) {
                // Reflective construction reports an exception thrown by the target constructor
                // wrapped in another exception, so rethrowing getCause exposes the underlying
                // error. An exception with no cause, such as a failed cast, is rethrown unchanged.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Assigned only after newInstance returns, so the field never holds a partly built
            // stub. If construction fails, the instance is never created.
            rpcStub = stub;
        } catch (Throwable error) {
            // sneakyThrow lets checked exceptions out of a constructor that declares none, and
            // does so without wrapping them in another exception.
            throw sneakyThrow(error);
        }
    }

    // Decodes lastIndex + 1 characters starting at table position 1563 - offset.
    private static void decode(int base, short offset, int lastIndex, Object[] out) {
        // Rebuilds a string as a running sum. The first byte is base + 44, and each following byte
        // adds table[position] - 1. position starts at 1564 - offset and rises by one per
        // character, so offset 1382 reads from table[182] onward. Bytes wrap modulo 256, and new
        // String(result, 0) turns each unsigned byte into a char with a zero high byte, so every
        // character lies between 0 and 255. As a made-up example, base 6 starts at 50 and a table
        // byte of 4 makes the next byte 53. The string is stored in out[0].
        int length = lastIndex + 1;
        byte[] data = table;
        int position = 1563 - offset;
        int value = base + 44;
        byte[] result = new byte[length];
        int index;
        if (data == null) {
            value = position + value - 1;
            index = 0;
        } else {
            index = 0;
        }
        // The end test comes after each write. A length of 1 therefore returns after a single byte
        // without reading the table. Any negative lastIndex throws, either because result has no
        // slot 0 or because its size would be negative.
        while (true) {
            position++;
            int nextIndex = index + 1;
            result[index] = (byte) value;
            if (nextIndex == length) {
                out[0] = new String(result, 0);
                return;
            }
            // Each step adds the signed table byte minus one. A table byte of 1 repeats the
            // previous character, and a byte above 127, being negative as a Java byte, steps
            // downward.
            value = value + data[position] - 1;
            index = nextIndex;
        }
    }

    /**
     * Copies the first 1690 bytes of the literal's ISO-8859-1 encoding, in which each char from 0
     * to 255 becomes one byte, into a new array. It then stores that array in table and sets seed
     * to 54. seed is written after table, so a failed copy leaves both at their earlier values.
     * The method is package-private and can be called again, which replaces the table with a fresh
     * copy. Errors leave through sneakyThrow.
     */
    static void loadTable() {
        try {
            byte[] bytes = new byte[1690];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bytes, 0, 1690);
            table = bytes;
            seed = 54;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Computes sum = predicateState + 91 and stores sum % 128 in predicateNext. It picks branch 86
     * for an even sum and branch 5 for an odd one, and attaches the context through super before
     * acting on that choice. With predicateState at its initial 0, sum is 91, predicateNext
     * becomes 91 and the odd sum takes the plain return. With predicateState 1, sum is 92 and the
     * even branch runs throw null, which raises a NullPointerException after the context is
     * already attached.
     */
    @Override
    public void attachBaseContext(Context context) {
        int i = 2 % 2;
        // predicateState can hold any int that a program stored, so sum can overflow past
        // Integer.MAX_VALUE and turn negative. In that case sum % 128 is negative, and sum % 2 is
        // -1 for an odd negative sum.
        int sum = predicateState + 91;
        predicateNext = sum % 128;
        int branch = sum % 2 == 0 ? 86 : 5;
        // super.attachBaseContext runs on both branches, before the switch, so the base context is
        // set even when the method then throws.
        super.attachBaseContext(context);
        switch (branch) {
            case 86:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Static accessor that runs a program on a frame holding only the given service. It returns
     * whatever object code 10 leaves in objectResult when the program signals -5. Its -2 callback
     * is how the program reaches the private getAidlRpcRawMessageHandler$60e96ebd, whose result
     * goes back onto the frame, and its -15 callback hands over a hash code of a frame value.
     * Exceptions raised while next is 32 to 36 are given back to the program at codes[29]. Any
     * other exception propagates unwrapped through sneakyThrow.
     */
    public static final Object access$getAidlRpcRawMessageHandler$5ba6e9ec(AbstractCotsService $this) {
        try {
            // Built around the service passed in. Every cast of a frame value to
            // AbstractCotsService below relies on the program supplying this instance.
            StackInterpreter frame = new StackInterpreter($this);
            // The program text uses table[47] as its base and table[44] as its offset. Its
            // lastIndex is table[44] | 0x7e, which is at least 126 when table[44] is non-negative,
            // so the text then has at least 127 characters.
            byte sourceBase = (byte) table[47];
            short sourceOffset = (short) table[44];
            Object[] sourceOut = new Object[1];
            decode(sourceBase, sourceOffset, (short) (sourceOffset | 0x7e), sourceOut);
            int pc = 0;
            String source = (String) sourceOut[0];
            // The delimiter uses table[44] as both base and lastIndex, with table[44] | 0x566 as
            // offset. Every callback decodes it with exactly these arguments, so all programs
            // share one delimiter.
            byte delimiterBase = (byte) table[44];
            short delimiterLength = (short) table[44];
            Object[] delimiterOut = new Object[1];
            decode(delimiterBase, (short) (delimiterBase | 0x566), delimiterLength, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            // Any failure while splitting the text or converting a token leaves this labelled
            // block through a break. It then reaches the rethrow at the end, which throws the
            // failure's cause when there is one.
            parse: {
                short typeOffset;
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    // The owner class and the parameter type are decoded from the same span: base
                    // -table[511], offset 1382 and lastIndex table[246]. The method found
                    // therefore takes one argument of its own declaring class. getMethod finds
                    // public methods only.
                    byte ownerBase = (byte) -table[511];
                    // Offset 1382 places the first table read at position 182. The same typeOffset
                    // is reused below for the conversion method's parameter type.
                    typeOffset = (short) 1382;
                    short ownerLength = (short) table[246];
                    Object[] ownerOut = new Object[1];
                    decode(ownerBase, typeOffset, ownerLength, ownerOut);
                    Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                    byte nameBase = (byte) -table[1145];
                    short nameLength = (short) table[61];
                    Object[] nameOut = new Object[1];
                    decode(nameBase, (short) (nameBase | 0x510), nameLength, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    byte paramBase = (byte) -table[511];
                    short paramLength = (short) table[246];
                    Object[] paramOut = new Object[1];
                    decode(paramBase, typeOffset, paramLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // The decoded method is invoked on the program text with the delimiter as its
                    // single argument. Its result must be usable as an Object[], or the cast
                    // throws and is caught as a failure.
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(source, splitArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                // codes holds one int per token, in token order. The dispatch loop indexes it by
                // pc, so every jump target below is a token position.
                int[] codes = new int[tokens.length];
                int index = 0;
                // The same loop first converts tokens while index is below tokens.length. When
                // index reaches the end, it enters the dispatch loop and never comes back, leaving
                // only by returning or throwing. With no tokens at all, the first fetch of
                // codes[0] throws ArrayIndexOutOfBoundsException.
                while (true) {
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int code;
                        try {
                            // Each token goes through two reflected calls. The first is a static
                            // one-argument method on the class decoded at offset 1363, whose
                            // parameter type is the class used for splitting. The second is a
                            // no-argument instance method on a class decoded from the same 1363
                            // span, whose result is cast to Integer. A token that either call
                            // rejects ends the callback through the failure path.
                            Object[] parseArgs = {token};
                            byte numberBase = (byte) -table[511];
                            short numberOffset = (short) 1363;
                            short numberLength = (short) table[257];
                            Object[] numberOut = new Object[1];
                            decode(numberBase, numberOffset, numberLength, numberOut);
                            Class<?> numberClass = Class.forName((String) numberOut[0]);
                            short parseNameLength = (short) table[6];
                            Object[] parseNameOut = new Object[1];
                            decode((byte) 74, (short) 1347, parseNameLength, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            byte parseTypeBase = (byte) -table[511];
                            short parseTypeLength = (short) table[246];
                            Object[] parseTypeOut = new Object[1];
                            decode(parseTypeBase, typeOffset, parseTypeLength, parseTypeOut);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            Object boxed = numberClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            byte boxBase = (byte) -table[511];
                            short boxLength = (short) table[257];
                            Object[] boxOut = new Object[1];
                            decode(boxBase, numberOffset, boxLength, boxOut);
                            Class<?> boxClass = Class.forName((String) boxOut[0]);
                            byte unboxBase = (byte) table[508];
                            short unboxLength = (short) table[14];
                            Object[] unboxOut = new Object[1];
                            decode(unboxBase, (short) (unboxBase | 0x500), unboxLength, unboxOut);
                            // The Integer cast throws ClassCastException for any other return
                            // type. The unboxed value is then stored as a plain int.
                            code = (Integer) boxClass.getMethod((String) unboxOut[0], null).invoke(boxed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        codes[index] = code;
                        index++;
                        pc = 0;
                        continue;
                    }
                    // Runs the opcodes; negative results are callbacks handled here.
                    while (true) {
                        // next is computed before the code runs so that the catch below can tell
                        // where a failure happened. A throw while pc is 31 to 35 gives next 32 to
                        // 36 and is recovered, and any other throw propagates. Cases that set pc
                        // and continue are jumps, and cases that break fall through to pc = next.
                        // pc must never pass the last code, or codes[pc] throws.
                        int next = pc + 1;
                        try {
                            // execute returns a signal. Any value not listed simply advances to
                            // the next code, while each negative value listed below selects a
                            // fixed jump or a call that trades values with the frame.
                            switch (frame.execute(codes[pc])) {
                                // -17, -13, -12, -10, -9, -4, -3 and -1 are unconditional jumps.
                                // For example, -17 resumes at codes[36] and -1 at codes[4].
                                case -17:
                                    pc = 36;
                                    continue;
                                case -16:
                                    {
                                        // Runs code 24 and branches on intResult. The value 24
                                        // jumps to codes[1]. Any other value continues at
                                        // codes[30], because next was overwritten before the
                                        // break.
                                        frame.execute(24);
                                        int selector = frame.intResult;
                                        next = 30;
                                        switch (selector) {
                                            case 24:
                                                pc = 1;
                                                continue;
                                            default:
                                                break;
                                        }
                                        break;
                                    }
                                case -15:
                                    {
                                        // In every case here, intOperand is set to the number of
                                        // values the case then takes from the frame with codes 3
                                        // and 15, after which code 2 runs. -15 takes one object
                                        // and hands its hashCode to code 12 through intOperand. A
                                        // null object throws NullPointerException, which is
                                        // recovered only inside the window.
                                        frame.intOperand = 1;
                                        frame.execute(2);
                                        frame.execute(3);
                                        frame.intOperand = frame.objectResult.hashCode();
                                        frame.execute(12);
                                        pc = next;
                                        continue;
                                    }
                                case -14:
                                    {
                                        // -14 gets objectResult from code 10 and throws it. If
                                        // next is 32 to 36 the catch hands it back to the program;
                                        // otherwise it leaves the accessor. A value that is not a
                                        // Throwable fails the cast instead.
                                        frame.execute(10);
                                        throw (Throwable) frame.objectResult;
                                    }
                                case -13:
                                    pc = 37;
                                    continue;
                                case -12:
                                    pc = 39;
                                    continue;
                                case -11:
                                    {
                                        // -11 and -8 run code 17 and jump, to 28 and 17
                                        // respectively, only when intResult is 0. Any other result
                                        // falls through to next.
                                        frame.execute(17);
                                        if (frame.intResult == 0) {
                                            pc = 28;
                                            continue;
                                        }
                                        break;
                                    }
                                case -10:
                                    pc = 7;
                                    continue;
                                case -9:
                                    pc = 18;
                                    continue;
                                case -8:
                                    {
                                        frame.execute(17);
                                        if (frame.intResult == 0) {
                                            pc = 17;
                                            continue;
                                        }
                                        break;
                                    }
                                case -7:
                                    {
                                        // -7 takes one int through code 15 and stores it in the
                                        // static predicateState. Every later program on any
                                        // instance, and attachBaseContext, then sees the new
                                        // value.
                                        frame.intOperand = 1;
                                        frame.execute(2);
                                        frame.execute(15);
                                        predicateState = frame.intResult;
                                        pc = next;
                                        continue;
                                    }
                                case -6:
                                    {
                                        // -6 hands the current static predicateNext to the frame
                                        // through intOperand and code 12.
                                        frame.intOperand = predicateNext;
                                        frame.execute(12);
                                        pc = next;
                                        continue;
                                    }
                                case -5:
                                    {
                                        // -5 is this accessor's only normal exit. The object code
                                        // 10 leaves in objectResult is returned unchanged, and it
                                        // may be null.
                                        frame.execute(10);
                                        return frame.objectResult;
                                    }
                                case -4:
                                    pc = 19;
                                    continue;
                                case -3:
                                    pc = 9;
                                    continue;
                                case -2:
                                    {
                                        // -2 takes the service from the frame and calls its
                                        // private getAidlRpcRawMessageHandler$60e96ebd, which runs
                                        // its own program on a separate frame. It then hands the
                                        // result to code 4. The cast throws ClassCastException if
                                        // the program supplied anything other than a service.
                                        frame.intOperand = 1;
                                        frame.execute(2);
                                        frame.execute(3);
                                        frame.objectOperand = ((AbstractCotsService) frame.objectResult)
                                                .getAidlRpcRawMessageHandler$60e96ebd();
                                        frame.execute(4);
                                        pc = next;
                                        continue;
                                    }
                                case -1:
                                    pc = 4;
                                    continue;
                                default:
                                    pc = next;
                                    continue;
                            }
                            pc = next;
                        } catch (Throwable thrown) {
                            // A failure with next between 32 and 36, including the -14 throw,
                            // becomes the frame's objectOperand. pc is set to 29 before code 29
                            // runs, and execution resumes at codes[29]. For example, a failure at
                            // pc 33 (next 34) recovers, while one at pc 0 (next 1) leaves the
                            // method. If code 29 itself throws, that exception escapes.
                            if (next < 32 || next > 36) {
                                throw thrown;
                            }
                            frame.objectOperand = thrown;
                            pc = 29;
                            frame.execute(29);
                        }
                    }
                }
            }
            // Reached only when splitting or token conversion failed, because the dispatch loop
            // never exits normally. A reflective failure is unwrapped so the caller sees the error
            // underneath it.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // Rethrows the original Throwable, checked or not, without wrapping it, even though
            // the accessor declares no exceptions.
            throw sneakyThrow(error);
        }
    }

    /**
     * Static accessor whose -5 exit returns objectResult cast to Deferred. Its only field access
     * is the -2 callback, which hands the deferredHandler of the service read from the frame to
     * code 4. Before onCreate assigns that field, the value handed over is null. Failures with
     * next 21 to 26 are given to code 29 and resume at codes[18].
     */
    public static final Deferred access$getDeferredHandler$p(AbstractCotsService $this) {
        try {
            // This frame holds only the service, so the four-value and six-value callbacks used
            // elsewhere have no counterpart in this program.
            StackInterpreter frame = new StackInterpreter($this);
            byte sourceBase = (byte) table[47];
            // Here the offset and the lastIndex are the same value, table[47] | 0x5c. It is at
            // least 92 when table[47] is non-negative, which gives a text of at least 93
            // characters, starting at 1564 minus that value.
            short sourceOffset = (short) (sourceBase | 0x5c);
            Object[] sourceOut = new Object[1];
            decode(sourceBase, sourceOffset, (short) sourceOffset, sourceOut);
            int pc = 0;
            String source = (String) sourceOut[0];
            byte delimiterBase = (byte) table[44];
            short delimiterLength = (short) table[44];
            Object[] delimiterOut = new Object[1];
            decode(delimiterBase, (short) (delimiterBase | 0x566), delimiterLength, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            parse: {
                short typeOffset;
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    // The decode arguments for the split call and the token conversion are
                    // identical in every callback. Changing one of those table spans therefore
                    // changes how every program in the class is read.
                    byte ownerBase = (byte) -table[511];
                    typeOffset = (short) 1382;
                    short ownerLength = (short) table[246];
                    Object[] ownerOut = new Object[1];
                    decode(ownerBase, typeOffset, ownerLength, ownerOut);
                    Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                    byte nameBase = (byte) -table[1145];
                    short nameLength = (short) table[61];
                    Object[] nameOut = new Object[1];
                    decode(nameBase, (short) (nameBase | 0x510), nameLength, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    byte paramBase = (byte) -table[511];
                    short paramLength = (short) table[246];
                    Object[] paramOut = new Object[1];
                    decode(paramBase, typeOffset, paramLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(source, splitArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                // The array is sized to the token count before any conversion, so a failure
                // partway through discards the whole array and nothing runs.
                int[] codes = new int[tokens.length];
                int index = 0;
                while (true) {
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int code;
                        try {
                            Object[] parseArgs = {token};
                            byte numberBase = (byte) -table[511];
                            short numberOffset = (short) 1363;
                            short numberLength = (short) table[257];
                            Object[] numberOut = new Object[1];
                            decode(numberBase, numberOffset, numberLength, numberOut);
                            Class<?> numberClass = Class.forName((String) numberOut[0]);
                            short parseNameLength = (short) table[6];
                            Object[] parseNameOut = new Object[1];
                            decode((byte) 74, (short) 1347, parseNameLength, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            byte parseTypeBase = (byte) -table[511];
                            short parseTypeLength = (short) table[246];
                            Object[] parseTypeOut = new Object[1];
                            decode(parseTypeBase, typeOffset, parseTypeLength, parseTypeOut);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            Object boxed = numberClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            byte boxBase = (byte) -table[511];
                            short boxLength = (short) table[257];
                            Object[] boxOut = new Object[1];
                            decode(boxBase, numberOffset, boxLength, boxOut);
                            Class<?> boxClass = Class.forName((String) boxOut[0]);
                            byte unboxBase = (byte) table[508];
                            short unboxLength = (short) table[14];
                            Object[] unboxOut = new Object[1];
                            decode(unboxBase, (short) (unboxBase | 0x500), unboxLength, unboxOut);
                            // A token whose conversion throws, for example because the static
                            // method rejects it, is caught below. The loop ends and the failure
                            // rethrow runs, so a partly converted program is never executed.
                            code = (Integer) boxClass.getMethod((String) unboxOut[0], null).invoke(boxed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        codes[index] = code;
                        index++;
                        pc = 0;
                        continue;
                    }
                    while (true) {
                        // Failures are judged by next, so a failure at pc 20 to 25 is recovered
                        // and all others propagate.
                        int next = pc + 1;
                        try {
                            // Unlisted signals, including all non-negative ones, reach the default
                            // break and advance.
                            switch (frame.execute(codes[pc])) {
                                case -13:
                                    pc = 26;
                                    continue;
                                // -12 consults code 24 and always jumps, to 19 when intResult is 0
                                // and to 1 for any other value. Neither path falls through.
                                case -12:
                                    {
                                        frame.execute(24);
                                        switch (frame.intResult) {
                                            case 0:
                                                pc = 19;
                                                continue;
                                            default:
                                                pc = 1;
                                                continue;
                                        }
                                    }
                                case -11:
                                    {
                                        frame.execute(10);
                                        throw (Throwable) frame.objectResult;
                                    }
                                case -10:
                                    pc = 27;
                                    continue;
                                case -9:
                                    pc = 29;
                                    continue;
                                // pc is set to 17 before code 17 runs, so a zero intResult simply
                                // continues at codes[17], and any other value moves on to next. An
                                // exception from code 17 is still judged by next, not by the new
                                // pc.
                                case -8:
                                    {
                                        pc = 17;
                                        frame.execute(17);
                                        if (frame.intResult == 0) {
                                            continue;
                                        }
                                        pc = next;
                                        continue;
                                    }
                                case -7:
                                    {
                                        // -7 stores an int taken through code 15 in
                                        // predicateState, and -6 hands predicateNext to code 12.
                                        // Both break out to pc = next.
                                        frame.intOperand = 1;
                                        frame.execute(2);
                                        frame.execute(15);
                                        predicateState = frame.intResult;
                                        break;
                                    }
                                case -6:
                                    {
                                        frame.intOperand = predicateNext;
                                        frame.execute(12);
                                        break;
                                    }
                                case -5:
                                    {
                                        frame.execute(10);
                                        // The only normal exit. The cast throws ClassCastException
                                        // if objectResult is not a Deferred, and a null result is
                                        // returned as null.
                                        return (Deferred) frame.objectResult;
                                    }
                                case -4:
                                    pc = 9;
                                    continue;
                                case -3:
                                    pc = 7;
                                    continue;
                                case -2:
                                    {
                                        // -2 takes one value, casts it to the service and reads
                                        // deferredHandler without checking the field. A null
                                        // service throws NullPointerException, while a null field
                                        // is simply handed to code 4.
                                        frame.intOperand = 1;
                                        frame.execute(2);
                                        frame.execute(3);
                                        frame.objectOperand = ((AbstractCotsService) frame.objectResult).deferredHandler;
                                        frame.execute(4);
                                        break;
                                    }
                                case -1:
                                    pc = 4;
                                    continue;
                                default:
                                    break;
                            }
                            pc = next;
                        } catch (Throwable thrown) {
                            // Recovery window: a failure with next 21 to 26 (pc 20 to 25) is
                            // stored in objectOperand and given to code 29, then pc is set to 18.
                            // Here pc is assigned after code 29 runs, so if code 29 throws, the
                            // exception escapes.
                            if (next < 21 || next > 26) {
                                throw thrown;
                            }
                            frame.objectOperand = thrown;
                            frame.execute(29);
                            pc = 18;
                        }
                    }
                }
            }
            // Only split or conversion failures arrive here. A failure with no cause is rethrown
            // as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Runs a program on a frame seeded with this service, the intent, flags and startId. It
     * returns the int that code 54 leaves in intResult when the program signals -5, and the
     * platform reads that value as the start mode. Its callbacks hand over simpleName (-2) and
     * test conditions with codes 17 and 43. They also swap the counter roles compared with the
     * accessors: -7 writes predicateNext and -6 hands over predicateState. Failures with next 21
     * to 24 resume at codes[19].
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The frame receives the service and all three callback arguments, in the order the
            // platform passes them.
            StackInterpreter frame = new StackInterpreter(this, intent, flags, startId);
            byte sourceBase = (byte) table[47];
            Object[] sourceOut = new Object[1];
            // The fixed lastIndex 154 gives a 155-character program. The offset table[47] | 0xf6
            // is at least 246 when table[47] is non-negative, so reading starts no later than
            // position 1318.
            decode(sourceBase, (short) (sourceBase | 0xf6), (short) 154, sourceOut);
            String source = (String) sourceOut[0];
            byte delimiterBase = (byte) table[44];
            short delimiterLength = (short) table[44];
            Object[] delimiterOut = new Object[1];
            decode(delimiterBase, (short) (delimiterBase | 0x566), delimiterLength, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            parse: {
                short typeOffset;
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    byte ownerBase = (byte) -table[511];
                    typeOffset = (short) 1382;
                    short ownerLength = (short) table[246];
                    Object[] ownerOut = new Object[1];
                    decode(ownerBase, typeOffset, ownerLength, ownerOut);
                    Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                    byte nameBase = (byte) -table[1145];
                    short nameLength = (short) table[61];
                    Object[] nameOut = new Object[1];
                    decode(nameBase, (short) (nameBase | 0x510), nameLength, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    byte paramBase = (byte) -table[511];
                    short paramLength = (short) table[246];
                    Object[] paramOut = new Object[1];
                    decode(paramBase, typeOffset, paramLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // The element type of the split result is not checked here. Each element goes,
                    // as it is, into the conversion call as its one argument.
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(source, splitArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                int[] codes = new int[tokens.length];
                int index = 0;
                while (true) {
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int code;
                        try {
                            Object[] parseArgs = {token};
                            byte numberBase = (byte) -table[511];
                            short numberOffset = (short) 1363;
                            short numberLength = (short) table[257];
                            Object[] numberOut = new Object[1];
                            decode(numberBase, numberOffset, numberLength, numberOut);
                            Class<?> numberClass = Class.forName((String) numberOut[0]);
                            short parseNameLength = (short) table[6];
                            Object[] parseNameOut = new Object[1];
                            decode((byte) 74, (short) 1347, parseNameLength, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            byte parseTypeBase = (byte) -table[511];
                            short parseTypeLength = (short) table[246];
                            Object[] parseTypeOut = new Object[1];
                            decode(parseTypeBase, typeOffset, parseTypeLength, parseTypeOut);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            Object boxed = numberClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            byte boxBase = (byte) -table[511];
                            short boxLength = (short) table[257];
                            Object[] boxOut = new Object[1];
                            decode(boxBase, numberOffset, boxLength, boxOut);
                            Class<?> boxClass = Class.forName((String) boxOut[0]);
                            byte unboxBase = (byte) table[508];
                            short unboxLength = (short) table[14];
                            Object[] unboxOut = new Object[1];
                            decode(unboxBase, (short) (unboxBase | 0x500), unboxLength, unboxOut);
                            code = (Integer) boxClass.getMethod((String) unboxOut[0], null).invoke(boxed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        codes[index] = code;
                        index++;
                        continue;
                    }
                    // pc is declared only after every token is converted, and it starts at 0, so
                    // each run begins at codes[0].
                    int pc = 0;
                    while (true) {
                        // A failure at pc 20 to 23 gives next 21 to 24 and is recovered.
                        int next = pc + 1;
                        try {
                            // Any signal not listed advances through the default case.
                            switch (frame.execute(codes[pc])) {
                                case -20:
                                    pc = 44;
                                    continue;
                                case -19:
                                    {
                                        // -19 and -17 each run code 24 and overwrite next before
                                        // testing intResult. -19 jumps to 9 on 88 and otherwise
                                        // continues at 20. -17 jumps to 1 on 94 and otherwise
                                        // continues at 35.
                                        frame.execute(24);
                                        int selector = frame.intResult;
                                        next = 20;
                                        switch (selector) {
                                            case 88:
                                                pc = 9;
                                                continue;
                                            default:
                                                break;
                                        }
                                        break;
                                    }
                                // -18, -16, -15, -10, -9, -4, -3 and -1 are fixed jumps. For
                                // example, -20 and -9 send the program to codes[44] and codes[47],
                                // so the program needs at least 48 codes for those jumps to land
                                // inside it.
                                case -18:
                                    pc = 39;
                                    continue;
                                case -17:
                                    {
                                        frame.execute(24);
                                        int selector = frame.intResult;
                                        next = 35;
                                        switch (selector) {
                                            case 94:
                                                pc = 1;
                                                continue;
                                            default:
                                                break;
                                        }
                                        break;
                                    }
                                case -16:
                                    pc = 40;
                                    continue;
                                case -15:
                                    pc = 42;
                                    continue;
                                case -14:
                                    {
                                        // -14 tests with code 17 and -8 tests with code 43. Each
                                        // jumps, to 34 and 18 respectively, only when intResult is
                                        // 0.
                                        frame.execute(17);
                                        if (frame.intResult == 0) {
                                            pc = 34;
                                            continue;
                                        }
                                        break;
                                    }
                                case -13:
                                    {
                                        frame.intOperand = 1;
                                        frame.execute(2);
                                        frame.execute(15);
                                        predicateState = frame.intResult;
                                        pc = next;
                                        continue;
                                    }
                                case -12:
                                    {
                                        frame.intOperand = predicateNext;
                                        frame.execute(12);
                                        pc = next;
                                        continue;
                                    }
                                case -11:
                                    {
                                        frame.execute(10);
                                        throw (Throwable) frame.objectResult;
                                    }
                                case -10:
                                    pc = 45;
                                    continue;
                                case -9:
                                    pc = 47;
                                    continue;
                                case -8:
                                    {
                                        frame.execute(43);
                                        if (frame.intResult == 0) {
                                            pc = 18;
                                            continue;
                                        }
                                        break;
                                    }
                                case -7:
                                    {
                                        // -7 stores the int taken through code 15 in the static
                                        // predicateNext, which attachBaseContext also assigns from
                                        // its own sum. Every instance sees the change.
                                        frame.intOperand = 1;
                                        frame.execute(2);
                                        frame.execute(15);
                                        predicateNext = frame.intResult;
                                        pc = next;
                                        continue;
                                    }
                                case -6:
                                    {
                                        // -6 hands predicateState, not predicateNext, to code 12,
                                        // which is the reverse of the pairing the accessors use.
                                        frame.intOperand = predicateState;
                                        frame.execute(12);
                                        pc = next;
                                        continue;
                                    }
                                case -5:
                                    {
                                        // -5 is the only normal exit and returns whatever int code
                                        // 54 leaves in intResult. No range check is applied before
                                        // the value goes back to the platform.
                                        frame.execute(54);
                                        return frame.intResult;
                                    }
                                case -4:
                                    pc = 24;
                                    continue;
                                case -3:
                                    pc = 11;
                                    continue;
                                case -2:
                                    {
                                        // -2 takes the service and hands its simpleName to code 4.
                                        // A non-service value fails the cast.
                                        frame.intOperand = 1;
                                        frame.execute(2);
                                        frame.execute(3);
                                        frame.objectOperand = ((AbstractCotsService) frame.objectResult).simpleName;
                                        frame.execute(4);
                                        pc = next;
                                        continue;
                                    }
                                case -1:
                                    pc = 5;
                                    continue;
                                default:
                                    pc = next;
                                    continue;
                            }
                            pc = next;
                        } catch (Throwable thrown) {
                            // A failure while next is 21 to 24 is handed to code 29 and resumes at
                            // codes[19]. Failures elsewhere, including an -11 throw outside that
                            // window, leave the method through sneakyThrow.
                            if (next < 21 || next > 24) {
                                throw thrown;
                            }
                            frame.objectOperand = thrown;
                            frame.execute(29);
                            pc = 19;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Runs a program over this service and the intent and returns the rebind flag. The -6 exit
     * returns false when code 54 leaves 0 in intResult and true for any other value. The -3
     * callback calls stopSelf on the service taken from the frame, so the program can stop the
     * service while it unbinds. There is no recovery window, and any exception leaves through
     * sneakyThrow.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        try {
            // allowRebind is never reassigned, so its only role is to turn a non-zero intResult
            // into true.
            StackInterpreter frame = new StackInterpreter(this, intent);
            byte sourceBase = (byte) table[47];
            boolean allowRebind = true;
            Object[] sourceOut = new Object[1];
            // The lastIndex 102 gives a 103-character program, starting at 1564 minus the offset
            // table[47] | 0x15c (348 or more for a non-negative table[47]).
            decode(sourceBase, (short) (sourceBase | 0x15c), (short) 102, sourceOut);
            int pc = 0;
            String source = (String) sourceOut[0];
            byte delimiterBase = (byte) table[44];
            short delimiterLength = (short) table[44];
            Object[] delimiterOut = new Object[1];
            decode(delimiterBase, (short) (delimiterBase | 0x566), delimiterLength, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            parse: {
                short typeOffset;
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    byte ownerBase = (byte) -table[511];
                    typeOffset = (short) 1382;
                    short ownerLength = (short) table[246];
                    Object[] ownerOut = new Object[1];
                    decode(ownerBase, typeOffset, ownerLength, ownerOut);
                    Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                    byte nameBase = (byte) -table[1145];
                    short nameLength = (short) table[61];
                    Object[] nameOut = new Object[1];
                    decode(nameBase, (short) (nameBase | 0x510), nameLength, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    byte paramBase = (byte) -table[511];
                    short paramLength = (short) table[246];
                    Object[] paramOut = new Object[1];
                    decode(paramBase, typeOffset, paramLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(source, splitArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                int[] codes = new int[tokens.length];
                int index = 0;
                while (true) {
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int code;
                        try {
                            Object[] parseArgs = {token};
                            byte numberBase = (byte) -table[511];
                            short numberOffset = (short) 1363;
                            short numberLength = (short) table[257];
                            Object[] numberOut = new Object[1];
                            decode(numberBase, numberOffset, numberLength, numberOut);
                            Class<?> numberClass = Class.forName((String) numberOut[0]);
                            short parseNameLength = (short) table[6];
                            Object[] parseNameOut = new Object[1];
                            decode((byte) 74, (short) 1347, parseNameLength, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            byte parseTypeBase = (byte) -table[511];
                            short parseTypeLength = (short) table[246];
                            Object[] parseTypeOut = new Object[1];
                            decode(parseTypeBase, typeOffset, parseTypeLength, parseTypeOut);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            Object boxed = numberClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            byte boxBase = (byte) -table[511];
                            short boxLength = (short) table[257];
                            Object[] boxOut = new Object[1];
                            decode(boxBase, numberOffset, boxLength, boxOut);
                            Class<?> boxClass = Class.forName((String) boxOut[0]);
                            byte unboxBase = (byte) table[508];
                            short unboxLength = (short) table[14];
                            Object[] unboxOut = new Object[1];
                            decode(unboxBase, (short) (unboxBase | 0x500), unboxLength, unboxOut);
                            // The name of the unboxing method uses table[508] both as its base
                            // and, ORed with 0x500, as its offset. One table byte therefore
                            // controls both where that name starts and its first character.
                            code = (Integer) boxClass.getMethod((String) unboxOut[0], null).invoke(boxed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        codes[index] = code;
                        index++;
                        pc = 0;
                        continue;
                    }
                    while (true) {
                        int next = pc + 1;
                        // Unlike the other callbacks, the dispatch here has no try block. An
                        // exception from any step, whether a failed cast or a failure inside
                        // stopSelf, ends onUnbind at once.
                        switch (frame.execute(codes[pc])) {
                            case -14:
                                pc = 10;
                                continue;
                            case -13:
                                pc = 32;
                                continue;
                            case -12:
                                {
                                    // -12 and -9 run code 17 and jump, to 31 and 21 respectively,
                                    // only when it reports 0. Any other value falls through to
                                    // next.
                                    frame.execute(17);
                                    if (frame.intResult == 0) {
                                        pc = 31;
                                        continue;
                                    }
                                    break;
                                }
                            case -11:
                                pc = 1;
                                continue;
                            case -10:
                                pc = 22;
                                continue;
                            case -9:
                                {
                                    frame.execute(17);
                                    if (frame.intResult == 0) {
                                        pc = 21;
                                        continue;
                                    }
                                    break;
                                }
                            case -8:
                                {
                                    // -8 stores an int taken through code 15 in predicateState,
                                    // and -7 hands predicateNext to code 12. Both continue at
                                    // next.
                                    frame.intOperand = 1;
                                    frame.execute(2);
                                    frame.execute(15);
                                    predicateState = frame.intResult;
                                    pc = next;
                                    continue;
                                }
                            case -7:
                                {
                                    frame.intOperand = predicateNext;
                                    frame.execute(12);
                                    pc = next;
                                    continue;
                                }
                            case -6:
                                {
                                    frame.execute(54);
                                    // For example, intResult 3 returns true and intResult 0
                                    // returns false. Negative values also return true.
                                    return frame.intResult == 0 ? false : allowRebind;
                                }
                            case -5:
                                pc = 12;
                                continue;
                            case -4:
                                pc = 23;
                                continue;
                            case -3:
                                {
                                    // -3 takes one value, casts it to the service and calls
                                    // stopSelf. Nothing is handed back to the frame afterwards.
                                    frame.intOperand = 1;
                                    frame.execute(2);
                                    frame.execute(3);
                                    ((AbstractCotsService) frame.objectResult).stopSelf();
                                    pc = next;
                                    continue;
                                }
                            case -2:
                                {
                                    // -2 hands the service's simpleName to code 4, in the same way
                                    // as in the other callbacks.
                                    frame.intOperand = 1;
                                    frame.execute(2);
                                    frame.execute(3);
                                    frame.objectOperand = ((AbstractCotsService) frame.objectResult).simpleName;
                                    frame.execute(4);
                                    pc = next;
                                    continue;
                                }
                            case -1:
                                pc = 7;
                                continue;
                            default:
                                pc = next;
                                continue;
                        }
                        pc = next;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Runs a program over this service during teardown, with -11 as the only exit, which returns
     * nothing. Besides the counter and simpleName callbacks, the program can hand over
     * deferredHandler (-3) and make a static reflected call with four arguments taken from the
     * frame (-8). There are two recovery windows: a failure with next 44 to 48 resumes at
     * codes[42], and one with next 66 to 72 resumes at codes[60]. Any other failure leaves through
     * sneakyThrow.
     */
    @Override
    public void onDestroy() {
        try {
            StackInterpreter frame = new StackInterpreter(this);
            byte sourceBase = (byte) table[47];
            Object[] sourceOut = new Object[1];
            // lastIndex 267 gives a 268-character program, the longest fixed length in this class.
            // The offset table[47] | 0x2d4 is 724 or more when table[47] is non-negative.
            decode(sourceBase, (short) (sourceBase | 0x2d4), (short) 267, sourceOut);
            String source = (String) sourceOut[0];
            byte delimiterBase = (byte) table[44];
            short delimiterLength = (short) table[44];
            Object[] delimiterOut = new Object[1];
            decode(delimiterBase, (short) (delimiterBase | 0x566), delimiterLength, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            parse: {
                short typeOffset;
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    byte ownerBase = (byte) -table[511];
                    typeOffset = (short) 1382;
                    short ownerLength = (short) table[246];
                    Object[] ownerOut = new Object[1];
                    decode(ownerBase, typeOffset, ownerLength, ownerOut);
                    Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                    byte nameBase = (byte) -table[1145];
                    short nameLength = (short) table[61];
                    Object[] nameOut = new Object[1];
                    decode(nameBase, (short) (nameBase | 0x510), nameLength, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    byte paramBase = (byte) -table[511];
                    short paramLength = (short) table[246];
                    Object[] paramOut = new Object[1];
                    decode(paramBase, typeOffset, paramLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(source, splitArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                int[] codes = new int[tokens.length];
                int index = 0;
                while (true) {
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int code;
                        try {
                            Object[] parseArgs = {token};
                            byte numberBase = (byte) -table[511];
                            short numberOffset = (short) 1363;
                            short numberLength = (short) table[257];
                            Object[] numberOut = new Object[1];
                            decode(numberBase, numberOffset, numberLength, numberOut);
                            Class<?> numberClass = Class.forName((String) numberOut[0]);
                            short parseNameLength = (short) table[6];
                            Object[] parseNameOut = new Object[1];
                            decode((byte) 74, (short) 1347, parseNameLength, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            byte parseTypeBase = (byte) -table[511];
                            short parseTypeLength = (short) table[246];
                            Object[] parseTypeOut = new Object[1];
                            decode(parseTypeBase, typeOffset, parseTypeLength, parseTypeOut);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            Object boxed = numberClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            byte boxBase = (byte) -table[511];
                            short boxLength = (short) table[257];
                            Object[] boxOut = new Object[1];
                            decode(boxBase, numberOffset, boxLength, boxOut);
                            Class<?> boxClass = Class.forName((String) boxOut[0]);
                            byte unboxBase = (byte) table[508];
                            short unboxLength = (short) table[14];
                            Object[] unboxOut = new Object[1];
                            decode(unboxBase, (short) (unboxBase | 0x500), unboxLength, unboxOut);
                            code = (Integer) boxClass.getMethod((String) unboxOut[0], null).invoke(boxed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        codes[index] = code;
                        index++;
                        continue;
                    }
                    // Declared after conversion, so the program starts at codes[0].
                    int pc = 0;
                    while (true) {
                        int next = pc + 1;
                        // The step label separates two endings. break step skips the hand-over and
                        // goes straight to pc = next, while a plain break out of the switch first
                        // runs code 4 with the objectOperand the case has just set.
                        step: {
                            try {
                                Throwable raised;
                                switch (frame.execute(codes[pc])) {
                                    case -31:
                                        pc = 77;
                                        continue;
                                    case -30:
                                        {
                                            // -30 and -28 both consult code 24 and always jump.
                                            // -30 goes to 19 on 0 and to 43 otherwise, and -28
                                            // goes to 11 on 77 and to 21 otherwise.
                                            frame.execute(24);
                                            switch (frame.intResult) {
                                                case 0:
                                                    pc = 19;
                                                    continue;
                                                default:
                                                    pc = 43;
                                                    continue;
                                            }
                                        }
                                    case -29:
                                        pc = 72;
                                        continue;
                                    case -28:
                                        {
                                            frame.execute(24);
                                            switch (frame.intResult) {
                                                case 77:
                                                    pc = 11;
                                                    continue;
                                                default:
                                                    pc = 21;
                                                    continue;
                                            }
                                        }
                                    case -27:
                                        pc = 73;
                                        continue;
                                    case -26:
                                        pc = 75;
                                        continue;
                                    case -25:
                                        {
                                            // -25 and -4 test with code 5, while -22, -17 and -14
                                            // test with code 43. Each jumps when intResult is 0,
                                            // to 71, 8, 59, 41 and 31 respectively, and otherwise
                                            // advances.
                                            frame.execute(5);
                                            if (frame.intResult == 0) {
                                                pc = 71;
                                                continue;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -24:
                                        pc = 1;
                                        continue;
                                    case -23:
                                        pc = 61;
                                        continue;
                                    case -22:
                                        {
                                            frame.execute(43);
                                            if (frame.intResult == 0) {
                                                pc = 59;
                                                continue;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -21:
                                        {
                                            // -21 hands the hash code of the one value it takes to
                                            // code 12. A null value throws NullPointerException,
                                            // which is recovered only inside one of the two
                                            // windows.
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            frame.intOperand = frame.objectResult.hashCode();
                                            frame.execute(12);
                                            break step;
                                        }
                                    case -20:
                                        {
                                            // -20 throws the object that code 10 supplies. Whether
                                            // the program gets it back through code 29 depends
                                            // only on next.
                                            frame.execute(10);
                                            raised = (Throwable) frame.objectResult;
                                            throw raised;
                                        }
                                    case -19:
                                        pc = 78;
                                        continue;
                                    case -18:
                                        pc = 80;
                                        continue;
                                    case -17:
                                        {
                                            frame.execute(43);
                                            if (frame.intResult == 0) {
                                                pc = 41;
                                                continue;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -16:
                                        pc = 9;
                                        continue;
                                    case -15:
                                        pc = 32;
                                        continue;
                                    case -14:
                                        {
                                            frame.execute(43);
                                            if (frame.intResult == 0) {
                                                pc = 31;
                                                continue;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -13:
                                        {
                                            // -13 stores an int taken through code 15 in
                                            // predicateNext, and -12 hands predicateState to code
                                            // 12, the same pairing onStartCommand uses.
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(15);
                                            predicateNext = frame.intResult;
                                            break step;
                                        }
                                    case -12:
                                        {
                                            frame.intOperand = predicateState;
                                            frame.execute(12);
                                            break step;
                                        }
                                    case -11:
                                        // The only normal exit. It returns without running any
                                        // further code.
                                        return;
                                    case -10:
                                        pc = 48;
                                        continue;
                                    case -9:
                                        pc = 33;
                                        continue;
                                    case -8:
                                        {
                                            // -8 takes four values in order, with intOperand 4: an
                                            // object, another object, an int through code 15, and
                                            // a last object. They fill callArgs in that order to
                                            // match paramTypes, whose third entry is int.class, so
                                            // the int is boxed on the way in.
                                            frame.intOperand = 4;
                                            frame.execute(2);
                                            frame.execute(3);
                                            Object first = frame.objectResult;
                                            frame.execute(3);
                                            Object second = frame.objectResult;
                                            frame.execute(15);
                                            int flagValue = frame.intResult;
                                            frame.execute(3);
                                            Object fourth = frame.objectResult;
                                            try {
                                                Object[] callArgs = new Object[4];
                                                callArgs[3] = fourth;
                                                callArgs[2] = flagValue;
                                                callArgs[1] = second;
                                                callArgs[0] = first;
                                                // The owner class, the method name and three of the
                                                // four parameter types are decoded from separate
                                                // spans. The last type uses offset 1033, the same
                                                // span that onCreate and onBind use for their last
                                                // parameter. The name's base is seed + 1, so it
                                                // depends on loadTable having set seed.
                                                byte ownerBase = (byte) table[186];
                                                short ownerLength = (short) table[192];
                                                Object[] ownerOut = new Object[1];
                                                decode(ownerBase, (short) 458, ownerLength, ownerOut);
                                                Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                                                byte nameBase = (byte) (seed + 1);
                                                short nameLength = (short) table[34];
                                                Object[] nameOut = new Object[1];
                                                decode(nameBase, (short) 424, nameLength, nameOut);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[4];
                                                byte type0Base = (byte) table[186];
                                                short type0Length = (short) table[441];
                                                Object[] type0Out = new Object[1];
                                                decode(type0Base, (short) 411, type0Length, type0Out);
                                                paramTypes[0] = Class.forName((String) type0Out[0]);
                                                byte type1Base = (byte) -table[511];
                                                short type1Length = (short) (table[450] - 1);
                                                Object[] type1Out = new Object[1];
                                                decode(type1Base, (short) 390, type1Length, type1Out);
                                                paramTypes[1] = Class.forName((String) type1Out[0]);
                                                paramTypes[2] = int.class;
                                                byte type3Base = (byte) -table[511];
                                                short type3Length = (short) table[246];
                                                Object[] type3Out = new Object[1];
                                                decode(type3Base, (short) 1033, type3Length, type3Out);
                                                paramTypes[3] = Class.forName((String) type3Out[0]);
                                                // The call is static, with a null receiver, and its
                                                // return value is discarded. break step then skips
                                                // the hand-over to code 4.
                                                ownerClass.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                                break step;
                                            } catch (Throwable invokeError) {
                                                raised = invokeError;
                                                Throwable cause = raised.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw raised;
                                            }
                                        }
                                    case -7:
                                        {
                                            // -7 hands back the very value it takes, while -3 and
                                            // -2 hand over the deferredHandler and simpleName of
                                            // the service taken from the frame. All three set
                                            // objectOperand and break to the shared code 4 call
                                            // below the switch.
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            frame.objectOperand = frame.objectResult;
                                            break;
                                        }
                                    case -6:
                                        pc = 11;
                                        continue;
                                    case -5:
                                        pc = 21;
                                        continue;
                                    case -4:
                                        {
                                            frame.execute(5);
                                            if (frame.intResult == 0) {
                                                pc = 8;
                                                continue;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -3:
                                        {
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            frame.objectOperand = ((AbstractCotsService) frame.objectResult).deferredHandler;
                                            break;
                                        }
                                    case -2:
                                        {
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            frame.objectOperand = ((AbstractCotsService) frame.objectResult).simpleName;
                                            break;
                                        }
                                    case -1:
                                        pc = 16;
                                        continue;
                                    default:
                                        break step;
                                }
                                // The shared hand-over for -7, -3 and -2. Cases that use break
                                // step never reach it.
                                frame.execute(4);
                            } catch (Throwable thrown) {
                                // Two windows share one handler: next 44 to 48 becomes 42, next 66
                                // to 72 becomes 60, and the pc = next after the step resumes
                                // there. For example, a failure at pc 45 (next 46) resumes at
                                // codes[42], and one at pc 50 (next 51) is rethrown. If code 29
                                // itself throws, the exception escapes.
                                if (next >= 44 && next <= 48) {
                                    next = 42;
                                } else {
                                    if (next < 66 || next > 72) {
                                        throw thrown;
                                    }
                                    next = 60;
                                }
                                frame.objectOperand = thrown;
                                frame.execute(29);
                            }
                        }
                        pc = next;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Runs a program over this service during creation. It is the only place that assigns
     * deferredHandler, through the -9 callback. Other callbacks make static reflected calls with
     * six, one or no arguments, build a handler object from the service and a Continuation through
     * MethodLookup, and hand values back. -12 is the only exit. Failures while next is 33 to 37
     * are given to code 29 and resume at codes[31]; others propagate through sneakyThrow.
     */
    @Override
    public void onCreate() {
        try {
            StackInterpreter frame = new StackInterpreter(this);
            byte sourceBase = (byte) table[47];
            Object[] sourceOut = new Object[1];
            // Both the offset and the lastIndex are fixed here. Offset 1018 puts the first table
            // read at position 546, and lastIndex 137 gives 138 characters.
            decode(sourceBase, (short) 1018, (short) 137, sourceOut);
            String source = (String) sourceOut[0];
            byte delimiterBase = (byte) table[44];
            short delimiterLength = (short) table[44];
            Object[] delimiterOut = new Object[1];
            decode(delimiterBase, (short) (delimiterBase | 0x566), delimiterLength, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            parse: {
                short typeOffset;
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    byte ownerBase = (byte) -table[511];
                    typeOffset = (short) 1382;
                    short ownerLength = (short) table[246];
                    Object[] ownerOut = new Object[1];
                    decode(ownerBase, typeOffset, ownerLength, ownerOut);
                    Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                    byte nameBase = (byte) -table[1145];
                    short nameLength = (short) table[61];
                    Object[] nameOut = new Object[1];
                    decode(nameBase, (short) (nameBase | 0x510), nameLength, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    byte paramBase = (byte) -table[511];
                    short paramLength = (short) table[246];
                    Object[] paramOut = new Object[1];
                    decode(paramBase, typeOffset, paramLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(source, splitArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                int[] codes = new int[tokens.length];
                int index = 0;
                while (true) {
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int code;
                        try {
                            Object[] parseArgs = {token};
                            byte numberBase = (byte) -table[511];
                            short numberOffset = (short) 1363;
                            short numberLength = (short) table[257];
                            Object[] numberOut = new Object[1];
                            decode(numberBase, numberOffset, numberLength, numberOut);
                            Class<?> numberClass = Class.forName((String) numberOut[0]);
                            short parseNameLength = (short) table[6];
                            Object[] parseNameOut = new Object[1];
                            decode((byte) 74, (short) 1347, parseNameLength, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            byte parseTypeBase = (byte) -table[511];
                            short parseTypeLength = (short) table[246];
                            Object[] parseTypeOut = new Object[1];
                            decode(parseTypeBase, typeOffset, parseTypeLength, parseTypeOut);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            Object boxed = numberClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            byte boxBase = (byte) -table[511];
                            short boxLength = (short) table[257];
                            Object[] boxOut = new Object[1];
                            decode(boxBase, numberOffset, boxLength, boxOut);
                            Class<?> boxClass = Class.forName((String) boxOut[0]);
                            byte unboxBase = (byte) table[508];
                            short unboxLength = (short) table[14];
                            Object[] unboxOut = new Object[1];
                            decode(unboxBase, (short) (unboxBase | 0x500), unboxLength, unboxOut);
                            code = (Integer) boxClass.getMethod((String) unboxOut[0], null).invoke(boxed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        codes[index] = code;
                        index++;
                        continue;
                    }
                    int pc = 0;
                    while (true) {
                        int next = pc + 1;
                        Throwable raised;
                        // Four nested labels give each case its exit. break advance goes straight
                        // to pc = next, and break pushInt first hands intOperand to code 12. break
                        // fault, or a plain break whose code 4 call fails, ends at break recover
                        // and the recovery test. A successful plain break from the switch runs
                        // code 4 before advancing, and an exception anywhere in the try also lands
                        // at the recovery test.
                        recover: {
                            try {
                                advance: {
                                    pushInt: {
                                        fault: {
                                            Throwable invokeError;
                                            Throwable cause;
                                            switch (frame.execute(codes[pc])) {
                                                case -21:
                                                    pc = 37;
                                                    continue;
                                                case -20:
                                                    {
                                                        // -20 consults code 24 with next forced to 20. An
                                                        // intResult of 0 jumps to 32, and anything else
                                                        // continues at 20.
                                                        frame.execute(24);
                                                        int selector = frame.intResult;
                                                        next = 20;
                                                        switch (selector) {
                                                            case 0:
                                                                pc = 32;
                                                                continue;
                                                            default:
                                                                pc = next;
                                                                continue;
                                                        }
                                                    }
                                                case -19:
                                                    {
                                                        frame.intOperand = 1;
                                                        frame.execute(2);
                                                        frame.execute(3);
                                                        // -19 and -13 both end at the pushInt exit. -19
                                                        // supplies the hash code of a value taken from the
                                                        // frame, and -13 supplies the static predicateState.
                                                        frame.intOperand = frame.objectResult.hashCode();
                                                        break pushInt;
                                                    }
                                                case -18:
                                                    {
                                                        frame.execute(10);
                                                        invokeError = (Throwable) frame.objectResult;
                                                        throw invokeError;
                                                    }
                                                case -17:
                                                    pc = 38;
                                                    continue;
                                                case -16:
                                                    pc = 40;
                                                    continue;
                                                case -15:
                                                    {
                                                        // -15 jumps to 30 when code 43 reports 0 and
                                                        // otherwise advances.
                                                        frame.execute(43);
                                                        if (frame.intResult == 0) {
                                                            pc = 30;
                                                            continue;
                                                        }
                                                        pc = next;
                                                        continue;
                                                    }
                                                case -14:
                                                    {
                                                        // -14 stores an int taken through code 15 in
                                                        // predicateNext.
                                                        frame.intOperand = 1;
                                                        frame.execute(2);
                                                        frame.execute(15);
                                                        predicateNext = frame.intResult;
                                                        break advance;
                                                    }
                                                case -13:
                                                    frame.intOperand = predicateState;
                                                    break pushInt;
                                                case -12:
                                                    // The only normal exit of onCreate.
                                                    return;
                                                case -11:
                                                    pc = 1;
                                                    continue;
                                                case -10:
                                                    pc = 22;
                                                    continue;
                                                case -9:
                                                    {
                                                        // -9 takes the service and then a second value,
                                                        // which is cast to Deferred and stored in
                                                        // deferredHandler. A value of another type throws
                                                        // ClassCastException before the field changes, and
                                                        // null is stored as null.
                                                        frame.intOperand = 2;
                                                        frame.execute(2);
                                                        frame.execute(3);
                                                        AbstractCotsService service = (AbstractCotsService) frame.objectResult;
                                                        frame.execute(3);
                                                        service.deferredHandler = (Deferred) frame.objectResult;
                                                        break advance;
                                                    }
                                                case -8:
                                                    {
                                                        Object first;
                                                        Object second;
                                                        Object third;
                                                        Object fourth;
                                                        int flagValue;
                                                        Object sixth;
                                                        // -8 takes its six arguments inside a try, so a
                                                        // frame failure while reading them uses the fault
                                                        // exit instead of the general catch. Both routes
                                                        // reach the same recovery test.
                                                        try {
                                                            frame.intOperand = 6;
                                                            frame.execute(2);
                                                            frame.execute(3);
                                                            first = frame.objectResult;
                                                            frame.execute(3);
                                                            second = frame.objectResult;
                                                            frame.execute(3);
                                                            third = frame.objectResult;
                                                            frame.execute(3);
                                                            fourth = frame.objectResult;
                                                            frame.execute(15);
                                                            flagValue = frame.intResult;
                                                            frame.execute(3);
                                                            sixth = frame.objectResult;
                                                        } catch (Throwable stepError) {
                                                            raised = stepError;
                                                            break fault;
                                                        }
                                                        Object created;
                                                        try {
                                                            // The six values are passed in the order read, and
                                                            // the fifth is declared as int.class. The owner
                                                            // class is decoded from the same span as onBind's -5
                                                            // call, offset 1141, but the method name comes from
                                                            // a different span whose base is seed - 1.
                                                            Object[] callArgs = new Object[6];
                                                            callArgs[5] = sixth;
                                                            callArgs[4] = flagValue;
                                                            callArgs[3] = fourth;
                                                            callArgs[2] = third;
                                                            callArgs[1] = second;
                                                            callArgs[0] = first;
                                                            byte ownerBase = (byte) table[186];
                                                            short ownerLength = (short) table[210];
                                                            Object[] ownerOut = new Object[1];
                                                            decode(ownerBase, (short) 1141, ownerLength, ownerOut);
                                                            Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                                                            byte nameBase = (byte) (seed - 1);
                                                            short nameLength = (short) table[22];
                                                            Object[] nameOut = new Object[1];
                                                            decode(nameBase, (short) 801, nameLength, nameOut);
                                                            String methodName = (String) nameOut[0];
                                                            Class[] paramTypes = new Class[6];
                                                            byte type0Base = (byte) table[186];
                                                            // This lastIndex is seed & 0xe8, which is 32 while
                                                            // seed is 54, so this type name has 33 characters.
                                                            short type0Length = (short) (seed & 0xe8);
                                                            Object[] type0Out = new Object[1];
                                                            decode(type0Base, (short) 789, type0Length, type0Out);
                                                            paramTypes[0] = Class.forName((String) type0Out[0]);
                                                            byte type1Base = (byte) table[186];
                                                            short type1Length = (short) table[1128];
                                                            Object[] type1Out = new Object[1];
                                                            decode(type1Base, (short) 1095, type1Length, type1Out);
                                                            paramTypes[1] = Class.forName((String) type1Out[0]);
                                                            byte type2Base = (byte) table[186];
                                                            short type2Offset = (short) 757;
                                                            Object[] type2Out = new Object[1];
                                                            // Here the lastIndex is derived from the offset: 757
                                                            // & 0x28 is 32, so this name also has 33 characters.
                                                            decode(type2Base, type2Offset, (short) (type2Offset & 0x28), type2Out);
                                                            paramTypes[2] = Class.forName((String) type2Out[0]);
                                                            byte type3Base = (byte) table[186];
                                                            short type3Length = (short) table[1124];
                                                            Object[] type3Out = new Object[1];
                                                            decode(type3Base, (short) 1062, type3Length, type3Out);
                                                            paramTypes[3] = Class.forName((String) type3Out[0]);
                                                            paramTypes[4] = int.class;
                                                            byte type5Base = (byte) -table[511];
                                                            short type5Length = (short) table[246];
                                                            Object[] type5Out = new Object[1];
                                                            decode(type5Base, (short) 1033, type5Length, type5Out);
                                                            paramTypes[5] = Class.forName((String) type5Out[0]);
                                                            // A static call with a null receiver. Its result may
                                                            // be any object and is handed to code 4 without a
                                                            // cast.
                                                            created = ownerClass.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                                        } catch (Throwable stepError) {
                                                            invokeError = stepError;
                                                            cause = invokeError.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw invokeError;
                                                        }
                                                        frame.objectOperand = created;
                                                        frame.execute(4);
                                                        break advance;
                                                    }
                                                case -7:
                                                    // -7 hands back the value it takes, through the
                                                    // shared code 4 call after the switch. If taking the
                                                    // value fails, the fault exit is used.
                                                    try {
                                                        frame.intOperand = 1;
                                                        frame.execute(2);
                                                        frame.execute(3);
                                                        frame.objectOperand = frame.objectResult;
                                                        break;
                                                    } catch (Throwable stepError) {
                                                        raised = stepError;
                                                        break fault;
                                                    }
                                                case -6:
                                                    // -6 takes the service and a Continuation, then
                                                    // creates a handler with constructor arguments
                                                    // (service, continuation). The created object
                                                    // becomes objectOperand and is handed over by the
                                                    // shared code 4 call after the switch. A cast
                                                    // failure or a constructor error takes the fault
                                                    // exit.
                                                    try {
                                                        frame.intOperand = 2;
                                                        frame.execute(2);
                                                        frame.execute(3);
                                                        AbstractCotsService service = (AbstractCotsService) frame.objectResult;
                                                        frame.execute(3);
                                                        Continuation continuation = (Continuation) frame.objectResult;
                                                        Object handler;
                                                        try {
                                                            Object[] ctorArgs = new Object[2];
                                                            ctorArgs[1] = continuation;
                                                            ctorArgs[0] = service;
                                                            // The cached constructor is used when present, and
                                                            // resolve runs only on a miss, with parameter list
                                                            // {AbstractCotsService.class, Continuation.class}.
                                                            Object ctor = MethodLookup.cached(1810773185);
                                                            if (ctor == null) {
                                                                // View.getDefaultSize(0, 0) returns the size
                                                                // argument 0, so the lookup id is 15097. The second
                                                                // argument is 56 minus the sign of the scroll
                                                                // friction, and the char is the sign of AudioTrack's
                                                                // minimum volume, each sign computed as 1, 0 or -1.
                                                                int lookupId = 15097 - View.getDefaultSize(0, 0);
                                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                                float minVolume = AudioTrack.getMinVolume();
                                                                ctor = MethodLookup.resolve(lookupId,
                                                                        56 - (scrollFriction > 0.0F ? 1
                                                                        : scrollFriction == 0.0F ? 0 : -1),
                                                                        (char) (minVolume > 0.0F ? 1
                                                                        : minVolume == 0.0F ? 0 : -1), -381902322,
                                                                        false, null,
                                                                        new Class[]{AbstractCotsService.class,
                                                                        Continuation.class});
                                                            }
                                                            handler = ((Constructor) ctor).newInstance(ctorArgs);
                                                        } catch (Throwable stepError) {
                                                            Throwable innerCause = stepError.getCause();
                                                            if (innerCause != null) {
                                                                throw innerCause;
                                                            }
                                                            throw stepError;
                                                        }
                                                        frame.objectOperand = handler;
                                                        break;
                                                    } catch (Throwable stepError) {
                                                        raised = stepError;
                                                        break fault;
                                                    }
                                                case -5:
                                                    {
                                                        // -5 passes one frame value to a static method. Its
                                                        // single parameter type comes from the span at
                                                        // offset 1095, the span used for the second
                                                        // parameter of the -8 call here and for the first
                                                        // parameter of onBind's -5 call. The result is
                                                        // handed to code 4.
                                                        frame.intOperand = 1;
                                                        frame.execute(2);
                                                        frame.execute(3);
                                                        Object value = frame.objectResult;
                                                        Object converted;
                                                        try {
                                                            Object[] callArgs = {value};
                                                            byte ownerBase = (byte) table[186];
                                                            short ownerLength = (short) table[192];
                                                            Object[] ownerOut = new Object[1];
                                                            decode(ownerBase, (short) 848, ownerLength, ownerOut);
                                                            Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                                                            byte nameBase = (byte) table[248];
                                                            short nameLength = (short) table[34];
                                                            Object[] nameOut = new Object[1];
                                                            decode(nameBase, (short) 814, nameLength, nameOut);
                                                            String methodName = (String) nameOut[0];
                                                            Class[] paramTypes = new Class[1];
                                                            byte type0Base = (byte) table[186];
                                                            short type0Length = (short) table[1128];
                                                            Object[] type0Out = new Object[1];
                                                            decode(type0Base, (short) 1095, type0Length, type0Out);
                                                            paramTypes[0] = Class.forName((String) type0Out[0]);
                                                            converted = ownerClass.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                                        } catch (Throwable stepError) {
                                                            invokeError = stepError;
                                                            cause = invokeError.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw invokeError;
                                                        }
                                                        frame.objectOperand = converted;
                                                        frame.execute(4);
                                                        break advance;
                                                    }
                                                case -4:
                                                    {
                                                        // -4 takes one value and hands the same object back
                                                        // with code 4.
                                                        frame.intOperand = 1;
                                                        frame.execute(2);
                                                        frame.execute(3);
                                                        frame.objectOperand = frame.objectResult;
                                                        frame.execute(4);
                                                        break advance;
                                                    }
                                                case -3:
                                                    {
                                                        Object instance;
                                                        try {
                                                            // -3 calls a static method with no arguments, using
                                                            // a null receiver and a null argument list, and
                                                            // hands over what it returns. Failures are unwrapped
                                                            // and land at the recovery test.
                                                            byte ownerBase = (byte) table[186];
                                                            short ownerLength = (short) table[1124];
                                                            Object[] ownerOut = new Object[1];
                                                            decode(ownerBase, (short) 881, ownerLength, ownerOut);
                                                            Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                                                            byte nameBase = (byte) table[1];
                                                            short nameLength = (short) table[61];
                                                            Object[] nameOut = new Object[1];
                                                            decode(nameBase, (short) 852, nameLength, nameOut);
                                                            instance = ownerClass.getMethod((String) nameOut[0], null).invoke(null, null);
                                                        } catch (Throwable stepError) {
                                                            invokeError = stepError;
                                                            Throwable innerCause = invokeError.getCause();
                                                            if (innerCause != null) {
                                                                throw innerCause;
                                                            }
                                                            throw invokeError;
                                                        }
                                                        frame.objectOperand = instance;
                                                        frame.execute(4);
                                                        break advance;
                                                    }
                                                case -2:
                                                    {
                                                        // -2 hands over the simpleName of the service taken
                                                        // from the frame.
                                                        frame.intOperand = 1;
                                                        frame.execute(2);
                                                        frame.execute(3);
                                                        frame.objectOperand = ((AbstractCotsService) frame.objectResult).simpleName;
                                                        frame.execute(4);
                                                        break advance;
                                                    }
                                                case -1:
                                                    pc = 17;
                                                    continue;
                                                default:
                                                    break advance;
                                            }
                                            // The shared hand-over for -7 and -6, which leave
                                            // their value in objectOperand and break out of the
                                            // switch. A failure here is kept in raised and sent to
                                            // the recovery test.
                                            try {
                                                frame.execute(4);
                                                break advance;
                                            } catch (Throwable stepError) {
                                                raised = stepError;
                                            }
                                        }
                                        break recover;
                                    }
                                    // Reached only through break pushInt, after -19 or -13 has set
                                    // intOperand.
                                    frame.execute(12);
                                }
                                pc = next;
                                continue;
                            } catch (Throwable thrown) {
                                raised = thrown;
                            }
                        }
                        // Recovery window: next 33 to 37, which is pc 32 to 36, stores the failure
                        // in objectOperand, runs code 29 and resumes at codes[31]. Any other
                        // failure leaves the method. For example, a failed -8 call at pc 35
                        // recovers, and one at pc 10 does not.
                        if (next < 33 || next > 37) {
                            throw raised;
                        }
                        frame.objectOperand = raised;
                        frame.execute(29);
                        pc = 31;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Runs a program over this service and the intent, and returns objectResult cast to IBinder
     * when the program signals -10. The binder clients receive is therefore whatever value the
     * program places there. -6 hands over rpcStub, -3 builds a handler object from the service and
     * a Continuation, and -5 makes a static four-argument reflected call whose result is handed
     * back. No step recovers from a failure: a failed -5 call ends the method through the final
     * rethrow, and other exceptions leave through sneakyThrow.
     */
    @Override
    public IBinder onBind(Intent intent) {
        try {
            StackInterpreter frame = new StackInterpreter(this, intent);
            byte sourceBase = (byte) table[47];
            Object[] sourceOut = new Object[1];
            // lastIndex 102 gives 103 characters, the same length as onUnbind's program. The
            // offset table[47] | 0x4da is 1242 or more for a non-negative table[47], so a
            // different span is read.
            decode(sourceBase, (short) (sourceBase | 0x4da), (short) 102, sourceOut);
            int pc = 0;
            String source = (String) sourceOut[0];
            byte delimiterBase = (byte) table[44];
            short delimiterLength = (short) table[44];
            Object[] delimiterOut = new Object[1];
            decode(delimiterBase, (short) (delimiterBase | 0x566), delimiterLength, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            parse: {
                short typeOffset;
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    byte ownerBase = (byte) -table[511];
                    typeOffset = (short) 1382;
                    short ownerLength = (short) table[246];
                    Object[] ownerOut = new Object[1];
                    decode(ownerBase, typeOffset, ownerLength, ownerOut);
                    Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                    byte nameBase = (byte) -table[1145];
                    short nameLength = (short) table[61];
                    Object[] nameOut = new Object[1];
                    decode(nameBase, (short) (nameBase | 0x510), nameLength, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    byte paramBase = (byte) -table[511];
                    short paramLength = (short) table[246];
                    Object[] paramOut = new Object[1];
                    decode(paramBase, typeOffset, paramLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(source, splitArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                int[] codes = new int[tokens.length];
                int index = 0;
                // The load label lets the -5 callback, deep inside the dispatch loop, leave both
                // loops and reach the same failure rethrow that parse errors use.
                load: while (true) {
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int code;
                        try {
                            Object[] parseArgs = {token};
                            byte numberBase = (byte) -table[511];
                            short numberOffset = (short) 1363;
                            short numberLength = (short) table[257];
                            Object[] numberOut = new Object[1];
                            decode(numberBase, numberOffset, numberLength, numberOut);
                            Class<?> numberClass = Class.forName((String) numberOut[0]);
                            short parseNameLength = (short) table[6];
                            Object[] parseNameOut = new Object[1];
                            decode((byte) 74, (short) 1347, parseNameLength, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            byte parseTypeBase = (byte) -table[511];
                            short parseTypeLength = (short) table[246];
                            Object[] parseTypeOut = new Object[1];
                            decode(parseTypeBase, typeOffset, parseTypeLength, parseTypeOut);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            Object boxed = numberClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            byte boxBase = (byte) -table[511];
                            short boxLength = (short) table[257];
                            Object[] boxOut = new Object[1];
                            decode(boxBase, numberOffset, boxLength, boxOut);
                            Class<?> boxClass = Class.forName((String) boxOut[0]);
                            byte unboxBase = (byte) table[508];
                            short unboxLength = (short) table[14];
                            Object[] unboxOut = new Object[1];
                            decode(unboxBase, (short) (unboxBase | 0x500), unboxLength, unboxOut);
                            code = (Integer) boxClass.getMethod((String) unboxOut[0], null).invoke(boxed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        codes[index] = code;
                        index++;
                        pc = 0;
                        continue;
                    }
                    while (true) {
                        int next = pc + 1;
                        // Each case has three exits. break push hands pushed to code 4. A plain
                        // break from the switch hands created to code 4, which -4 and -3 use.
                        // break step, or the default case, skips both and advances.
                        step: {
                            Object pushed;
                            push: {
                                Object created;
                                switch (frame.execute(codes[pc])) {
                                    case -15:
                                        pc = 20;
                                        continue;
                                    case -14:
                                        pc = 33;
                                        continue;
                                    case -13:
                                        {
                                            // -13 jumps to 32 only when code 17 reports 0.
                                            frame.execute(17);
                                            if (frame.intResult == 0) {
                                                pc = 32;
                                                continue;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -12:
                                        {
                                            // -12 stores an int taken through code 15 in
                                            // predicateState, and -11 hands predicateNext to code
                                            // 12. Both advance through break step.
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(15);
                                            predicateState = frame.intResult;
                                            break step;
                                        }
                                    case -11:
                                        {
                                            frame.intOperand = predicateNext;
                                            frame.execute(12);
                                            break step;
                                        }
                                    case -10:
                                        {
                                            frame.execute(10);
                                            // The only return. A non-IBinder objectResult throws
                                            // ClassCastException, and a null result is returned to
                                            // the platform as null.
                                            return (IBinder) frame.objectResult;
                                        }
                                    case -9:
                                        pc = 1;
                                        continue;
                                    case -8:
                                        pc = 22;
                                        continue;
                                    case -7:
                                        {
                                            // -7 and -4 both hand back the value they take, one
                                            // through pushed and one through created. The frame
                                            // receives the same object either way.
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            pushed = frame.objectResult;
                                            break push;
                                        }
                                    case -6:
                                        {
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            // Hands over the stub built in the constructor. This
                                            // is the only read of rpcStub.
                                            pushed = ((AbstractCotsService) frame.objectResult).rpcStub;
                                            break push;
                                        }
                                    case -5:
                                        {
                                            // -5 takes an object, an object, an int and an object.
                                            // It then calls a static method whose parameter spans
                                            // (offsets 1095, 1062, int.class and 1033) match the
                                            // second, fourth, fifth and sixth parameters of
                                            // onCreate's six-argument call.
                                            frame.intOperand = 4;
                                            frame.execute(2);
                                            frame.execute(3);
                                            Object first = frame.objectResult;
                                            frame.execute(3);
                                            Object second = frame.objectResult;
                                            frame.execute(15);
                                            int flagValue = frame.intResult;
                                            frame.execute(3);
                                            Object fourth = frame.objectResult;
                                            try {
                                                Object[] callArgs = new Object[4];
                                                callArgs[3] = fourth;
                                                callArgs[2] = flagValue;
                                                callArgs[1] = second;
                                                callArgs[0] = first;
                                                byte ownerBase = (byte) table[186];
                                                short ownerLength = (short) table[210];
                                                Object[] ownerOut = new Object[1];
                                                decode(ownerBase, (short) 1141, ownerLength, ownerOut);
                                                Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                                                short nameLength = (short) table[516];
                                                Object[] nameOut = new Object[1];
                                                decode((byte) 70, (short) 1113, nameLength, nameOut);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[4];
                                                byte type0Base = (byte) table[186];
                                                short type0Length = (short) table[1128];
                                                Object[] type0Out = new Object[1];
                                                decode(type0Base, (short) 1095, type0Length, type0Out);
                                                paramTypes[0] = Class.forName((String) type0Out[0]);
                                                byte type1Base = (byte) table[186];
                                                short type1Length = (short) table[1124];
                                                Object[] type1Out = new Object[1];
                                                decode(type1Base, (short) 1062, type1Length, type1Out);
                                                paramTypes[1] = Class.forName((String) type1Out[0]);
                                                paramTypes[2] = int.class;
                                                byte type3Base = (byte) -table[511];
                                                short type3Length = (short) table[246];
                                                Object[] type3Out = new Object[1];
                                                decode(type3Base, (short) 1033, type3Length, type3Out);
                                                paramTypes[3] = Class.forName((String) type3Out[0]);
                                                pushed = ownerClass.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                                break push;
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break load;
                                            }
                                        }
                                    case -4:
                                        {
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            created = frame.objectResult;
                                            break;
                                        }
                                    case -3:
                                        {
                                            frame.intOperand = 2;
                                            frame.execute(2);
                                            frame.execute(3);
                                            // -3 builds the handler with constructor arguments
                                            // (service, continuation) as onCreate's -6 does, but
                                            // with its own MethodLookup id and resolve arguments,
                                            // which are computed from platform calls with fixed
                                            // inputs.
                                            AbstractCotsService service = (AbstractCotsService) frame.objectResult;
                                            frame.execute(3);
                                            Continuation continuation = (Continuation) frame.objectResult;
                                            try {
                                                Object[] ctorArgs = new Object[2];
                                                ctorArgs[1] = continuation;
                                                ctorArgs[0] = service;
                                                Object ctor = MethodLookup.cached(-1027512239);
                                                if (ctor == null) {
                                                    int lookupId = 15037 - TextUtils.getOffsetAfter("", 0);
                                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F,
                                                            0.0F);
                                                    ctor = MethodLookup.resolve(lookupId,
                                                            (complexToFraction > 0.0F ? 1
                                                            : complexToFraction == 0.0F ? 0 : -1) + 60,
                                                            (char) Drawable.resolveOpacity(0, 0), 1075052190, false,
                                                            null,
                                                            new Class[]{AbstractCotsService.class, Continuation.class});
                                                }
                                                created = ((Constructor) ctor).newInstance(ctorArgs);
                                                break;
                                            } catch (Throwable thrown) {
                                                // Constructor failures are unwrapped to their cause.
                                                // Since no try surrounds this dispatch, they leave
                                                // onBind through sneakyThrow.
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                        }
                                    case -2:
                                        {
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            pushed = ((AbstractCotsService) frame.objectResult).simpleName;
                                            break push;
                                        }
                                    case -1:
                                        pc = 16;
                                        continue;
                                    default:
                                        break step;
                                }
                                // The shared hand-over for -4 and -3.
                                frame.objectOperand = created;
                                frame.execute(4);
                                break step;
                            }
                            // The shared hand-over for -7, -6, -5 and -2.
                            frame.objectOperand = pushed;
                            frame.execute(4);
                        }
                        pc = next;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Private static method that runs a program on a frame built with no arguments. Its callbacks
     * only jump, test with code 17 and move the static counters, and -4 returns. There is no
     * recovery window, so any failure leaves through sneakyThrow.
     */
    private static void getAidlRpcRawMessageHandler$annotations() {
        try {
            StackInterpreter frame = new StackInterpreter();
            byte sourceBase = (byte) table[47];
            short sourceLength = (short) seed;
            Object[] sourceOut = new Object[1];
            // The lastIndex is seed, so while seed is 54 the program has 55 characters. The offset
            // table[47] | 0x510 is at least 1296 when table[47] is non-negative.
            decode(sourceBase, (short) (sourceBase | 0x510), sourceLength, sourceOut);
            int pc = 0;
            String source = (String) sourceOut[0];
            byte delimiterBase = (byte) table[44];
            short delimiterLength = (short) table[44];
            Object[] delimiterOut = new Object[1];
            decode(delimiterBase, (short) (delimiterBase | 0x566), delimiterLength, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            parse: {
                short typeOffset;
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    byte ownerBase = (byte) -table[511];
                    typeOffset = (short) 1382;
                    short ownerLength = (short) table[246];
                    Object[] ownerOut = new Object[1];
                    decode(ownerBase, typeOffset, ownerLength, ownerOut);
                    Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                    byte nameBase = (byte) -table[1145];
                    short nameLength = (short) table[61];
                    Object[] nameOut = new Object[1];
                    decode(nameBase, (short) (nameBase | 0x510), nameLength, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    byte paramBase = (byte) -table[511];
                    short paramLength = (short) table[246];
                    Object[] paramOut = new Object[1];
                    decode(paramBase, typeOffset, paramLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(source, splitArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                int[] codes = new int[tokens.length];
                int index = 0;
                while (true) {
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int code;
                        try {
                            Object[] parseArgs = {token};
                            byte numberBase = (byte) -table[511];
                            short numberOffset = (short) 1363;
                            short numberLength = (short) table[257];
                            Object[] numberOut = new Object[1];
                            decode(numberBase, numberOffset, numberLength, numberOut);
                            Class<?> numberClass = Class.forName((String) numberOut[0]);
                            short parseNameLength = (short) table[6];
                            Object[] parseNameOut = new Object[1];
                            decode((byte) 74, (short) 1347, parseNameLength, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            byte parseTypeBase = (byte) -table[511];
                            short parseTypeLength = (short) table[246];
                            Object[] parseTypeOut = new Object[1];
                            decode(parseTypeBase, typeOffset, parseTypeLength, parseTypeOut);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            Object boxed = numberClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            byte boxBase = (byte) -table[511];
                            short boxLength = (short) table[257];
                            Object[] boxOut = new Object[1];
                            decode(boxBase, numberOffset, boxLength, boxOut);
                            Class<?> boxClass = Class.forName((String) boxOut[0]);
                            byte unboxBase = (byte) table[508];
                            short unboxLength = (short) table[14];
                            Object[] unboxOut = new Object[1];
                            decode(unboxBase, (short) (unboxBase | 0x500), unboxLength, unboxOut);
                            code = (Integer) boxClass.getMethod((String) unboxOut[0], null).invoke(boxed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        codes[index] = code;
                        index++;
                        pc = 0;
                        continue;
                    }
                    while (true) {
                        int next = pc + 1;
                        // Any signal not listed breaks out of the switch and advances.
                        switch (frame.execute(codes[pc])) {
                            case -9:
                                pc = 6;
                                continue;
                            case -8:
                                pc = 18;
                                continue;
                            case -7:
                                {
                                    // pc is set to 17 before the test. An intResult of 0 repeats
                                    // from codes[17], and any other value advances to next.
                                    pc = 17;
                                    frame.execute(17);
                                    if (frame.intResult == 0) {
                                        continue;
                                    }
                                    pc = next;
                                    continue;
                                }
                            case -6:
                                {
                                    // -6 stores an int taken through code 15 in predicateState,
                                    // and -5 hands predicateNext to code 12. Both break to pc =
                                    // next.
                                    frame.intOperand = 1;
                                    frame.execute(2);
                                    frame.execute(15);
                                    predicateState = frame.intResult;
                                    break;
                                }
                            case -5:
                                {
                                    frame.intOperand = predicateNext;
                                    frame.execute(12);
                                    break;
                                }
                            case -4:
                                // The only exit. It returns nothing.
                                return;
                            case -3:
                                pc = 1;
                                continue;
                            case -2:
                                pc = 8;
                                continue;
                            case -1:
                                pc = 2;
                                continue;
                            default:
                                break;
                        }
                        pc = next;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Private instance method called only from the static accessor's -2 callback. It runs a
     * program over this service and returns objectResult when the program signals -11. Its
     * callbacks can hand over deferredHandler (-2), hand back a value unchanged (-8), or call a
     * no-argument reflected instance method on a frame value and hand over the result (-7).
     * Failures while next is 31 to 35 resume at codes[28].
     */
    private final Object getAidlRpcRawMessageHandler$60e96ebd() {
        try {
            StackInterpreter frame = new StackInterpreter(this);
            byte sourceBase = (byte) table[47];
            Object[] sourceOut = new Object[1];
            // The fixed offset 1560 starts reading at table position 4, and lastIndex 178 gives
            // 179 characters.
            decode(sourceBase, (short) 1560, (short) 178, sourceOut);
            String source = (String) sourceOut[0];
            byte delimiterBase = (byte) table[44];
            short delimiterLength = (short) table[44];
            Object[] delimiterOut = new Object[1];
            decode(delimiterBase, (short) (delimiterBase | 0x566), delimiterLength, delimiterOut);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            parse: {
                short typeOffset;
                Object[] tokens;
                try {
                    Object[] splitArgs = {delimiter};
                    byte ownerBase = (byte) -table[511];
                    typeOffset = (short) 1382;
                    short ownerLength = (short) table[246];
                    Object[] ownerOut = new Object[1];
                    decode(ownerBase, typeOffset, ownerLength, ownerOut);
                    Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                    byte nameBase = (byte) -table[1145];
                    short nameLength = (short) table[61];
                    Object[] nameOut = new Object[1];
                    decode(nameBase, (short) (nameBase | 0x510), nameLength, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    byte paramBase = (byte) -table[511];
                    short paramLength = (short) table[246];
                    Object[] paramOut = new Object[1];
                    decode(paramBase, typeOffset, paramLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    tokens = (Object[]) ownerClass.getMethod(methodName, paramTypes).invoke(source, splitArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                int[] codes = new int[tokens.length];
                int index = 0;
                while (true) {
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int code;
                        try {
                            Object[] parseArgs = {token};
                            byte numberBase = (byte) -table[511];
                            short numberOffset = (short) 1363;
                            short numberLength = (short) table[257];
                            Object[] numberOut = new Object[1];
                            decode(numberBase, numberOffset, numberLength, numberOut);
                            Class<?> numberClass = Class.forName((String) numberOut[0]);
                            short parseNameLength = (short) table[6];
                            Object[] parseNameOut = new Object[1];
                            decode((byte) 74, (short) 1347, parseNameLength, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            Class[] parseTypes = new Class[1];
                            byte parseTypeBase = (byte) -table[511];
                            short parseTypeLength = (short) table[246];
                            Object[] parseTypeOut = new Object[1];
                            decode(parseTypeBase, typeOffset, parseTypeLength, parseTypeOut);
                            parseTypes[0] = Class.forName((String) parseTypeOut[0]);
                            Object boxed = numberClass.getMethod(parseName, parseTypes).invoke(null, parseArgs);
                            byte boxBase = (byte) -table[511];
                            short boxLength = (short) table[257];
                            Object[] boxOut = new Object[1];
                            decode(boxBase, numberOffset, boxLength, boxOut);
                            Class<?> boxClass = Class.forName((String) boxOut[0]);
                            byte unboxBase = (byte) table[508];
                            short unboxLength = (short) table[14];
                            Object[] unboxOut = new Object[1];
                            decode(unboxBase, (short) (unboxBase | 0x500), unboxLength, unboxOut);
                            code = (Integer) boxClass.getMethod((String) unboxOut[0], null).invoke(boxed, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        codes[index] = code;
                        index++;
                        continue;
                    }
                    int pc = 0;
                    while (true) {
                        int next = pc + 1;
                        try {
                            // The check label separates two endings. break check advances to pc =
                            // next, while a plain break out of the switch reaches throw raised,
                            // which -17 uses, and -7 uses when its failed call has no cause.
                            check: {
                                Throwable raised;
                                switch (frame.execute(codes[pc])) {
                                    case -24:
                                        pc = 51;
                                        continue;
                                    case -23:
                                        {
                                            // -23 and -21 always jump after code 24. -23 goes to 7
                                            // on 97 and to 29 otherwise, and -21 goes to 18 on 50
                                            // and to 9 otherwise.
                                            frame.execute(24);
                                            switch (frame.intResult) {
                                                case 97:
                                                    pc = 7;
                                                    continue;
                                                default:
                                                    pc = 29;
                                                    continue;
                                            }
                                        }
                                    case -22:
                                        pc = 46;
                                        continue;
                                    case -21:
                                        {
                                            frame.execute(24);
                                            switch (frame.intResult) {
                                                case 50:
                                                    pc = 18;
                                                    continue;
                                                default:
                                                    pc = 9;
                                                    continue;
                                            }
                                        }
                                    case -20:
                                        pc = 16;
                                        continue;
                                    case -19:
                                        pc = 45;
                                        continue;
                                    case -18:
                                        {
                                            // -18, -14 and -3 jump, to 44, 27 and 6 respectively,
                                            // when their test (code 17, or code 5 for -3) reports
                                            // 0. Otherwise they advance through break check.
                                            frame.execute(17);
                                            if (frame.intResult == 0) {
                                                pc = 44;
                                                continue;
                                            }
                                            break check;
                                        }
                                    case -17:
                                        {
                                            // -17 gets a Throwable from code 10 and throws it
                                            // through the break below. The recovery window
                                            // applies.
                                            frame.execute(10);
                                            raised = (Throwable) frame.objectResult;
                                            break;
                                        }
                                    case -16:
                                        pc = 52;
                                        continue;
                                    case -15:
                                        pc = 54;
                                        continue;
                                    case -14:
                                        {
                                            frame.execute(17);
                                            if (frame.intResult == 0) {
                                                pc = 27;
                                                continue;
                                            }
                                            break check;
                                        }
                                    case -13:
                                        {
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(15);
                                            predicateState = frame.intResult;
                                            pc = next;
                                            continue;
                                        }
                                    case -12:
                                        {
                                            frame.intOperand = predicateNext;
                                            frame.execute(12);
                                            pc = next;
                                            continue;
                                        }
                                    case -11:
                                        {
                                            frame.execute(10);
                                            // The only normal exit, returning objectResult
                                            // unchanged.
                                            return frame.objectResult;
                                        }
                                    case -10:
                                        pc = 1;
                                        continue;
                                    case -9:
                                        pc = 35;
                                        continue;
                                    case -8:
                                        {
                                            // -8 takes one value and hands the same object back
                                            // with code 4.
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            frame.objectOperand = frame.objectResult;
                                            frame.execute(4);
                                            pc = next;
                                            continue;
                                        }
                                    case -7:
                                        {
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            Object target = frame.objectResult;
                                            Object value;
                                            try {
                                                byte ownerBase = (byte) table[186];
                                                // While seed is 54, the owner offset seed | 0x500 is
                                                // 1334, so reading starts at position 230. The
                                                // lastIndex is table[522] + 1.
                                                short ownerOffset = (short) (seed | 0x500);
                                                short ownerLength = (short) (table[522] + 1);
                                                Object[] ownerOut = new Object[1];
                                                decode(ownerBase, ownerOffset, ownerLength, ownerOut);
                                                Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                                                byte nameBase = (byte) table[1];
                                                short nameLength = (short) table[3];
                                                Object[] nameOut = new Object[1];
                                                decode(nameBase, (short) 1308, nameLength, nameOut);
                                                // The decoded method is invoked with the frame value
                                                // as its receiver. A null target makes invoke throw
                                                // NullPointerException before the method runs; that
                                                // exception has no cause, so it reaches throw
                                                // raised.
                                                value = ownerClass.getMethod((String) nameOut[0], null).invoke(target, null);
                                            } catch (Throwable invokeError) {
                                                raised = invokeError;
                                                Throwable cause = raised.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                break;
                                            }
                                            frame.objectOperand = value;
                                            frame.execute(4);
                                            pc = next;
                                            continue;
                                        }
                                    case -6:
                                        pc = 9;
                                        continue;
                                    case -5:
                                        pc = 47;
                                        continue;
                                    case -4:
                                        pc = 49;
                                        continue;
                                    case -3:
                                        {
                                            frame.execute(5);
                                            if (frame.intResult == 0) {
                                                pc = 6;
                                                continue;
                                            }
                                            break check;
                                        }
                                    case -2:
                                        {
                                            frame.intOperand = 1;
                                            frame.execute(2);
                                            frame.execute(3);
                                            // -2 hands over deferredHandler, which is null until
                                            // onCreate has stored a value.
                                            frame.objectOperand = ((AbstractCotsService) frame.objectResult).deferredHandler;
                                            frame.execute(4);
                                            pc = next;
                                            continue;
                                        }
                                    case -1:
                                        pc = 12;
                                        continue;
                                    default:
                                        pc = next;
                                        continue;
                                }
                                throw raised;
                            }
                            pc = next;
                        } catch (Throwable thrown) {
                            // Failures with next 31 to 35 (pc 30 to 34) go to code 29 and resume
                            // at codes[28], including throws from -17 and -7 in that range. All
                            // others leave through sneakyThrow.
                            if (next < 31 || next > 35) {
                                throw thrown;
                            }
                            frame.objectOperand = thrown;
                            frame.execute(29);
                            pc = 28;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Implemented by each concrete service. Its Continuation parameter and Object result follow
     * the shape Kotlin gives compiled suspend functions.
     */
    public abstract Object createMessageHandler(Continuation<? super Object> continuation);

    /**
     * Casts the throwable to the type variable T. At call sites that declare no exceptions, T is
     * inferred as RuntimeException, so the throw compiles and the original object is rethrown
     * without wrapping. The method never returns; the RuntimeException return type only lets
     * callers write throw sneakyThrow(e), so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
