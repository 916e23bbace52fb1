package com.torvanix.app.service.notification;

/**
 * Entry point through which TorvanixFirebaseService receives its injected fields.
 */
public interface TorvanixFirebaseService_GeneratedInjector {
  void injectTorvanixFirebaseService(TorvanixFirebaseService torvanixFirebaseService);
}
