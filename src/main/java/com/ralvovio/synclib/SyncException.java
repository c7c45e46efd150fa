/*
 * Base checked exception for the sync library, adding nothing beyond a message.
 */
package com.ralvovio.synclib;

public class SyncException extends Exception {
	public SyncException(String message) {
		super(message);
	}
}
