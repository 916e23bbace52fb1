/*
 * Maps integer codes to EMV cardholder verification method kinds, using a lookup table that the
 * companion fills when the class initialises, and keeps a sampled reading of the process's elapsed
 * CPU time.
 */
package ca.dalrerix.agnos.sdk.ola.types

import android.os.Process
import java.util.HashMap

enum class OlaCvmEmv(val value: Int) {
  None(0),
  NoCvm(1),
  Signature(2),
  OnlinePin(3),
  OnlinePin_Signature(4),
  OfflinePinPlaintext(5),
  OfflinePinPlaintext_Signature(6),
  OfflinePinCiphered(7),
  OfflinePinCiphered_Signature(8);

  companion object {
    private val values = HashMap<Int, OlaCvmEmv>()

    @JvmField
    var cachedCpuTime: Int = 0

    @JvmField
    var cpuTimeCallCount: Int = 0

    init {
      for(e in values()) {
        values.put(e.value, e)
      }
    }

    /**
     * Returns null when value is null or matches no entry, so FromInt(4) gives OnlinePin_Signature
     * but FromInt(9) gives null.
     */
    fun FromInt(value: Int?): OlaCvmEmv? {
      return values[value]
    }

    // Reads the elapsed CPU time only once every 7486669 calls; otherwise returns the cached value.
    @JvmStatic
    fun sampleCpuTime(): Int {
      // The remainder is taken before incrementing, so the very first call, with count 0, reads
      // the CPU time.
      val remainder = cpuTimeCallCount % 7486669
      cpuTimeCallCount++
      if (remainder != 0) {
        return cachedCpuTime
      }
      // The Long millisecond count is narrowed with toInt.
      cachedCpuTime = Process.getElapsedCpuTime().toInt()
      return cachedCpuTime
    }
  }
}
