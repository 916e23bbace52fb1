/*
 * Hilt_TorvanixApp casts the singleton component to this interface and calls injectTorvanixApp
 * once, from onCreate, before super.onCreate.
 */
package com.torvanix.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by SingletonC. Calling it fills TorvanixApp's injected fields.
 */
@OriginatingElement(
    topLevelClass = TorvanixApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface TorvanixApp_GeneratedInjector {
  void injectTorvanixApp(TorvanixApp torvanixApp);
}
