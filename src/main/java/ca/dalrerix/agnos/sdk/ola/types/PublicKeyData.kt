package ca.dalrerix.agnos.sdk.ola.types

/** A public key as the native OLA verification reads it (ola.e.a2); the native side reads its fields. */
class PublicKeyData
