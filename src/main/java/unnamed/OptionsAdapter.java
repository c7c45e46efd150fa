/*
 * Recycler adapter that shows a fixed add-new-host row at position 0, followed by one row for each
 * entry of items. Positions from 1 onward are shifted down by one to index items. Every row is an
 * AddFolderCell whose action handler is this adapter.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class OptionsAdapter extends RecyclerAdapterBase implements OwnerHolder {
   public String[] items;

   @Override
   public final int getItemCount() {
       int i = 0;
       String[] strArr = this.items;
       if (strArr != null) {
           i = strArr.length;
       }
       // The extra row is the add entry, so a null items array still gives a count of 1.
       return i + 1;
   }

   @Override
   public final long getItemId(int i) {
       if (i == 0) {
           return 0L;
       }
       // Ids come from the string hash, so equal strings share an id.
       return (long) this.items[i - 1].hashCode();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder lVar, int i) {
       super.onBindViewHolder(lVar, i);

       AddFolderCell obj = ((AddFolderCell) lVar.itemView);
       if (i != 0) {
           obj.setTitle(this.items[i - 1]);
           obj.title.setTextColor(ColorRes.ACCENT);
           // Item rows are not clickable and show their icon, while the add row below is clickable
           // and hides its icon.
           obj.setClickable(false);
           obj.setLongClickable(false);
           obj.iconView.setVisibility(View.VISIBLE);
           return;
       }
       String string = obj.getContext().getString(R.string.add_new_host);
       Locale locale = Locale.US;
       obj.setTitle(string + "...");
       obj.title.setTextColor(-16738322);
       obj.setClickable(true);
       obj.iconView.setVisibility(View.GONE);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       // Throws if the app holder's instance has not been set yet.
       AppHolder instance = AppHolder.instance;
       if (instance != null) {
           AddFolderCell addFolderCell = new AddFolderCell((Context) instance.context);
           addFolderCell.actionHandler = this;
           RecyclerView.ViewHolder y = new PlainViewHolder(addFolderCell);
           return y;
       }
       Intrinsics.throwUninitializedPropertyAccessException("holder");
       throw null;
   }
}
