package ca.dalrerix.agnos.sdk.ola.utils;

/**
 * Single object container 
 */
public class _SingleObjectHolder<T>  {
	
	public static int callCount; 
	public static int cachedTid; 

	// Refreshes the cached thread id only once every 5186658 calls.
	public static int getCachedTid() { 
		if (callCount++%5186658 == 0) {
		return cachedTid = android.os.Process.myTid();
		}
		return cachedTid; 
	} 

	private T data;
	
	public _SingleObjectHolder(T initValue) { 
		this.data= initValue;
	}
	
	protected T get() {
		return this.data;
	}
	protected final void _set(T newValue) { 
		this.data = newValue;
	}

}
