/*
 * Declares a singleton-scoped Dagger component, built from four modules including
 * SimulatedCotsServiceModule, that exposes one requestHandler accessor.
 */
package com.stripe.cots.simulator;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                Object.class,
                Object.class,
                Object.class,
                SimulatedCotsServiceModule.class,
        }
)
public interface SimulatedCotsComponent {
    Object requestHandler();
}
