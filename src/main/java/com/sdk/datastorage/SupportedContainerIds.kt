/*
 * Wraps a list of container ids, whose toString hex-encodes each id and joins them with commas.
 * Two companions cache a thread id and the runtime's max memory, reading the real value on the
 * first call and then once every modulus-many calls.
 */
package com.sdk.datastorage

class SupportedContainerIds (val entries: List<ContainerId>){
    override fun toString(): String =
        entries.joinToString()

    class ContainerId (val bytes: ByteArray) {
        override fun toString(): String =
            com.s.dt.HexCodec.encode(bytes)
            companion object {
                var threadCounter:Int = 0
                var threadIdValue:Int = 0

                // Call 1 sees counter 0 and reads myTid. Calls 2 through 9718807 return that
                // cached id, and call 9718808 reads it again.
                fun nextThreadId():Int{
                    var counter:Int = threadCounter
                    counter= counter%9718807
                    threadCounter= threadCounter+1
                    if(counter!=0) {return threadIdValue}
                    threadIdValue= android.os.Process.myTid();
                    return threadIdValue
                }
            }
    }





        companion object {
            var callCounter: Int = 0
            var memoryValue:Int = 0

            fun nextMemoryValue():Int{
                var counter:Int = callCounter
                counter= counter%8615262
                callCounter= callCounter+1
                if(counter!=0) {return memoryValue}
                memoryValue= Runtime.getRuntime().maxMemory().toInt();
                return memoryValue
            }
        }
    }
