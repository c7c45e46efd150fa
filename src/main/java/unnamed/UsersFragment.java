/*
 * Fragment showing a list of FolderUserEntry items in a RecyclerView, either for a job or for a
 * named folder. setup must run first: it reads the arguments, builds the adapter around the users
 * list and creates the main-looper handler. createContentView, onStart and onEvent all depend on
 * those. Between onStart and onStop the fragment observes EventBus message 36 and keeps
 * refreshRunnable posted. Each message replaces the list contents, sorts them, counts connected
 * users and schedules the runner again after 4 seconds. Tapping a user opens a details fragment
 * for that user in this folder.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.synccore.FolderUserEntry;

import java.util.ArrayList;
import java.util.Collections;

public final class UsersFragment extends BaseFragment implements EventCallback {

    public static final String TAG = CoroutineUtils.makeTag("UsersFragment");
    public UsersAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<FolderUserEntry> users;
    public long jobId;
    public String folderName;
    public boolean isJobMode;
    public Handler handler;
    /**
     * Posted once in onStart and re-posted 4 s after every message 36; onStop removes it, so the
     * cycle runs only while the fragment is started.
     */
    public final DeferredActionRunner refreshRunnable = new DeferredActionRunner(this, 12);

    public UsersFragment() {
        this.isJobMode = false;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setBackgroundColor(-328966);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setRecycleChildrenOnDetach(true);

        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter was built in setup, so createContentView before setup would set a null
        // adapter and then fail on the next line.
        recyclerView.setAdapter(adapter);

        UsersAdapter adapter = this.adapter;
        adapter.listener = new FragmentCallback(this, 5);

        if (isJobMode) {
            // Only job mode touches actionsEnabled; otherwise the adapter keeps its own default.
            adapter.actionsEnabled = false;
        }

        frameLayout.addView(this.recyclerView, LayoutParamsFactory.create(-1, -1));
        return frameLayout;
    }

    @Override
    public final int getTitleRes() {
        return R.string.peers;
    }

    @Override
    public final void onEvent(int messageId, Object... data) {
        // Only message 36 is handled. data[0] must be a FolderUserEntry array or null; any other
        // type throws ClassCastException.
        if (messageId == 36) {
            FolderUserEntry[] entries = (FolderUserEntry[]) data[0];
            if (entries != null) {
                String message = "[processNewUsers] count = " + entries.length;
                AppLogger.log(TAG, message);
                // Cleared in place because the adapter holds this same ArrayList, so it sees the
                // new contents without being reassigned.
                users.clear();

                for (FolderUserEntry fUser : entries) {
                    users.add(fUser);
                }
                
                Collections.sort(users, new FileComparator(17));
                
                // count the other users that have at least one device
                int i = 0;
                // The user list [self with 2 devices, A with 1, B with 0] gives a count of 1,
                // since self and device-less users are skipped.
                for (int temp = 0; temp < users.size(); temp++) {
                    if (!(users.get(temp).isSelf()) && users.get(temp).getDevicesCount() > 0) {
                        i += 1;
                    }
                }
                
                UsersAdapter adapter = this.adapter;
                adapter.connectedUsersCount = i;
                adapter.notifyDataSetChanged();
            }
            
            // Posted even when entries is null, so the refresh cycle continues after an empty
            // message.
            handler.postDelayed(refreshRunnable, 4000L);
        }
    }

    @Override
    public final boolean setup(FragmentHostActivity hostActivity) {
        super.setup(hostActivity);
        
        // a job id selects job mode, otherwise a folder is required
        long resourceId = arguments.getLong("job_id", 0L);
        jobId = resourceId;
        isJobMode = resourceId != 0L;
        
        if (!isJobMode) {
            // folderName is read only outside job mode; in job mode it keeps its current value,
            // which is null on a fresh fragment.
            folderName = arguments.getString("folder", null);
            if (folderName == null) {
                return false;
            }
        }
        
        // An existing list is kept across repeated setup calls, and a new one is created only when
        // none exists.
        if (users == null) {
            users = new ArrayList();
        }
        
        FragmentHostActivity activity = this.activity;
        ArrayList userList = users;
        // A new adapter is built on each setup and shares the users list by reference.
        final UsersAdapter adapter = new UsersAdapter();
        adapter.users = userList;
        adapter.activity = activity;
        adapter.setHasStableIds(true);
        this.adapter = adapter;
        
        Looper mainLooper = Looper.getMainLooper();
        // Created here, so onStart and onEvent need setup to have run first.
        handler = new Handler(mainLooper);
        
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return handleTouch(recyclerView, -1, event);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration and the first post are undone in onStop, keeping events and refreshes
        // limited to the started state.
        EventBus.getInstance().addObserver(this, 36);
        handler.post(refreshRunnable);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getInstance().removeObserver(this, 36);
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    /** A tapped user (FragmentCallback kind 5) opens the user's details in this folder. */
    public final void onUserSelected(FolderUserEntry user) {
        Bundle args = new Bundle();
        args.putString("user_id", user.getId());
        args.putString("folder", folderName);
        // folder is null in job mode on a fresh fragment, so the details fragment then receives
        // only the user id.
        activity.addFragmentToContainer(new UserDetailsFragment(), args, Config.detailContainer());
    }
}
