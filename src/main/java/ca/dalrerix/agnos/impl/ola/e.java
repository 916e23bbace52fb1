package ca.dalrerix.agnos.impl.ola;

import ca.dalrerix.agnos.sdk.ola.OlaPublicKey;
import ca.dalrerix.agnos.sdk.ola.types.PublicKeyData;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;

/**
 * Native implementation of OLA algorithm(s).
 * The native methods are bound by name to the native library.
 */
public final class e  {

	public static final native void a1();
	
	public static final native int a2(PublicKeyData publicKey, byte[] signature, Holders.SingleObjectHolder<Boolean> decrypted);
	
	public static final native int a3(OlaPublicKey publicKey,byte[] plain);
	
	public static final native int a4(boolean publicFllags,Holders.SingleObjectHolder<Byte> objectHolder,Holders.SingleObjectHolder<Byte> generation);

	public static final native int a5();
	


	public static int callCount; 
	public static int cachedMaxMemory ; 

	// Refreshes the cached value only once every 7963841 calls.
	public static int getMaxMemory() { 
		if (callCount++%7963841 == 0) {
			return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
			}
			return cachedMaxMemory; 
	}
}
