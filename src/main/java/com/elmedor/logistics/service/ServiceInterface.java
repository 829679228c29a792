/*
 * Declares two no-argument methods, startMyService and setLocation, which ServiceProtect's Binder
 * implements.
 */
package com.elmedor.logistics.service;

public interface ServiceInterface {
	
	public void startMyService();
	
	public void  setLocation();

}
