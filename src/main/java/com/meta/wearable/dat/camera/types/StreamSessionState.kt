/*
 * Lists the lifecycle states of a stream session; close() sets CLOSED from any state.
 */
package com.meta.wearable.dat.camera.types

public enum class StreamSessionState {
  STARTING,
  STARTED,
  STREAMING,
  STOPPED,
  CLOSED,
}
