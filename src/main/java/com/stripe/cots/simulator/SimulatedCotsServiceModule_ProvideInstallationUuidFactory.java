/*
 * Implements a Dagger Factory for the installation UUID string, with one shared instance held in
 * InstanceHolder. get, getUuid and the static generateUuid all route through the local dispatch.
 * Depending on its switch value, dispatch either returns that shared factory or asks
 * SimulatedCotsServiceModule.dispatch for the UUID and checks it is not null. The key arguments
 * that vary between calls come from currentSeed, which serves a cached process start time and
 * tracks its calls in the public counter and seed fields. Each method rewrites the static slot and
 * flag fields as it runs.
 */
package com.stripe.cots.simulator;

import com.s.afl.ApplicationFileLocatorStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimulatedCotsServiceModule_ProvideInstallationUuidFactory implements Factory {
    /**
     * counter grows by one per currentSeed call and, as an int, wraps past Integer.MAX_VALUE.
     */
    public static int counter;
    /**
     * seed holds the last process start time that currentSeed read.
     */
    public static int seed;
    private static int slot;
    private static int flag;

    static {
        slot = 0;
        flag = 1;
    }

    // Routes to the implementation selected by the mixed key arguments.
    public static Object dispatch(Object[] args, int i, int i1, int i2, int i3, int i4, int i5) {
        int i6 = ~i4;
        int i7 = ~i1;
        int i8 = ~i5;
        int i9 = ~(i7 | i8) | i6;
        int i10 = ~(i7 | i4 | i5);
        int i11 = ~(i5 | i4) | (~(i6 | i8) | i7);
        // The arithmetic wraps on int overflow. A switch value of 1 returns the shared factory,
        // and any other value fetches the UUID.
        int i12 = i4 + i1 + i + -1422066268 * i3 + -2108786386 * i2;
        int i13 = i12 * i12;
        int i14 = i4 * 793895740 + 1353643607 + i1 * 793896262 + i9 * -261 + i10 * -261 + i11 * 261 + i * 793896001
                + i3 * 692483748 + i2 * -1016611666 + i13 * 166461440;
        Object result;
        switch (-1583913924 * i4 + 967573504 + 322476998 * i1 + i9 * 1194288187 + 1194288187 * i10 + -1194288187 * i11
                + 1516765184 * i + -1298137088 * i3 + 1722810368 * i2 + 518782976 * i13 + i14 * i14 * 1997799424) {
            case 1:
                result = create$InstallationUuidModule_ProvideInstallationUuidFactory(args);
                break;
            default:
                result = provideUuid(args);
                break;
        }
        return result;
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public Object get() {
        int i = 2 % 2;
        int i1 = slot;
        int i2 = i1 & 0x1f;
        int i3 = (i1 | 0x1f) & ~i2;
        int i4 = -(-(i2 << 1));
        // i5 equals slot + 31; slot 0 gives 31, odd, so the default branch runs and fetches the
        // UUID.
        int i5 = (i3 & i4) + (i3 | i4);
        flag = i5 % 128;
        switch (i5 % 2 == 0 ? 1 : 0) {
            case 1:
                {
                    getUuid();
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            default:
                {
                    String uuid = getUuid();
                    int i6 = slot;
                    int i7 = i6 & 0x79;
                    int i8 = -(-(i6 ^ 0x79 | i7));
                    // i9 equals slot + 121, and an odd value reaches the default branch, which
                    // returns the UUID.
                    int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                    flag = i9 % 128;
                    switch (i9 % 2 == 0 ? 90 : 56) {
                        case 90:
                            try {
                                ((Object) null).hashCode();
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return uuid;
                    }
                }
        }
    }

    public String getUuid() {
        int i = 2 % 2;
        int i1 = flag;
        int i2 = i1 & 0x11;
        int i3 = (i1 | 0x11) & ~i2;
        int i4 = -(-(i2 << 1));
        // i5 equals flag + 17; with flag 1 it is 18, even, so case 99 runs and returns the UUID.
        int i5 = (i3 & i4) + (i3 | i4);
        slot = i5 % 128;
        switch (i5 % 2 != 0 ? 75 : 99) {
            case 99:
                {
                    Object[] args = new Object[0];
                    int i6 = currentSeed();
                    int i7 = currentSeed();
                    int i8 = currentSeed();
                    // The constant pair -1290502595 and 1290502595 is the one generateUuid also
                    // passes, so both take the same dispatch path. The other slots get currentSeed
                    // values.
                    String uuid = (String) dispatch(args, i7, -1290502595, currentSeed(), i8, 1290502595, i6);
                    int i9 = slot;
                    int i10 = i9 & 0x2f;
                    int i11 = -(-(i9 ^ 0x2f | i10));
                    int i12 = (i10 ^ i11) + ((i11 & i10) << 1);
                    flag = i12 % 128;
                    int i13 = i12 % 2;
                    return uuid;
                }
            default:
                {
                    Object[] args = new Object[0];
                    int i6 = currentSeed();
                    int i7 = currentSeed();
                    int i8 = currentSeed();
                    String uuid = (String) dispatch(args, i7, -1290502595, currentSeed(), i8, 1290502595, i6);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
        }
    }

    private static Object create$InstallationUuidModule_ProvideInstallationUuidFactory(Object[] args) {
        int i = 2 % 2;
        int i1 = slot;
        int i2 = 1;
        int i3 = (i1 | 3) << 1;
        int i4 = -(~i1 & 3 | i1 & ~3);
        // i5 equals slot + 3; slot 0 gives 3, odd, so the default branch takes
        // InstanceHolder.INSTANCE.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        flag = i5 % 128;
        SimulatedCotsServiceModule_ProvideInstallationUuidFactory factory;
        switch (i5 % 2 == 0 ? 1 : 0) {
            case 1:
                factory = InstanceHolder.INSTANCE;
                try {
                    int i6 = 57 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                factory = InstanceHolder.INSTANCE;
                break;
        }
        int i6 = slot;
        int i7 = i6 & ~3 | ~i6 & 3;
        int i8 = -(-((i6 & 3) << 1));
        // i9 is again slot + 3, and an odd value makes the selector i2, which is 1, so case 1
        // returns the factory.
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        flag = i9 % 128;
        switch (i9 % 2 == 0 ? 0 : i2) {
            case 1:
                return factory;
            default:
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private static Object provideUuid(Object[] args) {
        int i = 2 % 2;
        int i1 = flag;
        int i2 = i1 & 0x4b;
        // i3 works out to flag + 75; flag 1 gives 76, even, so case 91 returns the checked UUID.
        int i3 = i2 - ~-(-(i1 ^ 0x4b | i2)) - 1;
        slot = i3 % 128;
        switch (i3 % 2 != 0 ? 78 : 91) {
            case 91:
                {
                    // Only the module instance is passed, the single element
                    // SimulatedCotsServiceModule's UUID builder reads.
                    Object[] moduleArgs = {SimulatedCotsServiceModule.INSTANCE};
                    int i4 = ApplicationFileLocatorStep.nextRandom();
                    int i5 = ApplicationFileLocatorStep.nextRandom();
                    int i6 = ApplicationFileLocatorStep.nextRandom();
                    // checkNotNullFromProvides throws NullPointerException if the module yields
                    // null.
                    return Preconditions.checkNotNullFromProvides((String) SimulatedCotsServiceModule.dispatch(-1316364464,
                            i4, ApplicationFileLocatorStep.nextRandom(), 1316364465, i6, i5, moduleArgs));
                }
            default:
                {
                    Object[] moduleArgs = {SimulatedCotsServiceModule.INSTANCE};
                    int i4 = ApplicationFileLocatorStep.nextRandom();
                    int i5 = ApplicationFileLocatorStep.nextRandom();
                    int i6 = ApplicationFileLocatorStep.nextRandom();
                    String uuid = Preconditions.checkNotNullFromProvides((String) SimulatedCotsServiceModule.dispatch(-1316364464,
                            i4, ApplicationFileLocatorStep.nextRandom(), 1316364465, i6, i5, moduleArgs));
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
        }
    }

    // Refreshes the cached process start time once every 5580397 calls.
    public static int currentSeed() {
        // Any call where counter is a multiple of the period re-reads the time, so the very first
        // call, with counter 0, reads it. The calls that follow reuse seed until counter reaches
        // the next multiple.
        int i = counter % 5580397;
        counter++;
        if (i != 0) {
            return seed;
        }
        // getStartElapsedRealtime returns a long in milliseconds, and the cast keeps its low 32
        // bits.
        return seed = (int) android.os.Process.getStartElapsedRealtime();
    }

    /**
     * This is the static counterpart of getUuid, using the same key pair, but with no factory
     * instance and no change to slot or flag before dispatch.
     */
    public static String generateUuid() {
        Object[] args = new Object[0];
        int i = currentSeed();
        int i1 = currentSeed();
        int i2 = currentSeed();
        return (String) dispatch(args, i1, -1290502595, currentSeed(), i2, 1290502595, i);
    }

    /**
     * Asks dispatch for the shared factory under a key pair different from the one the UUID paths
     * use, then casts the result to this class.
     */
    public static SimulatedCotsServiceModule_ProvideInstallationUuidFactory create() {
        Object[] args = new Object[0];
        int i = currentSeed();
        int i1 = currentSeed();
        int i2 = currentSeed();
        return (SimulatedCotsServiceModule_ProvideInstallationUuidFactory) dispatch(args, i1, 841792421,
                currentSeed(), i2, -841792420, i);
    }

    /**
     * The JVM runs this class's initializer on first use of INSTANCE, so the factory is built
     * once, lazily, and class initialization makes that thread-safe.
     */
    static final class InstanceHolder {
        private static int flag = 0;
        private static int state;
        static final SimulatedCotsServiceModule_ProvideInstallationUuidFactory INSTANCE;

        static {
            state = 1;
            INSTANCE = new SimulatedCotsServiceModule_ProvideInstallationUuidFactory();
            int i = flag;
            // i1 equals flag + 55; flag starts at 0, giving 55, odd, so the default branch lets
            // initialization finish.
            int i1 = (i ^ 0x37) + ((i & 0x37) << 1);
            state = i1 % 128;
            switch (i1 % 2 != 0 ? 1 : 0) {
                case 0:
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    break;
            }
        }

        private InstanceHolder() {
        }
    }
}
