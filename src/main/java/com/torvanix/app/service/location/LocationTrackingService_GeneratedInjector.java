/*
 * Declares the hook that injects fields into a LocationTrackingService instance.
 */
package com.torvanix.app.service.location;

public interface LocationTrackingService_GeneratedInjector {
  void injectLocationTrackingService(LocationTrackingService locationTrackingService);
}
