package com.ralvovio.synclib;

public final class R {

    public static final class drawable {
    	/**
    	 * Resource id, fixed when resources are built; never edit it by hand.
    	 */
    	public static final int ic_stub = 2131231230;
    }

    public static final class string {
    	/**
    	 * Resource id, fixed when resources are built; never edit it by hand.
    	 */
    	public static final int app_name = 2131886156;
    }
}
