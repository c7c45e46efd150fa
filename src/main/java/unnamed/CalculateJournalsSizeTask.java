/*
 * Collects the log, journal, archive and dump files found directly in the .sync folder under the
 * app's files directory, and sums their sizes into totalSize.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public final class CalculateJournalsSizeTask extends BaseTask {
	public ArrayList<File> journalFiles = new ArrayList<>();
	public long totalSize;

	@Override
	public final String getName() {
		return "CalculateJournalsSizeTask";
	}

	/**
	 * Scans one level only, with no subfolders. The list and the total are not reset, so calling
	 * this again on the same task adds the files a second time.
	 */
	@Override
	public final void calculateSize() {
		AppHolder holder = AppHolder.instance;
		File filesDir =  ((Context) holder.context).getFilesDir();
		String journalFolderPath = new File(filesDir, ".sync/").getAbsolutePath();

		File journalFolder = new File(journalFolderPath);
		File[] files = journalFolder.listFiles();
		// Until the core has written its folder there are no journals: the size stays 0.
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = file.getName();
			if (name.endsWith(".zip")
					|| name.endsWith(".journal")
					|| name.endsWith("sync_ui.old.log")
					|| name.endsWith("sync_ui.log")
					|| name.endsWith("sync.log")
					|| name.endsWith(".dmp")) {
				journalFiles.add(file);
				totalSize += file.length();
			}
			
		}
	}

}
