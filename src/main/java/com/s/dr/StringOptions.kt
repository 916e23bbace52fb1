/*
 * Backs Options with a String-to-String map, defaulting to an insertion-ordered LinkedHashMap.
 */
package com.s.dr

class StringOptions(private val options: Map<String, String> = LinkedHashMap()) : Options {
}
