/*
 * Checked exception for malformed URIs, carrying only a message through SyncException.
 */
package com.ralvovio.synclib;

public class InvalidURIException extends SyncException {
	public InvalidURIException(String message) {
		super(message);
	}
}
