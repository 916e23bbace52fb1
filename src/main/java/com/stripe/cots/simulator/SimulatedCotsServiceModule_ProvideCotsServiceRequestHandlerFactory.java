/*
 * Implements a Dagger Factory that builds a CotsServiceRequestHandler from a Context provider and
 * an installation UUID provider. get calls createHandler, which reads both providers and hands
 * their values to the local dispatch. One dispatch branch delegates to
 * SimulatedCotsServiceModule.dispatch with the module's shared INSTANCE and checks the result is
 * not null. The other branch builds a new factory from two providers, which is the path create
 * takes. createHandlerFor reaches the build path from plain values instead of providers, and each
 * method rewrites the static flag and slot fields as it runs.
 */
package com.stripe.cots.simulator;

import android.content.Context;

import ca.dalrerix.agnos.sdk.ola.types.OlaCvmEmv;

import com.s.afl.ApplicationFileLocatorStep;
import com.stripe.cots.aidlservice.CotsServiceRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory implements Factory {
    private static int flag;
    private static int slot;
    /**
     * Both providers are read on every createHandler call, so each handler gets whatever they
     * supply at that moment.
     */
    private final Provider<Context> contextProvider;

    private final Provider<String> installationUuidProvider;

    static {
        slot = 0;
        flag = 1;
    }

    // Routes to the implementation selected by the mixed key arguments.
    public static Object dispatch(int i, int i1, int i2, Object[] args, int i3, int i4, int i5) {
        int i6 = ~i3;
        int i7 = i5 | i6;
        int i8 = ~(i | i3) | i5;
        int i9 = ~i;
        int i10 = ~(i3 | (i | i5)) | (~(i6 | i9) | ~(~i5 | i9));
        // The arithmetic wraps on int overflow. A switch value of 1 chooses
        // provideHandlerFromModule, and any other value builds a factory from args[0] and args[1].
        int i11 = i + i5 + i1 + 1609234610 * i2 + 1307081305 * i4;
        int i12 = i11 * i11;
        int i13 = i * 273352028 + 245730370 + i5 * 273352646 + i7 * 309 + i8 * -618 + i10 * 309 + i1 * 273352337
                + i2 * -770635566 + i4 * -73506199 + i12 * -2011693056;
        Object result;
        switch (-490261092 * i - 1772093440 + 1576585830 * i5 + i7 * 1033423461 + -2066846922 * i8 + 1033423461 * i10
                + 543162368 * i1 + -2101346304 * i2 + 23068672 * i4 + -2103967744 * i12 + i13 * i13 * 1080557568) {
            case 1:
                result = provideHandlerFromModule(args);
                break;
            default:
                {
                    // This path expects args as create builds them, with the Context provider
                    // first and the installation UUID provider second.
                    Provider contextProvider = (Provider) args[0];
                    Provider installationUuidProvider = (Provider) args[1];
                    int i14 = 2 % 2;
                    SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory factory =
                            new SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory(contextProvider,
                                    installationUuidProvider);
                    int i15 = flag;
                    int i16 = (i15 ^ 0x19 | i15 & 0x19) << 1;
                    int i17 = -(~i15 & 0x19 | i15 & ~0x19);
                    int i18 = (i16 & i17) + (i17 | i16);
                    // The steps above add 25 to flag, so with flag 1 slot becomes 26.
                    slot = i18 % 128;
                    int i19 = i18 % 2;
                    result = factory;
                    break;
                }
        }
        return result;
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public Object get() {
        int i = 2 % 2;
        int i1 = OlaCvmEmv.sampleCpuTime();
        int i2 = i1 ^ 0x62a3028;
        int i3 = i1 & 0x62a3028;
        int i4 = (i2 & i3 | i2 ^ i3) * 988;
        int i5 = 0x5b286239 ^ i4;
        int i6 = (i4 & 0x5b286239) << 1;
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        int i8 = ~i1;
        int i9 = (i8 & ~0 | 0) & ~0 ^ 0 | 0;
        int i10 = i9 ^ 0xe6ae3768;
        int i11 = i9 & 0xe6ae3768;
        int i12 = ~(i11 & i10 | i10 ^ i11) & ~0 | 0;
        int i13 = 0x1140c005 ^ i12;
        int i14 = i12 & 0x1140c005;
        int i15 = -(-((i14 & i13 | i13 ^ i14) * -1976));
        int i16 = i7 & i15;
        int i17 = (i7 | i15) & ~i16;
        int i18 = i16 << 1;
        int i19 = (i17 ^ i18) + ((i17 & i18) << 1);
        int i20 = ~((0xe3b38ba & i8 | i1 & 0xf1c4c745 | 0xe3b38ba & i1) & ~0) & ~0;
        int i21 = 0x62a3028 ^ i20;
        int i22 = 0x62a3028 & i20;
        int i23 = i22 & i21 | i21 ^ i22;
        int i24 = i1 & ~0;
        int i25 = (i24 | i8) & (~(i24 & ~0) & ~0);
        int i26 = i25 & 0xe3b38ba | ~i25 & 0xf1c4c745;
        int i27 = i25 & 0xf1c4c745;
        int i28 = ~((i27 & i26 | i26 ^ i27) & ~0) & ~0 & ~0 ^ 0 | 0;
        int i29 = ~i28 & i23 | ~i23 & i28;
        int i30 = i28 & i23;
        int i31 = (i30 & i29 | i29 ^ i30) * 988;
        int i32 = i19 & i31;
        int i33 = i31 ^ i19 | i32;
        int i34 = (i32 ^ i33) + ((i33 & i32) << 1);
        int i35 = OlaCvmEmv.sampleCpuTime();
        int i36 = i35 & ~0;
        int i37 = ~i36;
        int i38 = i37 & ~0 & ~0 ^ 0 | 0;
        int i39 = 0x4a228f56 & i38;
        int i40 = (i38 | 0x4a228f56) & ~i39;
        int i41 = ~((i40 & i39 | i40 ^ i39) & ~0) & ~0 & ~0 ^ 0 | 0;
        int i42 = 0xb7fd7be9 & i35;
        int i43 = (0xb7fd7be9 | i35) & ~i42;
        int i44 = ~((i43 & i42 | i43 ^ i42) & ~0) & ~0 & ~0 | 0;
        int i45 = i41 & i44;
        int i46 = (i41 | i44) & ~i45;
        int i47 = 1755222736 + (i46 & i45 | i46 ^ i45) * -831;
        int i48 = ((~(0xfe2fdfde & i35 | 0xfe2fdfde ^ i35) & ~0 | 0) & ~0 ^ 0 | 0) * -1662;
        int i49 = i47 ^ i48;
        int i50 = (i48 & i47) << 1;
        int i51 = ((i49 | i50) << 1) - (i50 ^ i49);
        int i52 = (i36 | ~i35) & i37;
        int i53 = 0x49d2a437 & i52;
        int i54 = (i52 | 0x49d2a437) & ~i53;
        int i55 = (~(i54 & i53 | i54 ^ i53) & ~0 | 0) & ~0 ^ 0 | 0;
        int i56 = ~((0xb62d5bc8 | i35) & ~0) & ~0;
        int i57 = ~i56 & i55 | ~i55 & i56;
        int i58 = i55 & i56;
        int i59 = 0xb5dd70a9 & i35;
        int i60 = (i35 | 0xb5dd70a9) & ~i59;
        int i61 = (~((i60 & i59 | i60 ^ i59) & ~0) & ~0 & ~0 | 0 | (i58 & i57 | i57 ^ i58)) * 831;
        int i62 = (i51 ^ i61) + ((i61 & i51) << 1);
        // The return value comes from createHandler, so each get call reads both providers and
        // goes through dispatch again; this class caches no handler.
        CotsServiceRequestHandler handler = createHandler();
        int i63 = flag;
        int i64 = (i63 | 0x65) << 1;
        int i65 = -(~i63 & 0x65 | i63 & ~0x65);
        int i66 = (i64 ^ i65) + ((i65 & i64) << 1);
        // The sum equals flag plus 101, so flag 1 sets slot to 102.
        slot = i66 % 128;
        int i67 = i66 % 2;
        return handler;
    }

    /**
     * Stores the providers without calling them; they are read later, in createHandler.
     */
    public SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory(Provider<Context> contextProvider,
            Provider<String> installationUuidProvider) {
        this.contextProvider = contextProvider;
        this.installationUuidProvider = installationUuidProvider;
    }

    public CotsServiceRequestHandler createHandler() {
        int i = 2 % 2;
        int i1 = flag;
        // i2 equals flag + 21; with flag 1 it is 22.
        int i2 = (i1 ^ 0x16) + ((i1 & 0x16) << 1) - 1;
        slot = i2 % 128;
        int i3 = i2 % 2;
        // Context goes first and the UUID second, matching the casts in provideHandlerFromModule.
        Object[] args = {this.contextProvider.get(), this.installationUuidProvider.get()};
        int i4 = OlaCvmEmv.sampleCpuTime();
        // The constant first and last key arguments are the same pair createHandlerFor passes, so
        // both methods take the same dispatch path. The middle slots get fresh sampleCpuTime
        // values.
        CotsServiceRequestHandler handler = (CotsServiceRequestHandler) dispatch(-96857612,
                OlaCvmEmv.sampleCpuTime(), OlaCvmEmv.sampleCpuTime(), args, i4,
                OlaCvmEmv.sampleCpuTime(), 96857613);
        // flag is set from slot plus 21, reduced modulo 128; for example, slot 5 gives 26.
        int i5 = slot + 22 - 1;
        flag = i5 % 128;
        int i6 = i5 % 2;
        return handler;
    }

    private static Object provideHandlerFromModule(Object[] args) {
        Context context = (Context) args[0];
        String installationUuid = (String) args[1];
        int i = 2 % 2;
        int i1 = slot;
        // (i1 & 0x55) + (i1 | 0x55) equals i1 + 85. With slot 0 the sum is 85, which is odd, so
        // case 0 runs.
        int i2 = (i1 & 0x55) + (i1 | 0x55);
        flag = i2 % 128;
        switch (i2 % 2 == 0 ? 1 : 0) {
            case 0:
                {
                    // A new array is built with the module's shared INSTANCE first, since
                    // SimulatedCotsServiceModule's builder casts element 0 to the module.
                    Object[] moduleArgs = {SimulatedCotsServiceModule.INSTANCE, context, installationUuid};
                    int i3 = ApplicationFileLocatorStep.nextRandom();
                    int i4 = ApplicationFileLocatorStep.nextRandom();
                    int i5 = ApplicationFileLocatorStep.nextRandom();
                    // checkNotNullFromProvides throws NullPointerException if the module yields
                    // null, so no null handler leaves this method.
                    CotsServiceRequestHandler handler = Preconditions.checkNotNullFromProvides(
                            (CotsServiceRequestHandler) SimulatedCotsServiceModule.dispatch(521371571, i3,
                                    ApplicationFileLocatorStep.nextRandom(), -521371571, i5, i4, moduleArgs));
                    int i6 = slot;
                    int i7 = i6 & 0x67;
                    int i8 = (i6 | 0x67) & ~i7;
                    int i9 = i7 << 1;
                    // i10 works out to slot + 103; slot 0 gives 103, odd, so the default branch
                    // returns the handler.
                    int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
                    flag = i10 % 128;
                    switch (i10 % 2 == 0 ? 76 : 31) {
                        case 76:
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return handler;
                    }
                }
            default:
                {
                    Object[] moduleArgs = {SimulatedCotsServiceModule.INSTANCE, context, installationUuid};
                    int i3 = ApplicationFileLocatorStep.nextRandom();
                    int i4 = ApplicationFileLocatorStep.nextRandom();
                    int i5 = ApplicationFileLocatorStep.nextRandom();
                    CotsServiceRequestHandler handler = Preconditions.checkNotNullFromProvides(
                            (CotsServiceRequestHandler) SimulatedCotsServiceModule.dispatch(521371571, i3,
                                    ApplicationFileLocatorStep.nextRandom(), -521371571, i5, i4, moduleArgs));
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
        }
    }

    /**
     * Builds a handler straight from a Context and UUID string, bypassing providers, through the
     * same dispatch key pair createHandler uses.
     */
    public static CotsServiceRequestHandler createHandlerFor(Context context, String str) {
        Object[] args = {context, str};
        int i = OlaCvmEmv.sampleCpuTime();
        return (CotsServiceRequestHandler) dispatch(-96857612, OlaCvmEmv.sampleCpuTime(),
                OlaCvmEmv.sampleCpuTime(), args, i, OlaCvmEmv.sampleCpuTime(), 96857613);
    }

    /**
     * Wraps the two providers in a new factory by way of dispatch, under a key pair of its own,
     * and casts the result back to this class.
     */
    public static SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory create(Provider<Context> contextProvider,
            Provider<String> installationUuidProvider) {
        Object[] args = {contextProvider, installationUuidProvider};
        int i = OlaCvmEmv.sampleCpuTime();
        return (SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory) dispatch(-667566141,
                OlaCvmEmv.sampleCpuTime(), OlaCvmEmv.sampleCpuTime(), args, i,
                OlaCvmEmv.sampleCpuTime(), 667566141);
    }
}
