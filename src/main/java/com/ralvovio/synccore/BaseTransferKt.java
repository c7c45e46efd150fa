/*
 * Empty holder class with no members or behaviour.
 */
package com.ralvovio.synccore;

public final class BaseTransferKt {}
