/*
 * Shows the transfer jobs in a recycler list, filtered by a mode kept in preferences and sorted
 * newest first. The fragment owns one jobs list and hands it by reference to JobsAdapter;
 * reloadJobs refills that list from JobsManager, toggles the empty view and tells the adapter to
 * redraw. JobsAdapter binds each job to a JobListItem, choosing the icon, status mark and a
 * size-plus-status description from the job type and status. A toolbar popup changes the filter
 * through setFilter, and notification 57, registered for from onStart to onStop, triggers a
 * reload. The empty view's button opens a file picker, whose returned paths are resolved and
 * passed to ShareHelper.
 */
package com.ralvovio.sync.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.sync.R;
import com.ralvovio.syncbase.BaseActivity;
import com.ralvovio.syncbase.Preferences;
import com.ralvovio.syncbase.ui.EmptyView;
import com.ralvovio.syncbase.ui.fragment.BaseFragment;
import com.ralvovio.syncbase.ui.fragment.FilePickerFragment;
import com.ralvovio.syncbase.ui.list.cells.BaseListItem;
import com.ralvovio.syncbase.ui.list.cells.SimpleTwoRowListItem;
import com.ralvovio.synccore.TransferJob;
import com.ralvovio.synclib.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import unnamed.AppContextHolder;
import unnamed.BaseListAdapter;
import unnamed.Bundles;
import unnamed.JobDetailsFragment;
import unnamed.JobsManager;
import unnamed.LayoutHelper;
import unnamed.ListItemHolder;
import unnamed.LogTag;
import unnamed.NotificationCenter;
import unnamed.PathUtils;
import unnamed.PopupMenu;
import unnamed.ShareHelper;
import unnamed.SyncManager;

public class JobsFragment extends BaseFragment {
	public static final String TAG = LogTag.create("JobsFragment");

	public FrameLayout rootLayout;
	public RecyclerView recyclerView;
	public JobsAdapter adapter;
	public EmptyView emptyView;

	/**
	 * Created in onInitialize and shared by reference with JobsAdapter, so it must exist before
	 * onCreateView builds the adapter; reloadJobs clears and refills this same instance rather
	 * than replacing it.
	 */
	public List<TransferJob> jobs;

	// 1 = all transfers, 2 = downloads only, 3 = shared only
	public int filterMode = 1;
	/**
	 * Set in setupToolbar; reloadJobs checks it for null, so a reload works whether or not the
	 * toolbar menu exists yet.
	 */
	public MenuItem filterMenuItem;

	/**
	 * Allocates the list and restores the filter before calling super, so both are ready when
	 * later lifecycle callbacks build views and reload.
	 */
	@Override
	public boolean onInitialize(BaseActivity context) {
		jobs = new ArrayList<>();
		setFilterFromPreferences();
		super.onInitialize(context);
		return true;
	}

	/**
	 * Reads the stored index (default 0) and maps it through the values() table to a filter mode;
	 * setFilter writes the matching value back under the same key.
	 */
	private void setFilterFromPreferences() {
		int filter = Preferences.getInt("transfers_filter_key", 0);
		filterMode = androidx.constraintlayout.motion.widget.a.com$ralvovio$sync$ui$fragment$JobsFragment$TransfersFilter$s$values()[filter];
	}

	/**
	 * Two-row cell that adds a faded gradient arrow on the right edge and a small, initially
	 * hidden status mark near the bottom left.
	 */
	public static class JobListItem extends SimpleTwoRowListItem {

		public ImageView markIcon;

		public interface Delegate {
		}

		public JobListItem(Context context) {
			super(context);

			// Both added images take their size from this value; the mark is 3 units smaller.
			final float iconSize = 12;

			ImageView gradientImageView = new ImageView(context);
			gradientImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			gradientImageView.setImageResource(R.drawable.ic_right_gradient);
			gradientImageView.setAlpha(0.6f);
			addView(gradientImageView, LayoutHelper.createFrameWithMargins((int) iconSize, (int) iconSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, (int) iconSize, 0));

			markIcon = new ImageView(context);
			markIcon.setImageResource(R.drawable.transfer_mark_synced);
			markIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// INVISIBLE rather than GONE, so the mark stays hidden until setMarkVisibility shows
			// it.
			markIcon.setVisibility(View.INVISIBLE);
			addView(markIcon, LayoutHelper.createFrameWithMargins((int) iconSize - 3, (int) iconSize - 3, Gravity.BOTTOM | Gravity.LEFT, 72, 0, 0, 20));
		}

		public void setDelegate(Delegate delegate) {

		}

		@Override
		public FrameLayout.LayoutParams getIconLayoutParams() {
			return LayoutHelper.createFrameWithMargins(32, 32, Gravity.LEFT | Gravity.CENTER_VERTICAL, 22, 0, 0, 0);
		}

		@Override
		public FrameLayout.LayoutParams getTitleLayoutParams() {
			FrameLayout.LayoutParams params = super.getTitleLayoutParams();
			// The 32dp right margin keeps the title clear of the gradient arrow pinned to the
			// right edge.
			params.rightMargin = UiUtils.dp(32.0f);
			return params;
		}

		@Override
		public FrameLayout.LayoutParams getDescriptionLayoutParams() {
			FrameLayout.LayoutParams params = super.getDescriptionLayoutParams();
			params.rightMargin = UiUtils.dp(32.0f);
			return params;
		}

		/**
		 * When shown, the description moves 14dp right by translation and its right margin grows
		 * by the same 14dp, so the shifted text still ends 32dp from the edge; hiding restores
		 * zero translation and the plain 32dp margin.
		 */
		public void setMarkVisibility(boolean isVisibile) {
			markIcon.setVisibility(isVisibile ? View.VISIBLE : View.INVISIBLE);
			descriptionView.setTranslationX(isVisibile ? UiUtils.dp(14.0f) : 0.0f);
			FrameLayout.LayoutParams params = super.getDescriptionLayoutParams();
			params.rightMargin = UiUtils.dp(32.0f);
			params.rightMargin = UiUtils.dp(32.0f) + (isVisibile ? UiUtils.dp(14.0f) : 0);
			descriptionView.setLayoutParams(params);
		}
	}

	/**
	 * Adapter over the fragment's own jobs list; the constructor keeps the reference, so changes
	 * made by reloadJobs appear after notifyChanged.
	 */
	public static class JobsAdapter extends BaseListAdapter implements JobListItem.Delegate {

		public List<TransferJob> jobs;

		public JobsAdapter(List<TransferJob> jobs) {
			this.jobs = jobs;
			// Stable ids come from TransferJob.getId, so each job in the list needs a distinct id
			// for RecyclerView to track rows across reloads.
			setHasStableIds(true);
		}

		@Override
		public int getItemCount() {
			return jobs.size();
		}

		@Override
		public long getItemId(int i) {
			return jobs.get(i).getId();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			// Views are recycled, so click and long-click handlers are attached again on every
			// bind.
			BaseListItem baseItem = (BaseListItem) holder.itemView;
			baseItem.setOnClickListener(clickListener);
			baseItem.setOnLongClickListener(longClickListener);
			TransferJob job = jobs.get(position);

			JobListItem listItem = (JobListItem) holder.itemView;
			listItem.setTitle(job.getUiName());

			String description = "";

			// FILES_SLAVE jobs use the plain folder icons and their own status texts; every other
			// job type takes the else branch with the _in icons.
			if (job.getJobType() == TransferJob.TransferJobType.FILES_SLAVE) {
				int iconRes;
				// More than one file in the folder capacity picks the multiple-folder icon; zero
				// or one file picks the single-folder icon.
				if (job.getSize().getTotalFolderCapacity().getFiles() > 1) {
					iconRes = R.drawable.ic_multiple_folder_list;
				} else {
					iconRes = R.drawable.ic_folder_list;
				}
				listItem.setIcon(iconRes);

				switch (job.getStatus()) {
					case SYNCED: {
						listItem.setMarkVisibility(true);
						listItem.markIcon.setImageResource(R.drawable.transfer_mark_synced);
						description = UiUtils.formatDate(AppContextHolder.get().getContext(), job.getCompleteTime() * 1000L);
						break;
					}
					case SENDING: {
						listItem.setMarkVisibility(true);
						listItem.markIcon.setImageResource(R.drawable.transfer_mark_uploading);
						description = getString(R.string.PeerCountPeers, getString(R.string.slave_s), Integer.toString(job.getActivePeers()), getString(R.string.slaves_header).toLowerCase());
						break;
					}
					case RECEIVING: {
						listItem.setMarkVisibility(true);
						listItem.markIcon.setImageResource(R.drawable.transfer_mark_uploading);
						description = getString(R.string.Creating) + "\u2026";
						break;
					}
					case PAUSED: {
						listItem.setMarkVisibility(true);
						listItem.markIcon.setImageResource(R.drawable.transfer_mark_paused);
						description = getString(R.string.Paused);
						break;
					}
					case STOPPED: {
						listItem.setMarkVisibility(false);
						description = getString(R.string.Stopped);
						break;
					}
					// For FILES_SLAVE jobs, NOPEERS and NEVER_CONNECTED both show the no-peers
					// text with no mark.
					case NOPEERS:
					case NEVER_CONNECTED: {
						listItem.setMarkVisibility(false);
						description = getString(R.string.No_peers);
						break;
					}
					case INVALID: {
						listItem.setMarkVisibility(false);
						// An INVALID job whose state is EXPIRED shows the retry text; any other
						// INVALID state shows the generic sync error.
						description = getString(job.getJobState() == TransferJob.TransferJobState.EXPIRED ? R.string.SkyDrive_upload_retry : R.string.ErrorSyncing);
						break;
					}
				}
			} else {
				int iconRes;
				if (job.getSize().getTotalFolderCapacity().getFiles() > 1) {
					iconRes = R.drawable.ic_multiple_folder_list_in;
				} else {
					iconRes = R.drawable.ic_folder_list_in;
				}
				listItem.setIcon(iconRes);

				switch (job.getStatus()) {
					// Unlike the FILES_SLAVE branch, NOPEERS here counts as synced and shows the
					// completion date with the synced mark, while NEVER_CONNECTED gets its own
					// text.
					case SYNCED:
					case NOPEERS: {
						listItem.setMarkVisibility(true);
						listItem.markIcon.setImageResource(R.drawable.transfer_mark_synced);
						description = UiUtils.formatDate(AppContextHolder.get().getContext(), job.getCompleteTime() * 1000L);
						break;
					}
					case SENDING: {
						listItem.setMarkVisibility(true);
						listItem.markIcon.setImageResource(R.drawable.transfer_mark_uploading);
						description = getString(R.string.PeerCountPeers, getString(R.string.slave_s), Integer.toString(job.getActivePeers()), getString(R.string.slaves_header).toLowerCase());
						break;
					}
					case RECEIVING: {
						listItem.setMarkVisibility(true);
						listItem.markIcon.setImageResource(R.drawable.transfer_mark_uploading);
						description = getString(R.string.Creating) + "\u2026";
						break;
					}
					case PAUSED: {
						listItem.setMarkVisibility(true);
						listItem.markIcon.setImageResource(R.drawable.transfer_mark_paused);
						description = getString(R.string.Paused);
						break;
					}
					case STOPPED: {
						listItem.setMarkVisibility(false);
						description = getString(R.string.Stopped);
						break;
					}
					case NEVER_CONNECTED: {
						listItem.setMarkVisibility(false);
						description = getString(R.string.Never_synced_with_peers);
						break;
					}
					case INVALID: {
						listItem.setMarkVisibility(false);
						description = getString(job.getJobState() == TransferJob.TransferJobState.EXPIRED ? R.string.SkyDrive_upload_retry : R.string.ErrorSyncing);
						break;
					}
				}
			}

			// size and description
			description = String.format(Locale.US, "%s, %s", UiUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize()), description);

			// The status text has already been prefixed with the formatted total size, so a paused
			// job shows the size, a comma and then the Paused string.
			listItem.setDescription(description);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			JobListItem jobListItem = new JobListItem(AppContextHolder.get().getContext());
			jobListItem.setDelegate(this);
			return new ListItemHolder(jobListItem);
		}
	}

	@Override
	public String getTitle() {
		return TAG;
	}

	@Override
	public int getLayoutId() {
		return 2131755858;
	}

	/**
	 * Load jobs using current filter
	 */
	public final void reloadJobs() {
		jobs.clear();
		List<TransferJob> collectedJobs = ((JobsManager) JobsManager.holder.get()).getJobs();
		// Mode 1 copies every job, mode 2 keeps only FILES_SLAVE jobs and mode 3 only FILES_MASTER
		// jobs; any other mode value leaves the list empty.
		if (filterMode == 1) {
			jobs.addAll(collectedJobs);
		} else {
			for (TransferJob job : collectedJobs) {
				if (job.getJobType() == TransferJob.TransferJobType.FILES_SLAVE && filterMode == 2) {
					jobs.add(job);
				} else if (job.getJobType() == TransferJob.TransferJobType.FILES_MASTER && filterMode == 3) {
					jobs.add(job);
				}
			}
		}

		// Comparing b before a gives descending dateAdded, so jobs added at 100 and 200 sort as
		// 200 then 100.
		Collections.sort(jobs, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				// Sorts newest first by date added.
				return Long.compare(((TransferJob)b).getDateAdded(), ((TransferJob)a).getDateAdded());
			}
		});

		// Uses emptyView and adapter, so this method must run after onCreateView; the first call
		// comes from onViewCreated.
		emptyView.setVisibility(jobs.size() == 0 ? View.VISIBLE : View.GONE);
		if (filterMenuItem != null) {
			// Visibility is judged from JobsManager's own size rather than the filtered list, so a
			// filter that matches nothing still leaves the filter action visible.
			filterMenuItem.setVisible(JobsManager.holder.get().size() == 0 ? false : true);
		}
		adapter.mObservable.notifyChanged();
	}

	public final void updateSubtitle() {
		CharSequence subTitle = "";
		// Mode 1 clears the subtitle; other modes show the same string lookup that titles the
		// popup entries.
		if (filterMode != 1) {
			subTitle = getString(androidx.constraintlayout.motion.widget.a.l(filterMode));
		}
		actionBar.toolbar.setSubtitle(subTitle);
	}

	@Override
	public void onEvent(int id, Object... args) {
		switch (id) {
			// Notification 57 is registered for in onStart and dropped in onStop, so these reloads
			// happen only while the fragment is started.
			case 57: {
				reloadJobs();
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootLayout = new FrameLayout(context);
		rootLayout.setBackgroundColor(0xfffafafa);

		recyclerView = new RecyclerView(context);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(linearLayoutManager);
		rootLayout.addView(recyclerView, LayoutHelper.createFrame(-1, -1));

		// Built from the list created in onInitialize, so onInitialize must run first.
		adapter = new JobsAdapter(jobs);
		recyclerView.setAdapter(adapter);

		adapter.listener = new BaseListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int i, BaseListItem item) {
				Bundle bundle = new Bundle();
				// Position i indexes the same list the adapter shows, so the detail screen gets
				// the id of the tapped row.
				bundle.putLong("job_id", jobs.get(i).getId());
				context.presentFragment(new JobDetailsFragment(), bundle, androidx.constraintlayout.motion.widget.a.m());
			}
		};

		emptyView = new EmptyView(context);
		emptyView.setIcon(R.drawable.transfers_empty);
		emptyView.setTitle(R.string.No_synced_folders_tap_to_add);
		emptyView.setDescription(R.string.Tap_to_choose_a_folder_to_sync);
		emptyView.setButtonVisible(true);
		emptyView.setButtonText(R.string.Add_folder_dots);
		// Added after the RecyclerView, so it draws on top of the list when reloadJobs makes it
		// visible.
		rootLayout.addView(emptyView);

		emptyView.setDelegate(new EmptyView.Delegate() {
			@Override
			public void onButtonClick() {
				// Opens FilePickerFragment in file-picking mode; its result comes back through
				// onActivityResult under REQUEST_FILE_PICKER.
				Bundle bundle = Bundles.withBoolean("pick_files", true);
				context.presentFragmentForResult(new FilePickerFragment(), REQUEST_FILE_PICKER, bundle, androidx.constraintlayout.motion.widget.a.m());
			}
		});

		return rootLayout;
	}

	@Override
	public boolean onMenuItemClick(final MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.menu_filter) {
			PopupMenu menu = new PopupMenu(context, actionBar.toolbar.findViewById(menuItem.getItemId()));
			// Orders 1 to 3 equal the filter modes, since the click listener passes
			// item.getOrder() straight to setFilter; for example, the third entry sets mode 3.
			menu.mMenu.add(0, 10, 1, androidx.constraintlayout.motion.widget.a.l(1));
			menu.mMenu.add(0, 11, 2, androidx.constraintlayout.motion.widget.a.l(2));
			menu.mMenu.add(0, 12, 3, androidx.constraintlayout.motion.widget.a.l(3));

			menu.mMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(final MenuItem item) {
					setFilter(JobsFragment.this, item.getOrder());
					return true;
				}
			};
			if (!menu.mPopup.tryShow()) {
				throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
			}
		}
		// Returns false on every path, including after the popup has been shown.
		return false;
	}

	@Override
	public void setupToolbar(Toolbar toolbar) {
		toolbar.inflateMenu(R.menu.menu_jobs_fragment);

		// Kept so that reloadJobs can hide the filter action when JobsManager reports no jobs.
		filterMenuItem = ((androidx.appcompat.view.menu.MenuBuilder)toolbar.getMenu()).findItem(R.id.menu_filter);
	}

	/**
	 * Does nothing when the mode is unchanged; otherwise it stores the new mode, reloads the list
	 * and refreshes the subtitle in that order.
	 */
	public static void setFilter(JobsFragment fragment, int mode) {
		if (mode != fragment.filterMode) {
			fragment.filterMode = mode;
			Preferences.putValue("transfers_filter_key", androidx.constraintlayout.motion.widget.a.d(mode));
			fragment.reloadJobs();
			fragment.updateSubtitle();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		NotificationCenter.getInstance().addObserver(this, 57);
		// Rebinds the current rows on each start without fetching from JobsManager again.
		adapter.mObservable.notifyChanged();
	}

	@Override
	public void onStop() {
		super.onStop();
		NotificationCenter.getInstance().removeObserver(this, 57);
	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);
		// First load happens here, after onCreateView has created the views that reloadJobs
		// touches.
		reloadJobs();
		updateSubtitle();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Bundle intentData) {
		super.onActivityResult(requestCode, resultCode, intentData);
		// -1 is Activity.RESULT_OK; any other result, such as a cancel, is ignored.
		if (requestCode == REQUEST_FILE_PICKER && resultCode == -1) {
			Bundle args = intentData;
			ArrayList<String> paths = new ArrayList<>();

			// The picker may return a list under files, a single path under file, or both; all of
			// them are merged into one list.
			ArrayList<String> files = args.getStringArrayList("files");
			if (files != null) {
				paths.addAll(files);
			}
			if (args.getString("file", null) != null) {
				String file = args.getString("file");
				if (file != null) paths.add(file);
			}

			// Each path is resolved with PathUtils before the whole list goes to ShareHelper; an
			// empty result shares nothing.
			if (paths.size() > 0) {
				List<String> fullPaths = new ArrayList<>(paths.size());
				for (String path : paths) {
					fullPaths.add(PathUtils.resolvePath(AppContextHolder.get().getContext(), path));
				}
				ShareHelper.shareFiles(SyncManager.holder.get(), fullPaths);
			}
		}
	}

	/**
	 * Request code that ties the empty-view button's picker launch to the check in
	 * onActivityResult.
	 */
	private static final int REQUEST_FILE_PICKER = 52;
}
