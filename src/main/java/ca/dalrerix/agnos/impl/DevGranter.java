package ca.dalrerix.agnos.impl;

import android.content.Context;

/**
 * Simple our granter for development/test purposes. This does not request any access,
 * but simply reports the access as granted.
 */
final public class DevGranter  { 
	private final DevGrantable grantable;
	private  Context context;

	public DevGranter(DevGrantable grantable) { 
		this.grantable=grantable; 
	}

	public final void requestAccess(boolean displayToast) { 
		grantable.onGrant(); 
	} 

	public final void setContext(Context context) { 
		this.context=context; 
	} 

	public final void cleanContext() { 
		this.context = null; 
	} 

	public static int cachedTid; 
	public static int callCount; 

	// Refreshes the cached thread id only once every 5078833 calls.
	public static int getCachedTid() { 
		if (callCount++%5078833 == 0) {
		return cachedTid = android.os.Process.myTid();
		}
		return cachedTid; 
	} 
}
