/*
 * Turns an integer access bit mask into one FolderAccessType value, using the flag constants
 * declared beside the enum.
 */
package com.ralvovio.synccore;

public enum FolderAccessType {
	INVALID,
	OWNER,
	READ_ONLY,
	READ_WRITE,
	ENCRYPTED,
	PENDING;

	public static final int Classic = 64;
	public static final int Encrypted = 8;
	public static final int Invalid = -1;
	public static final int Owner = 1;
	public static final int PendingLink = 16;
	public static final int ReadOnly = 2;
	public static final int ReadWrite = 4;
	public static final int Selective = 32;

	/**
	 * Search order for getType; earlier entries win when several bits are set.
	 */
	private static final int[] AccessTypes = {1, 2, 4, 8, 16, -1};

	private static FolderAccessType getByType(int i) {
		if (i == Owner) return OWNER;
		if (i == ReadOnly) return READ_ONLY;
		if (i == ReadWrite) return READ_WRITE;
		if (i == Encrypted) return ENCRYPTED;
		return i != PendingLink ? INVALID : PENDING;
	}

	// Returns the first flag in AccessTypes order that is fully set in the given bit mask
	public static FolderAccessType getType(int i) {
		// Mask 6 (ReadOnly plus ReadWrite) matches 2 first and gives READ_ONLY; mask 64 matches no
		// entry and gives INVALID.
		for (int accessType : AccessTypes) {
			if ((accessType & i) == accessType) {
				return getByType(accessType);
			}
		}
		return INVALID;
	}
}
