/*
 * Groups holder types built on _SingleObjectHolder, each exposing set through the base _set. The
 * Int and Boolean holders turn a null stored value into 0 or false, while the generic holder
 * returns null as is. Two of the companions cache a process id or an uptime reading.
 */
package ca.dalrerix.agnos.sdk.ola.utils

import android.os.Process
import android.os.SystemClock

class Holders {
	class RawIntHolder(initValue:Int): _SingleObjectHolder<Int?>(initValue) {
	    fun set(dat:Int) = _set(dat)
	    /**
	     * Returns 0 when the base holder gives null, so callers of this holder always get an Int.
	     */
	    override fun get(): Int = super.get() ?: 0

	    companion object {
	        @JvmField
	        var pidCallCount: Int = 0

	        @JvmField
	        var cachedPid: Int = 0

	        // Reads the process id only once every 5515596 calls; otherwise returns the cached value.
	        @JvmStatic
	        fun samplePid(): Int {
	            // The count is read before it is incremented, so the first call, and every
	            // 5515596th call after it, reads the pid.
	            val remainder = pidCallCount % 5515596
	            pidCallCount++
	            if (remainder != 0) {
	                return cachedPid
	            }
	            cachedPid = Process.myPid()
	            return cachedPid
	        }
	    }
	}

	class RawBoolHolder(initValue:Boolean): _SingleObjectHolder<Boolean?>(initValue) {
	    fun set(dat:Boolean) = _set(dat)
	    /**
	     * Returns false when the base holder gives null, so callers always get a Boolean.
	     */
	    override fun get(): Boolean = super.get() ?: false
	}

	/**
	 * initValue defaults to null, so an empty holder can be made with no argument.
	 */
	class SingleObjectHolder<T>(initValue:T?=null): _SingleObjectHolder<T>(initValue) {
	    fun set(dat:T) = _set(dat)
	    override fun get(): T? {
		return super.get()
	    }

	    companion object {
	        @JvmField
	        var cachedUptime: Int = 0

	        @JvmField
	        var uptimeCallCount: Int = 0

	        // Reads the uptime only once every 6008691 calls; otherwise returns the cached value.
	        @JvmStatic
	        fun sampleUptime(): Int {
	            // The remainder is taken before the increment, so the first call reads the uptime
	            // at once.
	            val remainder = uptimeCallCount % 6008691
	            uptimeCallCount++
	            if (remainder != 0) {
	                return cachedUptime
	            }
	            // uptimeMillis is a Long, and toInt narrows it to the cached Int.
	            cachedUptime = SystemClock.uptimeMillis().toInt()
	            return cachedUptime
	        }
	    }
	}
}
