package com.ralvovio.sync.ui.activity;

/**
 * Marks the activity that hosts the folders screens; the add-folder wizard requires its host to be
 * one when the first folder is created.
 */
public interface FoldersFragmentListener {
}
