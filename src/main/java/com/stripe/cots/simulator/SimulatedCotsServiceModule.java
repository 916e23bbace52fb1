/*
 * Supplies Dagger with a CotsServiceRequestHandler, built as a SimulatedCotsServiceRequestHandler
 * from a Context and an installation UUID, and with a singleton installation UUID string made from
 * a random UUID. Each @Provides method packs its inputs into an Object array with the module
 * instance first. It draws four values from ApplicationFileLocatorStep.nextRandom and passes them,
 * with a fixed pair of key integers, to dispatch, which picks one of two private builders. The
 * static initializer and both builders share the static counter fields and update them as they
 * run.
 */
package com.stripe.cots.simulator;

import android.content.Context;

import com.s.afl.ApplicationFileLocatorStep;
import com.stripe.cots.aidlservice.CotsServiceRequestHandler;
import com.stripe.jvmcore.dagger.InstallationUuid;

import dagger.Provides;

import java.util.UUID;

import javax.inject.Singleton;

@dagger.Module
public final class SimulatedCotsServiceModule {
    // Obfuscation state counters
    private static int seedCounter = 0;
    private static int initCounter;
    private static int readCounter;
    private static int writeCounter;
    public static final SimulatedCotsServiceModule INSTANCE;

    static {
        initCounter = 1;
        readCounter = 0;
        writeCounter = 1;
        // INSTANCE is the only instance, since the constructor is private, and the factory classes
        // pass it as element 0 when they call dispatch.
        INSTANCE = new SimulatedCotsServiceModule();
        int i = seedCounter;
        int i1 = i ^ 0x35;
        int i2 = -(-((i & 0x35) << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        // i3 works out to seedCounter + 53, so with seedCounter 0 initCounter becomes 53.
        initCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    // Routes to the provider implementation selected by the mixed key arguments.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] args) {
        int i6 = ~i;
        int i7 = ~i3;
        int i8 = i6 | i7;
        int i9 = ~i1 | i6;
        int i10 = ~(i8 | i1) | ~(i9 | i3);
        int i11 = ~(i1 | i6) | ~i8;
        int i12 = ~i9 | ~(i7 | i);
        // All of this arithmetic wraps on int overflow. A switch value of exactly 1 chooses
        // createInstallationUuid, and every other value falls to createRequestHandler.
        int i13 = i + i3 + i5 + 783392123 * i4 + -786872706 * i2;
        int i14 = i13 * i13;
        int i15 = i * 375823119 + 1642083618 + i3 * 375823682 + i10 * 563 + i11 * 1126 + i12 * 563 + i5 * 375824245
                + i4 * -117547465 + i2 * 763984278 + i14 * -763691008;
        Object result;
        switch (-1525980173 * i + 1729888256 + 218870266 * i3 + i10 * 1744850439 + -805266418 * i11 + 1744850439 * i12
                + 1963720704 * i5 + -1731985408 * i4 + -471334912 * i2 + -600899584 * i14 + i15 * i15 * 1830354944) {
            case 1:
                result = createInstallationUuid(args);
                break;
            default:
                result = createRequestHandler(args);
                break;
        }
        return result;
    }

    private SimulatedCotsServiceModule() {}

    private static Object createInstallationUuid(Object[] args) {
        // args[0] must be the module, or the cast throws ClassCastException.
        SimulatedCotsServiceModule module = (SimulatedCotsServiceModule) args[0];
        int i = 2 % 2;
        int i1 = readCounter;
        int i2 = i1 & 0x4f;
        int i3 = i1 ^ 0x4f | i2;
        // i4 equals readCounter + 79; with readCounter 0, writeCounter becomes 79.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        writeCounter = i4 % 128;
        int i5 = i4 % 2;
        // A fresh random UUID is made on each call; the Singleton scope on provideInstallationUuid
        // is what holds one value per component.
        String uuid = UUID.randomUUID().toString();
        // i6 works out to readCounter + 101; with readCounter 0 it is 101, odd, so case 51 returns
        // the UUID.
        int i6 = -2 - ~(readCounter + 103 - 1);
        writeCounter = i6 % 128;
        switch (i6 % 2 == 0 ? 5 : 51) {
            case 51:
                return uuid;
            default:
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private static Object createRequestHandler(Object[] args) {
        SimulatedCotsServiceModule module = (SimulatedCotsServiceModule) args[0];
        // The element order must match what both callers build: module, then Context, then the
        // installation UUID string.
        Context context = (Context) args[1];
        String installationUuid = (String) args[2];
        int i = 2 % 2;
        CotsServiceRequestHandler handler = (CotsServiceRequestHandler) new SimulatedCotsServiceRequestHandler(context,
                installationUuid);
        int i1 = readCounter;
        // i2 equals readCounter + 97; with readCounter 0 it is 97, odd, so case 0 returns the
        // handler.
        int i2 = (i1 & 0x61) + (i1 | 0x61);
        writeCounter = i2 % 128;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 0:
                return handler;
            default:
                try {
                    int i3 = 17 / 0;
                    return handler;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Provides
    public final CotsServiceRequestHandler provideCotsServiceRequestHandler(Context context,
            @InstallationUuid String installationUuid) {
        // The module goes first because createRequestHandler casts args[0] before reading the
        // Context and UUID at indexes 1 and 2.
        Object[] args = {this, context, installationUuid};
        int i = ApplicationFileLocatorStep.nextRandom();
        int i1 = ApplicationFileLocatorStep.nextRandom();
        int i2 = ApplicationFileLocatorStep.nextRandom();
        // The random values fill the varying key slots, and the result is cast to
        // CotsServiceRequestHandler.
        return (CotsServiceRequestHandler) dispatch(521371571, i, ApplicationFileLocatorStep.nextRandom(), -521371571,
                i2, i1, args);
    }

    @Provides
    @InstallationUuid
    @Singleton
    public final String provideInstallationUuid() {
        // Only the module is passed, the one element createInstallationUuid reads.
        Object[] args = {this};
        int i = ApplicationFileLocatorStep.nextRandom();
        int i1 = ApplicationFileLocatorStep.nextRandom();
        int i2 = ApplicationFileLocatorStep.nextRandom();
        return (String) dispatch(-1316364464, i, ApplicationFileLocatorStep.nextRandom(), 1316364465, i2, i1, args);
    }

}
