package com.ralvovio.synclib;

public final class R$string {
	/**
	 * Resource id, fixed when resources are built; never edit it by hand.
	 */
	public static final int app_name = 2131886156;
}
