/*
 * Shows the master key secret one character per cell across five rows of the ch_show_master_key
 * layout. If GlobalState already has a current folder, the grid is built at once. Otherwise a
 * ListTask is queued on CoreWorker, and the grid is built when event 37 reports a non-positive
 * result. The fragment is registered for event 37 only between onStart and onStop. showSecret
 * reads the folder under the global lock, fills the rows, sets the click listener and swaps the
 * progress bar for the secret view.
 */
package unnamed;

import com.ralvovio.sync.R;

import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncFolder;

public final class ShowMasterKeyFragment
  extends BaseFragment implements EventCallback
{
  public String secret;
  public TextView secretTextView;
  public ProgressBar progressBar;
  public LinearLayout firstRow;
  public LinearLayout secondRow;
  public LinearLayout thirdRow;
  public LinearLayout fourthRow;
  public LinearLayout fifthRow;
  public View rootView;
  public final ClickListener clickListener;
  public static final String fragmentTag;

  public ShowMasterKeyFragment() {
    // Created once per fragment and attached to the root view after the secret is shown.
    clickListener = new ClickListener(this, 2);
  }

  @Override
  public final String getFragmentTag()
  {
    return fragmentTag;
  }

  @Override
  public final int getTitleRes() {
    return R.string.masterkey;
  }

  @Override
  public final void onToolbarCreated(Toolbar toolbar) {
  }

  @Override
  public final View createContentView(LayoutInflater inflater, ViewGroup container)
  {
    View view = inflater.inflate(R.layout.ch_show_master_key, container, false);
    secretTextView = view.findViewById(R.id.secret);
    progressBar = view.findViewById(R.id.progress_bar);
    firstRow = view.findViewById(R.id.first_row);
    secondRow = view.findViewById(R.id.second_row);
    thirdRow = view.findViewById(R.id.third_row);
    fourthRow = view.findViewById(R.id.fourth_row);
    fifthRow = view.findViewById(R.id.fift_row);
    rootView = view;

    if(((GlobalState) GlobalState.holder.get()).currentFolder != null)
      showSecret();
    else
    {
      // the result arrives later as event 37
      FolderRepository appState = ((FolderRepository) FolderRepository.holder.get());
      CoreWorker.INSTANCE.addJob(new ListTask(1, null, appState), ActionDispatcher.logEvent37);
    }
    return view;
  }

  public final void showSecret()
  {
    GlobalState globalState = (GlobalState) GlobalState.holder.get();
    String folderSecret;
    // The folder and its secret are read under globalState.lock.
    synchronized(globalState.lock)
    {
      SyncFolder folder = globalState.currentFolder;
      if(folder != null)
        folderSecret = folder.getSecret();
      else
        folderSecret = "";
    }
    secret = folderSecret;

    // Rows 0 to 2 hold 7 characters and rows 3 and 4 hold 6, 33 in all. The secret needs at least
    // 33 characters, or substring throws StringIndexOutOfBoundsException.
    int layoutsNumber = 5;
    int firstLayoutIdentifiersNumber = 7;
    int secondLayoutIdentifiersNumber = 6;

    for(int row = 0; row < layoutsNumber; row++)
    {
      int identifiersInLayoutNumber = row < 3 ? firstLayoutIdentifiersNumber : secondLayoutIdentifiersNumber;

      for(int identifierIndex = 0; identifierIndex < identifiersInLayoutNumber; identifierIndex++)
      {
        // Full width and wrap-content height, weighted 1/n of the row so the 7 or 6 cells share it
        // evenly.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.weight = 1.0f / identifiersInLayoutNumber;

        // Position is the number of cells in earlier rows plus the index in this row; for example,
        // row 3, index 2 gives 7 + 7 + 7 + 2 = 23.
        int possition = 0;
        for(int i = 0; i < row; i++)
          possition += i < 3 ? firstLayoutIdentifiersNumber : secondLayoutIdentifiersNumber;
        possition += identifierIndex;

        LinearLayout layout = null;
        switch(row)
        {
          case 0:
            layout = firstRow;
            break;

          case 1:
            layout = secondRow;
            break;

          case 2:
            layout = thirdRow;
            break;

          case 3:
            layout = fourthRow;
            break;

          case 4:
            layout = fifthRow;
            break;
        }

        String identifier = secret.substring(possition, possition + 1);
        TextView view = new TextView(activity);
        view.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32.0F);
        view.setTextColor(activity.getResources().getColor(R.color.turquo_8));
        view.setText(identifier);
        layout.addView(view, params);
      }
    }

    rootView.setOnClickListener(clickListener);

    progressBar.setVisibility(View.GONE);
    secretTextView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onEvent(int type, Object... args) {
    if(type == 37)
    {
      // args[0] must be an Integer. A positive value is reported through Notifier and logged as a
      // failure, while zero or below shows the secret.
      int result = (Integer) args[0];
      if(result > 0)
      {
        Notifier.report("Create master folder error: " + result);
        Logger.debug(fragmentTag, "[masterCreatedListener] result is false");
      }
      else
        showSecret();
    }
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    // Paired with unregister in onStop, so the listener for event 37 is held only while the
    // fragment is started.
    EventBus.getInstance().register(this, 37);
  }

  @Override
  public final void onStop()
  {
    EventBus.getInstance().unregister(this, 37);
    super.onStop();
  }

  static {
    fragmentTag = CoroutineUtils.makeTag("ShowMasterKeyFragment");
  }

}
