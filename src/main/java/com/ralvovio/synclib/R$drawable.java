package com.ralvovio.synclib;

public final class R$drawable {
	/**
	 * Resource id, fixed when resources are built; never edit it by hand.
	 */
	public static final int ic_stub = 2131231230;
}
