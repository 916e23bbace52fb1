// Stand-in for the native kernel SDK's OLA public key type (the SDK is not in the tree and not
// served): only passed to the native OLA methods, which read it.
package ca.dalrerix.agnos.sdk.ola

class OlaPublicKey
