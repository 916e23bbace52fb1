/*
 * Holds two separate pieces: a static helper that calls a reflectively found method with two
 * arguments, and a flow step that ends the flow with a signature outcome when the input says a
 * signature is both required and supported, and otherwise calls next. invokeReflective asks
 * MethodLookup for a cached Method and resolves one only when the cache returns null. It invokes
 * that Method with a null receiver, so the target must be static. Failures are unwrapped to their
 * cause and rethrown unchecked through sneakyThrow.
 */
package com.s.flow.sign;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.chain.StepChain;
import com.s.signature.SignatureAndNoCvmData;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;
import com.s.lookup.MethodLookup;

import java.lang.reflect.Method;

public final class ReflectiveInvoker implements FlowStep {
    // Resolves the target method (cached when possible) and invokes it statically, rethrowing the underlying cause
    public static void invokeReflective(Object first, Object second) {
        try {
            try {
                // args holds first then second, matching the two Object parameters in the lookup
                // signature.
                Object[] args = new Object[2];
                args[1] = second;
                args[0] = first;
                Object cachedMethod = MethodLookup.cached(1271772272);
                ((Method) (cachedMethod == null
                        ? MethodLookup.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 66212,
                        17 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (33205 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), -920706369, false, "d",
                        new Class[]{Object.class, Object.class}) : cachedMethod)).invoke(null, args);
                return;
            } catch (Throwable e) {
                // Method.invoke wraps errors thrown by the target, typically in
                // InvocationTargetException, so the cause is thrown in place of the wrapper; a
                // throwable with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Relies on erasure: the cast to T is unchecked, so any Throwable, checked or not, leaves
     * without being declared; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...), and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void execute(StepChain chain, Object input) {
        FlowStep.DefaultImpls.execute(this, chain, (TransactionFlow) input);
    }


    @Override
    public final void process(TransactionFlow flow) {
        SignatureAndNoCvmData signatureData = (SignatureAndNoCvmData) flow.input();
        Object[] objArr = new Object[2];
        objArr[0] = signatureData.signatureRequired;
        objArr[1] = signatureData.signatureSupported;
        if (signatureData.signatureRequired && signatureData.signatureSupported) {
            // The outcome carries SIGNATURE as the method and an APPROVED_PLEASE_SIGN UI request,
            // and is stored in the processing data before complete is called.
            flow.processingData().You = new OutcomeParameters(null, null, CardholderVerificationMethod.SIGNATURE, new UiRequest(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN, null, null, null, null, null, null, 126, null), null, null, null, null, null, null, 0, null, 4083, null);
            flow.complete();
            return;
        }
        // Any other combination, for example required true with supported false, goes on to the
        // next step with no outcome set.
        flow.next();
    }
}
