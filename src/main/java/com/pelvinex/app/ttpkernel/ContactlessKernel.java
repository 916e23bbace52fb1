/*
 * Runs a contactless card transaction by driving VACThinClient through one shared
 * ContactlessKernel. getInstance(Context) creates the instance once, which initializes the client
 * and records kernel version data; later calls reuse that instance and ignore their argument.
 * performTransaction stores the caller's NfcTransceiver and builds a Transaction from
 * ContactlessConfiguration's terminal data and CA keys. It also hands the client an NfcEmvReader,
 * which sends each command through that transceiver and logs each command and response into the
 * shared ContactlessResult. After the client returns, the CVM outcome, one terminal tag and the
 * mapped final status go into that result; an Exception instead sets the outcome to ABORTED.
 */
package com.pelvinex.app.ttpkernel;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.shield.lookup.MethodLookup;
import com.s.eh.Range;
import com.pelvinex.vac.tc.VACThinClient;
import com.pelvinex.vac.tc.emvconverter.EmvReader;
import com.pelvinex.vac.tc.emvconverter.Transaction;
import com.pelvinex.vac.tc.emvconverter.Utils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContactlessKernel {
    /**
     * Passed to startTransaction; none of its callbacks reads or changes the transaction or the
     * kernel.
     */
    public final class KernelTransactionCallback implements VACThinClient.TransactionCallback {
        public static int lastUptime;
        public static int tickCount;
        private static int stateD = 0;
        private static int callbackIndex = 1;
        private ContactlessKernel owner;

        private KernelTransactionCallback() {
            this.owner = ContactlessKernel.this;
        }

        @Override
        public void onProgress(int state, Transaction transaction) {
            int i = 2 % 2;
            int i2 = callbackIndex + 87;
            stateD = i2 % 128;
            switch (i2 % 2 != 0 ? 76 : 25) {
                case 76:
                    throw null;
                default:
                    return;
            }
        }

        @Override
        public void onCVM(int state, Transaction transaction) {
            int i = 2 % 2;
            int i2 = callbackIndex + 23;
            stateD = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onFailure(int state, Transaction transaction) {
            int i = 2 % 2;
            int i2 = callbackIndex + 43;
            stateD = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onComplete(int state, Transaction transaction) {
            int i = 2 % 2;
            int i2 = stateD + 5;
            callbackIndex = i2 % 128;
            switch (i2 % 2 == 0 ? 0 : 1) {
                case 0:
                    ((Object) null).hashCode();
                    throw null;
                default:
                    return;
            }
        }

        /**
         * Uses the same refresh rule as cachedRandom: it recomputes on the first call and on every
         * 6468361st call after that, storing the low 32 bits of uptimeMillis. All other calls
         * return lastUptime.
         */
        public static int cachedUptime() {
            int i = tickCount % 6468361;
            tickCount++;
            if (i != 0) {
                return lastUptime;
            }
            lastUptime = (int) SystemClock.uptimeMillis();
            return lastUptime;
        }
    }

    /**
     * Handles card I/O for the client. It reads nfcTransceiver through outer, so it uses whichever
     * transceiver performTransaction stored last.
     */
    final class NfcEmvReader extends EmvReader {
        private static int stateE = 0;
        private static int stateF = 1;
        private ContactlessKernel outer;

        private NfcEmvReader() {
            this.outer = ContactlessKernel.this;
        }

        @Override
        public final int getInterfaceType() {
            int i = 2 % 2;
            int i1 = stateE + 69;
            stateF = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 0;
            if (i2 != 0) {
                i3 = 1;
            }
            return i3;
        }

        @Override
        public final boolean isCardPresent() {
            int i = 2 % 2;
            int i1 = stateE + 85;
            stateF = i1 % 128;
            if (i1 % 2 == 0) {
                outer.nfcTransceiver.isCardPresent();
                throw null;
            }
            // Card presence comes straight from the current transceiver.
            boolean cardPresent = outer.nfcTransceiver.isCardPresent();
            int i2 = stateF + 75;
            stateE = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return cardPresent;
        }

        @Override
        public final boolean start() {
            int i = 2 % 2;
            int i1 = stateE + 45;
            stateF = i1 % 128;
            int i2 = i1 % 2;
            int i3 = stateF + 41;
            stateE = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }

        @Override
        public final void stop() {
            int i = 2 % 2;
            int i1 = stateE + 41;
            stateF = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 17 / 0;
            }
        }

        @Override
        public final byte[] sendAndReceive(byte[] command) throws Exception {
            int i = 2 % 2;
            int i3 = stateF + 25;
            stateE = i3 % 128;
            byte[] transceive;
            if (i3 % 2 != 0) {
                result.setLastCommand(command);
                transceive = outer.nfcTransceiver.transceive(command);
                result.setLastSW(transceive);
                int i2 = 76 / 0;
            } else {
                result.setLastCommand(command);
                transceive = outer.nfcTransceiver.transceive(command);
                result.setLastSW(transceive);
            }
            return transceive;
        }

        @Override
        public final int getActiveInterface() {
            int i = 2 % 2;
            int i3 = stateE + 47;
            stateF = i3 % 128;
            switch (i3 % 2 == 0 ? 80 : 25) {
                default:
                    return 1;
            }
        }

        @Override
        public final void updateActivity(Activity activity) {
            int i = 2 % 2;
            int i1 = stateE + 105;
            stateF = i1 % 128;
            switch (i1 % 2 == 0 ? 41 : 24) {
                case 41:
                    throw null;
                default:
                    return;
            }
        }

        @Override
        public final void sendCancel() {
            int i = 2 % 2;
            int i3 = stateE + 67;
            stateF = i3 % 128;
            switch (i3 % 2 == 0 ? 62 : 1) {
                case 62:
                    ((Object) null).hashCode();
                    throw null;
                default:
                    return;
            }
        }
    }

    /**
     * Mixed into every character in apply; initKey sets it at the start of the static initializer.
     */
    private static long key;

    // Decodes an obfuscated string literal and stores it in out[0].
    private static void apply(String input, int start, Object[] out) {
        // Works in two passes. The first maps each character, together with state, to a long
        // through a looked-up method and XORs it with key ^ 0xa19598490aa01b48L. The second keeps
        // the low 16 bits of each long as a char. Both passes advance state.index only through the
        // looked-up helper.
        try {
            char[] chars = input != null ? input.toCharArray() : null;
            Range state = new Range();
            // start seeds the Range state that the per-character method receives on every call.
            state.start = start;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int position = state.index;
                char c = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = MethodLookup.find(-1806684612);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = MethodLookup.lookup((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 30436,
                                36 - KeyEvent.normalizeMetaState(0), (char) TextUtils.indexOf("", ""), 377665779, false,
                                "", new Class[]{int.class, Object.class, Object.class});
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = value ^ (key ^ 0xa19598490aa01b48L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodLookup.find(-1561345719);
                    if (method == null) {
                        method = MethodLookup.lookup(22019 - TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 22,
                                (char) (48019 - android.os.Process.getGidForName("")), 540891014, false, "",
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
            char[] output = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                output[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodLookup.find(-1561345719);
                    if (method == null) {
                        method = MethodLookup.lookup(Gravity.getAbsoluteGravity(0, 0) + 22019,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 23,
                                (char) (TextUtils.indexOf("", "", 0, 0) + 48020), 540891014, false, "",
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
            out[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Counters for the opaque branch conditions.
    private static int callIndex;
    /**
     * The constructor fills it with one version entry; it stays null if client initialization
     * throws.
     */
    private static HashMap<String, byte[]> kernelInfoData;
    private static int stateA;
    private static int stateB;
    private static int stateC;

    private static final String LOG_TAG;
    private static Context context;
    private static ContactlessKernel contactlessKernel;
    private static HashMap<String, TtpCVMKernelOutcome> cvmResultMap;
    /**
     * Shared by performTransaction, setTerminate and NfcEmvReader.sendAndReceive, and reassigned
     * from ContactlessResult.getInstance() for each transaction.
     */
    private static ContactlessResult result;
    /**
     * Maps the client's final status string to an outcome; an unknown status yields null.
     */
    private static HashMap<String, TtpOutcome> responseMap;
    /**
     * Set for each transaction and read by NfcEmvReader through its outer reference.
     */
    private NfcTransceiver nfcTransceiver;

    static {
        // initKey runs first, so key is ready before anything in the class can call apply.
        initKey();
        callIndex = 0;
        stateA = 1;
        stateB = 0;
        stateC = 1;
        LOG_TAG = ContactlessKernel.class.getSimpleName();
        context = null;
        contactlessKernel = null;
        result = null;
        responseMap = new ContactlessKernel$4();
        cvmResultMap = new HashMap<String, TtpCVMKernelOutcome>() {
            {
                put("CVMNotRequired", TtpCVMKernelOutcome.CVM_NOT_REQUIRED);
                put("CVMSignature", TtpCVMKernelOutcome.SIGNATURE);
                put("CVMOnlinePIN", TtpCVMKernelOutcome.ONLINE_PIN);
                put("CVMDeclined", TtpCVMKernelOutcome.CVM_DECLINED);
            }
        };
        int i1 = stateA + 71;
        callIndex = i1 % 128;
        switch (i1 % 2 == 0 ? 1 : 0) {
            case 0:
                ((Object) null).hashCode();
                throw null;
            default:
                break;
        }
    }

    private ContactlessKernel(Context context) {
        try {
            // Stores the context statically, so every transaction uses the context from the first
            // getInstance(Context) call.
            ContactlessKernel.context = context;
            try {
                VACThinClient.getInstance().init(context, "", "", null);
                kernelInfoData = new HashMap<>();
                // Version data is added only after init succeeds; an exception from init skips it.
                kernelInfoData.put(Utils.shortToString((short) -8446), Version.getVersion());
            } catch (Exception e) {
                try {
                    int start = 31768 - android.os.Process.getGidForName("");
                    Object[] out = new Object[1];
                    apply("", start, out);
                    // On failure, the no-argument Throwable method named by apply's output is
                    // invoked on the caught exception, and construction carries on. The instance
                    // then exists without kernelInfoData.
                    Throwable.class.getMethod((String) out[0], new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static ContactlessKernel getInstance(Context context) {
        int i = 2 % 2;
        int i2 = stateC + 23;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        // Creates the instance only when none exists; the context argument of later calls is not
        // used.
        if (contactlessKernel == null) {
            contactlessKernel = new ContactlessKernel(context);
            int i4 = stateB + 45;
            stateC = i4 % 128;
            int i5 = i4 % 2;
        }
        return contactlessKernel;
    }

    /**
     * Returns null until getInstance(Context) has created the instance.
     */
    public static ContactlessKernel getInstance() {
        int i = 2 % 2;
        int i2 = stateC + 109;
        stateB = i2 % 128;
        int i4 = i2 % 2;
        ContactlessKernel kernel = ContactlessKernel.contactlessKernel;
        int i3 = stateB + 41;
        stateC = i3 % 128;
        if (i3 % 2 == 0) {
            int i5 = 53 / 0;
        }
        return kernel;
    }

    public ContactlessResult performTransaction(NfcTransceiver fetcher, ContactlessConfiguration options) {
        try {
            int i = 2 % 2;
            // Client data is cleared here and again after the try, on both the normal path and the
            // ABORTED path.
            VACThinClient.getInstance().clearInternalData();
            this.nfcTransceiver = fetcher;
            HashMap terminalData = ContactlessConfiguration.getInstance().getTerminalData();
            List aIDList = ContactlessConfiguration.getInstance().getCAKeys();
            result = ContactlessResult.getInstance();
            // The shared result is reset before NfcEmvReader logs any command into it.
            result.clear();
            try {
                Transaction transaction = new Transaction();
                // The amount is the hex string of the terminal-data entry for that tag.
                transaction.amount = Utils.getHexString((byte[]) terminalData.get(Utils.shortToString((short) -24830)));
                transaction.transactionType = getTransactionType(terminalData);
                transaction.emvReader = new NfcEmvReader();

                // If this tag is missing, six 0xFF bytes are stored in the map from
                // getTerminalData. The same tag is read back from the configuration for the result
                // below.
                if (terminalData.get(Utils.shortToString((short) -8447)) == null) {
                    terminalData.put(Utils.shortToString((short) -8447), new byte[]{-1, -1, -1, -1, -1, -1});
                }

                // cvm, finalStatus and resultTlv are read as soon as startTransaction returns, so
                // this code depends on the client having filled them in by then.
                VACThinClient.getInstance().startTransaction(context, transaction, new KernelTransactionCallback(),
                        convertToArrayMap(terminalData), aIDList);
                String str = Utils.shortToString((short) -8445);
                byte[] toTlv;
                // With no CVM, null is stored under the CVM tag. Otherwise the CVM name maps
                // through cvmResultMap to a one-byte TLV. A name outside the four keys makes get
                // return null, and the resulting NullPointerException is caught below, giving
                // ABORTED.
                if (transaction.cvm == null) {
                    int i1 = stateC + 61;
                    stateB = i1 % 128;
                    if (i1 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    toTlv = null;
                } else {
                    toTlv = Utils.toTlv(str, new byte[]{cvmResultMap.get(transaction.cvm).getValue()});
                    int i1 = stateB + 15;
                    stateC = i1 % 128;
                    int i2 = i1 % 2;
                }

                transaction.resultTlv.put(str, toTlv);
                String tag = Utils.shortToString((short) -8447);
                // Copies the terminal tag value into the result TLVs, including the default set
                // above.
                transaction.resultTlv.put(tag, (byte[]) ContactlessConfiguration.getInstance().getTerminalData().get(tag));
                result.setData(transaction.resultTlv);
                // A status with no entry in responseMap passes null as the final outcome.
                result.setFinalOutcome(responseMap.get(transaction.finalStatus));
            } catch (Exception e) {
                // Any Exception from building or running the transaction sets ABORTED on the
                // instance from ContactlessResult.getInstance(); a Throwable that is not an
                // Exception skips this block and leaves through rethrow.
                result = ContactlessResult.getInstance();
                result.setFinalOutcome(TtpOutcome.ABORTED);
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31769;
                    Object[] out = new Object[1];
                    apply("", start, out);
                    // The caught exception is passed to the no-argument Throwable method named by
                    // apply; only a failure of that reflective call escapes.
                    Throwable.class.getMethod((String) out[0], new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            VACThinClient.getInstance().clearInternalData();
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Marks the shared result ABORTED and writes back its current data map unchanged.
     */
    private ContactlessResult setTerminate() {
        int i = 2 % 2;
        int i1 = stateB + 43;
        stateC = i1 % 128;
        switch (i1 % 2 == 0 ? 64 : 96) {
            default:
                ContactlessResult instance = ContactlessResult.getInstance();
                HashMap data = instance.getData();
                instance.setFinalOutcome(TtpOutcome.ABORTED);
                instance.setData(data);
                int i2 = stateB + 43;
                stateC = i2 % 128;
                int i3 = i2 % 2;
                return instance;
        }
    }

    /**
     * Looks up the transaction-type tag, falling back to the key with its leading zero trimmed. A
     * first byte of 0x00 gives "Payment" and 0x20 gives "Refund", so {0x20} returns "Refund"; a
     * missing, empty or different value gives null.
     */
    private String getTransactionType(HashMap<String, byte[]> hashMap) {
        int i = 2 % 2;
        int i3 = stateC + 77;
        stateB = i3 % 128;
        byte[] bArr;
        if (i3 % 2 != 0) {
            bArr = hashMap.get(Utils.shortToString((short) 30807));
        } else {
            bArr = hashMap.get(Utils.shortToString((short) 156));
        }
        if (bArr == null) {
            int i4 = stateC + 113;
            stateB = i4 % 128;
            int i5 = i4 % 2;
            bArr = hashMap.get(Utils.trimLeadingZero(Utils.shortToString((short) 156)));
            int i6 = stateC + 75;
            stateB = i6 % 128;
            int i7 = i6 % 2;
        }
        if (bArr != null && bArr.length > 0) {
            switch (bArr[0]) {
                case (byte) 0:
                    return "Payment";
                case (byte) 32:
                    return "Refund";
                default:
                    return null;
            }
        }
        int i8 = stateB + 121;
        stateC = i8 % 128;
        int i9 = i8 % 2;
        return null;
    }

    /**
     * Returns the stored map itself, not a copy; it is null when client initialization failed.
     */
    public HashMap<String, byte[]> getKernelData() {
        int i = 2 % 2;
        int i1 = stateB + 9;
        stateC = i1 % 128;
        int i2 = i1 % 2;
        HashMap<String, byte[]> hashMap = kernelInfoData;
        int i3 = stateB + 5;
        stateC = i3 % 128;
        int i4 = i3 % 2;
        return hashMap;
    }

    /**
     * Copies every entry into an ArrayMap for startTransaction. The byte arrays are shared, not
     * copied, and an empty map gives an empty ArrayMap.
     */
    private ArrayMap<Object, Object> convertToArrayMap(HashMap<String, byte[]> hashMap) {
        int i = 2 % 2;
        ArrayMap<Object, Object> arrayMap = new ArrayMap<>();
        Iterator<Map.Entry<String, byte[]>> it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, byte[]> entry = it.next();
            arrayMap.put(entry.getKey(), entry.getValue());
            int i1 = stateB + 115;
            stateC = i1 % 128;
            int i2 = i1 % 2;
        }
        int i1 = stateC + 93;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        return arrayMap;
    }

    /**
     * Called first in the static initializer, since apply depends on key being set.
     */
    static void initKey() {
        key = -1577878945576061055L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets the constructor and performTransaction rethrow checked throwables without declaring
        // them; the call never returns normally.
        throw (T) thrown;
    }
}
