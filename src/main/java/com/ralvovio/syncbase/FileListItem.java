/*
 * Binds a search result to a list row, but only when the result is a FileStorage. The title is the
 * name; directories get a folder icon and the text "Directory", while files get their formatted
 * size and an icon picked from the category of their name. Results of any other type leave the row
 * untouched. After binding a file, Logger.setLoaded marks the row as loaded.
 */
package com.ralvovio.syncbase;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralvovio.syncbase.ui.BaseListItem;

import unnamed.FileCategoryResolver;
import unnamed.FileStorage;
import unnamed.FormatUtils;
import unnamed.Logger;
import unnamed.SearchResult;

@SuppressLint("ViewConstructor")
public final class FileListItem extends BaseListItem {


    protected FileListItem(Context context) {
        super(context);
    }

    @Override
    public final void bind(SearchResult result) {
        // A null result also fails instanceof, so it falls through with no change.
        SearchResult I = result instanceof FileStorage ? result : null;

        if (I != null) {
            FileStorage r = (FileStorage)I;
            String name = r.getName();
            this.setTitle(name);
            if (r.isDirectory()) {
                this.setMainIcon(R.drawable.folder_rw);
                this.setDescription("Directory");
            } else {
                String size = FormatUtils.formatFileSize(r.length());
                this.setDescription(size);
                String name2 = r.getName();
                int icon = 0;
                // The switch goes by the category's ordinal, so the case numbers follow the
                // declaration order of that enum. Ordinals 4 and 8 share the doc icon, and any
                // ordinal outside 0–9 gets the common icon, as 0 does.
                switch (FileCategoryResolver.categoryOf(name2).ordinal()) {
                    case 0:
                        icon = R.drawable.file_common;
                        break;
                    case 1:
                        icon = R.drawable.file_image;
                        break;
                    case 2:
                        icon = R.drawable.file_video;
                        break;
                    case 3:
                        icon = R.drawable.file_audio;
                        break;
                    case 4:
                    case 8:
                        icon = R.drawable.file_doc;
                        break;
                    case 5:
                        icon = R.drawable.file_pdf;
                        break;
                    case 6:
                        icon = R.drawable.file_code;
                        break;
                    case 7:
                        icon = R.drawable.file_archive;
                        break;
                    case 9:
                        icon = R.drawable.file_book;
                        break;
                    default:
                        icon = R.drawable.file_common;
                }

                this.setMainIcon(icon);
            }
            // Reached for directories and for files alike.
            Logger.setLoaded(this, true);
        }

    }
}
