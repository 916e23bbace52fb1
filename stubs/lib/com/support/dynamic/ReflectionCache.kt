// Stand-in for the string-hiding runtime that this class is part of. The real runtime is not in
// the tree and is not served; it decodes the code's encoded string literals. This stand-in has only
// the members the callers use and decodes nothing: the encoded literals in the tree are blank, so
// every lookup that would need a decoded name fails with HiddenStringsAbsent (README, "Hidden strings").
package com.support.dynamic

import com.s.hidden.HiddenStringsAbsent

/** Cache and lookup of the methods that decode hidden strings: nothing is cached, nothing resolves. */
object ReflectionCache {
    @JvmStatic fun get(key: Int): Any? = null
    @JvmStatic fun resolve(
        a: Int, b: Int, c: Char, d: Int, e: Boolean, name: String?, types: Array<out Class<*>?>?
    ): Any = throw HiddenStringsAbsent(d)
}
