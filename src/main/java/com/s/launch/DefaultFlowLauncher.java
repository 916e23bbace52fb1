/*
 * Builds and starts the step chains for a transaction session and picks a kernel at the end of
 * each chain. registerKernel fills the shared handlers map. The inner KernelSelectionStep later
 * scans that map and hands the session to the first kernel callback whose AID the processing data
 * accepts, or aborts when none does. Every start method except the length-check one wraps the
 * session's listener in FlowOutcomeListener, which inspects each outcome and may restart the
 * session with a new chain instead of passing the outcome on. The shown steps either call proceed
 * to hand control on, abort, or, at the end, pass the session to a kernel callback.
 */
package com.s.launch;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.flow.FlowTermination;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.av.KernelCallback;
import com.s.pipeline.Pipeline;
import com.s.session.KernelListener;
import com.s.session.TransactionSession;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DefaultFlowLauncher implements FlowLauncher {
        /**
         * Shared by all inner step instances through DefaultFlowLauncher.this; as a HashMap, its
         * iteration order follows hashing, not registration order, which decides which match
         * KernelSelectionStep treats as first.
         */
        final HashMap<com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing, KernelCallback> handlers = new HashMap<>();

        @Override
        public final void registerKernel(com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing aid, KernelCallback kernelCallback) {
            // Registering the same AID again replaces the earlier callback, since the map keeps
            // one value per key.
            handlers.put(aid, kernelCallback);
        }

        @Override
        public final void startFullFlow(TransactionSession flow) {
            // Longest chain: pass-through, capability flag, initial check, preparation, extended,
            // pre-kernel and finally kernel selection; the wrapper listener lets outcomes trigger
            // a restart.
            flow.start(new com.s.flow.StepChain().add(new com.s.passthrough.PassThroughStep()).add(new CapabilityFlagStep()).add(new com.s.initial.InitialCheckStep()).add(new com.s.preparation.PreparationStep()).add(new com.s.extended.ExtendedStep()).add(new com.s.prekernel.PreKernelStep()).add(new KernelSelectionStep()), new FlowOutcomeListener(flow.listener()));
        }

        @Override
        public final void startSimpleFlow(TransactionSession flow) {
            // Skips the pass-through, initial check, preparation and extended steps;
            // FlowOutcomeListener also calls this method for one outcome kind, rerunning only the
            // capability, pre-kernel and selection steps.
            flow.start(
                    new com.s.flow.StepChain()
                            .add(new CapabilityFlagStep())
                            .add(new com.s.prekernel.PreKernelStep())
                            .add(new KernelSelectionStep()),
                    new FlowOutcomeListener(flow.listener())
            );
        }

        @Override
        public final void startLengthCheckFlow(TransactionSession flow) {
            // Uses run instead of start and attaches no FlowOutcomeListener; LengthCheckStep
            // aborts unless the processing data bytes are exactly 4 long.
            flow.run(new com.s.flow.StepChain().add(new com.s.passthrough.PassThroughStep()).add(new LengthCheckStep()).add(new KernelSelectionStep()));
        }

        @Override
        public final void startResumedFlow(TransactionSession flow) {
            com.s.flow.StepChain data = new com.s.flow.StepChain<>()
                    .add(new CapabilityFlagStep())
                    .add(new com.s.preparation.PreparationStep())
                    .add(new com.s.prekernel.PreKernelStep())
                    .add(new KernelSelectionStep());

            // Set before start so every step in the chain already sees the flag; the outcome
            // restart path in FlowOutcomeListener sets the same flag.
            flow.processingData().As_3 = true;

            flow.start(
                    data,
                    new FlowOutcomeListener(flow.listener())
            );
        }

        /**
         * Last step of every chain, choosing the kernel callback from the launcher's handlers; as
         * an inner class it must be created through a launcher instance, as in launcher.new
         * KernelSelectionStep().
         */
        public final class KernelSelectionStep implements Step {
            /**
             * Static, so this counter and the cached value are shared by every KernelSelectionStep
             * instance.
             */
            public static int callCount;
            public static int cachedCpuTime;

            public KernelSelectionStep() {
        }

        @Override
        public final void handle(Pipeline flow2, Object param) {
            // Delegates to the Step default handling; the cast requires param to be a
            // TransactionFlow.
            Step.DefaultImpls.handle(this, flow2, (TransactionFlow) param);
        }

        @Override
        public final void execute(TransactionFlow param) {

            // Any TransactionFlow that is not a TransactionSession fails here with
            // ClassCastException.
            TransactionSession flow = (TransactionSession) param;
            HashMap<com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing, KernelCallback> handlers = DefaultFlowLauncher.this.handlers;
            // LinkedHashMap keeps matches in the order found, so its first key is the first
            // accepted entry in the handlers map's iteration order.
            Map<com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing, KernelCallback> matched = new LinkedHashMap<>();
            // Keep only the registered AIDs that the processing data accepts.
            for (Map.Entry<com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing, KernelCallback> next : handlers.entrySet()) {
                if (flow.processingData().SaaS.Dashboard(next.getKey().Billing)) {
                    matched.put(next.getKey(), next.getValue());
                }
            }
            KernelCallback callback;
            // Example: with three registered AIDs of which two are accepted, the callback of
            // whichever accepted AID the HashMap iterated first is used and the other is ignored;
            // with none accepted, callback stays null.
            if (!matched.keySet().isEmpty()) {
                Object[] arrayOfObject = new Object[1];
                arrayOfObject[0] = CollectionsKt.first(matched.keySet()).Connect;
                callback = matched.get(CollectionsKt.first(matched.keySet()));
            } else {
                callback = null;
            }

            if (callback == null) {
                // No matching kernel ends the flow with the default abort arguments, and no
                // callback is called.
                FlowTermination.DefaultImpls.abort$default((FlowTermination) param, 0, null, false, 7);
            } else {
                // Hands the session to the chosen kernel callback; unlike the other steps, this
                // step does not call proceed.
                callback.process(flow);
            }
        }

        // Refreshes the cached CPU time only on every 8310557th call.
        public static int sampleCpuTime() {
            // The remainder is taken before the increment, so the very first call (callCount 0)
            // and each call whose count is a multiple of 8310557 read a fresh value; all other
            // calls return the cached one.
            int remainder = callCount % 8310557;
            callCount++;
            if (remainder != 0) {
                return cachedCpuTime;
            }
            // The long result is narrowed to int before it is cached.
            return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        }
    }
        /**
         * Copies the terminal's capability support into the processing data and continues; it
         * appears in every chain started with a FlowOutcomeListener, including the restart chain.
         */
        public final class CapabilityFlagStep implements Step {
            public static int cachedMemory;
            public static int callCount;

            public CapabilityFlagStep() {
            }

            @Override
            public final void handle(Pipeline flow2, Object param) {
                Step.DefaultImpls.handle(this, flow2, (TransactionFlow) param);
            }

            @Override
            public final void execute(TransactionFlow param) {
                // Overwrites the field on each run, so a restart recomputes it from the current
                // terminal capabilities.
                param.processingData().Connect_3 = param.terminalCapabilities().isSupported();
                param.proceed();
            }

            // Refreshes the cached total memory only on every 7857140th call.
            public static int sampleTotalMemory() {
                // Same sampling as sampleCpuTime: the first call and each call whose prior count
                // is a multiple of 7857140 refresh the cache.
                int remainder = callCount % 7857140;
                callCount++;
                if (remainder != 0) {
                    return cachedMemory;
                }
                // totalMemory returns bytes as a long; the int cast wraps for values above
                // Integer.MAX_VALUE.
                return cachedMemory = (int) Runtime.getRuntime().totalMemory();
            }
        }
        /**
         * Continues only when the processing data's As() bytes number exactly expectedLength (4);
         * otherwise it aborts.
         */
        final class LengthCheckStep implements Step {
            private final int expectedLength;

            public LengthCheckStep() {
                expectedLength = 4;
        }

        @Override
        public final void handle(Pipeline flow2, Object param){
            Step.DefaultImpls.handle(this, flow2, (TransactionFlow) param);
        }

        @Override
        public final void execute(TransactionFlow param) {

            ProcessingData processingData = param.processingData();
            byte[] bytes = processingData.As();
            // Example: a 4-byte array proceeds; a 3- or 5-byte array falls through to the abort.
            if (expectedLength == bytes.length) {
                param.proceed();
                return;
            }
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = processingData.As().length;

            // Uses the same abort arguments as KernelSelectionStep when no kernel matches, so the
            // two cases cannot be told apart by these arguments.
            FlowTermination.DefaultImpls.abort$default((FlowTermination) param, 0, null, false, 7);
        }
    }
        /**
         * Restarts the flow for some outcomes and forwards everything else to the wrapped listener.
         */
        final class FlowOutcomeListener implements KernelListener {
            private static final byte[] ENCODED_NAME = {};
            private static final int NAME_SEED;

            /**
             * The listener the session had when this wrapper was built; UI requests, logging data,
             * data storage and CA key lookups go straight to it.
             */
            private final KernelListener delegate;

            static {
                NAME_SEED = 121;
            }

            public FlowOutcomeListener(KernelListener delegate) {
                this.delegate = delegate;
            }

            @Override
            public final void onUiRequest(TransactionSession flow, UiRequest request) {
                delegate.onUiRequest(flow, request);
            }

            @Override
            public final void onOutcome(TransactionSession flow, TransactionOutcome outcome) {
                // Any checked exception from the reflective call is rethrown unchanged through
                // sneakyThrow, so onOutcome does not need to declare it.
                try {
                    OutcomeType type = outcome.getType();
                    // Maps an outcome type's index to the case numbers 1, 2 and 3 below; any other
                    // value takes the default branch.
                    int[] switchMap = com.sdk.outcome.OutcomeTypeSwitchMap.$SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType;
                    int typeIndex;
                    try {
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        Object[] nameHolder = new Object[1];
                        // The three zero seeds fix which method name is produced; the name is
                        // rebuilt on every outcome.
                        decodeName(seed, seedCopy, (byte) seedCopy, nameHolder);
                        // The index is read through a reflectively looked-up method of the outcome type.
                        typeIndex = (Integer) OutcomeType.class.getMethod((String) nameHolder[0], null).invoke(type, null);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the invoked method in
                        // InvocationTargetException, so the cause is thrown in place of the
                        // wrapper when there is one.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    switch (switchMap[typeIndex]) {
                        case 1: {
                            Object[] arrayOfObject = {outcome, outcome.getParams().getStart()};
                            // Case 1 restarts the session: after prepareRestart it sets As_3,
                            // calls SaaS.As() and connected(), stores the outcome parameters in
                            // You, and starts a chain like the full flow but without the
                            // pass-through and initial check steps.
                            flow.prepareRestart();
                            ProcessingData processingData = flow.processingData();
                            processingData.As_3 = true;
                            processingData.SaaS.As();
                            processingData.connected();
                            flow.processingData().You = outcome.getParams();
                            DefaultFlowLauncher launcher = DefaultFlowLauncher.this;
                            flow.start(
                                    new com.s.flow.StepChain()
                                            .add(launcher.new CapabilityFlagStep())
                                            .add(new com.s.preparation.PreparationStep())
                                            .add(new com.s.extended.ExtendedStep())
                                            .add(new com.s.prekernel.PreKernelStep())
                                            .add(launcher.new KernelSelectionStep()),
                                    launcher.new FlowOutcomeListener(flow.listener())
                            );
                            // Returns here, so the outcome that caused the restart is never
                            // forwarded to the session listener.
                            return;
                        }
                        case 2: {
                            Object[] arrayOfObject2 = {outcome, outcome.getParams().getStart()};
                            flow.processingData().connected();
                            // Case 2 calls connected() on the processing data and reruns the
                            // simple flow; as in case 1, the outcome itself is not forwarded.
                            DefaultFlowLauncher.this.startSimpleFlow(flow);
                            return;
                        }
                        case 3: {
                            // Case 3 only reads the start parameter and then forwards the outcome
                            // like any unmatched type.
                            outcome.getParams().getStart();
                            break;
                        }
                        default:
                            break;
                    }
                    // Forwards to flow.listener() rather than to the delegate field, so the
                    // outcome reaches whatever listener the session reports at this moment.
                    flow.listener().onOutcome(flow, outcome);
                } catch (Throwable thrown) {
                    // sneakyThrow always throws, so this throw statement is never reached; it only
                    // lets the catch block end in a throw under Java's flow rules.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public final void onExtendedLoggingData(
                    ExtendedLoggingDataRequest extendedLoggingDataRequest,
                    Function1<? super ExtendedLoggingDataResponse, Unit> function1) {
                delegate.onExtendedLoggingData(extendedLoggingDataRequest, function1);
            }

            @Override
            public final void onDataStorage(
                    DataStorageRequest dataStorageRequest,
                    Function1<? super DataStorageResponse, Unit> responseHandler) {
                delegate.onDataStorage(dataStorageRequest, responseHandler);
            }

            @Override
            public final TerminalCAPublicKey getCaPublicKey(TransactionSession flow, String rid, String index) {
                return delegate.getCaPublicKey(flow, rid, index);
            }

            // Decodes the name of the reflected method into out[0].
            private static void decodeName(byte indexSeed, short lengthSeed, byte valueSeed, Object[] out) {
                // Builds 7 - 4*lengthSeed bytes: the first is valueSeed*4 + 111, and each later
                // byte adds the next ENCODED_NAME entry minus one, reading from index 4 -
                // 3*indexSeed onward.
                int length = 7 - lengthSeed * 4;
                byte[] source = ENCODED_NAME;
                int value = valueSeed * 4 + 111;
                int index = 4 - indexSeed * 3;
                byte[] result = new byte[length];
                decode: {
                    int step;
                    int position;
                    if (source == null) {
                        step = value;
                        position = 0;
                        value = index;
                    } else {
                        int slot = 0;
                        position = slot + 1;
                        result[slot] = (byte) value;
                        if (position == length) {
                            break decode;
                        }
                        step = source[index];
                    }
                    while (true) {
                        index++;
                        value = value + step - 1;
                        int slot = position;
                        position = slot + 1;
                        result[slot] = (byte) value;
                        if (position == length) {
                            break;
                        }
                        step = source[index];
                    }
                }
                // The String constructor that takes a high byte of 0 maps each byte to the char
                // with the same unsigned value, so no charset is involved.
                out[0] = new String(result, 0);
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at run time, so the original throwable, checked or not,
                // is thrown as is.
                throw (T) thrown;
            }
        }
}
