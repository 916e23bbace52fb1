package ca.dalrerix.agnos.impl

import android.content.Context

/**
 * Entry points of the native core (libagnos, loaded by Dev). The native methods are bound by name
 * to the native library.
 */
object AgnosCore {
    /** Initialises the core for a device bridge; 0 on success. */
    @JvmStatic external fun a1(dev: Dev, context: Context): Int
    /** Card data of the last transaction. */
    @JvmStatic external fun a2(): ByteArray?
    /** Hashed PAN of the last transaction. */
    @JvmStatic external fun a3(): ByteArray?
    /** Key check value. */
    @JvmStatic external fun a4(): ByteArray?
    /** Releases the core. */
    @JvmStatic external fun a5()
    /** Technology polling with a timeout. */
    @JvmStatic external fun a6(timeout: Int): Int
    /** Key-in mode on or off. */
    @JvmStatic external fun a7(keyIn: Boolean)
}
