// Stand-in for the string-hiding runtime that this class is part of. The real runtime is not in
// the tree and is not served; it decodes the code's encoded string literals. This stand-in has only
// the members the callers use and decodes nothing: the encoded literals in the tree are blank, so
// every lookup that would need a decoded name fails with HiddenStringsAbsent (README, "Hidden strings").
package com.s.eh

/** Position state that the decode loops step through. */
class DecodeCursor {
    @JvmField var index: Int = 0
}
