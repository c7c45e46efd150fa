/*
 * Declares the four callbacks of an action mode: creating and preparing its menu, handling item
 * clicks and tearing down, with prepare receiving a MenuBuilder rather than a plain Menu.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.appcompat.view.ActionMode;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
   boolean onActionItemClicked(ActionMode mode, MenuItem item);

   boolean onCreateActionMode(ActionMode mode, Menu menu);

   void onDestroyActionMode(ActionMode mode);

   boolean onPrepareActionMode(ActionMode mode, MenuBuilder menu);
}
