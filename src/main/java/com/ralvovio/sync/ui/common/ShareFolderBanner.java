/*
 * Builds a blue banner with a white title and a 48 dp close button on the right, whose clicks go
 * to BannerClickListener. setFolderName puts the HTML-escaped folder name into a string-resource
 * template and renders the result as HTML. The static setters store the banner's folder id and
 * shown state in AppPrefs, and folderId is shared by every instance.
 */
package com.ralvovio.sync.ui.common;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvovio.sync.R;

import unnamed.AppPrefs;
import unnamed.BannerClickListener;
import unnamed.BannerDelegate;
import unnamed.LayoutParamsFactory;

public class ShareFolderBanner extends FrameLayout {

	public final TextView titleView;
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Static, so it is shared by all banners; 0 (DEFAULT_VALUE) means no id has been recorded yet.
	 */
	public static long folderId;
	/** The banner's height in dp: the 48 dp close button and its 16 dp margins above and below. */
	public static final int bannerHeight = 80;

	public ShareFolderBanner(Context context) {
		super(context);
		setBackgroundColor(0xff0097ee);
		setClickable(true);

		titleView = new TextView(context);
		titleView.setTextColor(0xffffffff);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		addView(titleView, LayoutParamsFactory.frameParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 16, 16, 80, 16));

		ImageView close = new ImageView(context);
		close.setImageResource(R.drawable.ic_share_remove);
		close.setBackgroundResource(R.drawable.selectable_transparent);
		close.setScaleType(ImageView.ScaleType.CENTER);
		addView(close, LayoutParamsFactory.frameParams(48, 48, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 16, 16, 16));
		close.setOnClickListener(new BannerClickListener(this, 1));
	}

	public static void setFolderId(long id) {
		// Once a nonzero id is held, later calls are ignored, so the first nonzero id stays for
		// the life of the process.
		if (folderId != DEFAULT_VALUE) {
			return;
		}
		folderId = id;
		// Persisted under "share_banner_folder_id"; AppPrefs.putLong takes the value before the
		// key.
		AppPrefs.putLong(folderId, "share_banner_folder_id");
	}

	public static void setShowed(boolean showed) {
		AppPrefs.putBoolean("share_banner_has_showed", showed);
	}

	public void setFolderName(String name) {
		// htmlEncode runs before Html.fromHtml, so a name containing < or & is shown literally
		// rather than parsed as markup.
		titleView.setText(Html.fromHtml(String.format(getResources().getString(R.string.share_folder_banner), TextUtils.htmlEncode(name))));
	}

	public void setDelegate(BannerDelegate banneredDelegate) {
	}

}
