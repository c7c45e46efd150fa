/*
 * Shows a text as a QR code on a screen built entirely in code. If the intent's EXTRA_TEXT is a
 * secret, it is wrapped in an rslsync link together with a localized subject; any other text is
 * used as is. The layout is a toolbar header from QrViewBuilder above a frame that holds a
 * centered spinner and an initially invisible image view, which has a global layout listener with
 * code 7. On large screens the root is given the same sheet dimensions that
 * AddToSyncActivity.sheetSize computes.
 */
package com.ralvovio.sync.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ralvovio.sync.R;

import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.ClickListener;
import unnamed.DeviceConfig;
import unnamed.FormatUtils;
import unnamed.LayoutListener;
import unnamed.LayoutParamsFactory;
import unnamed.LogTags;
import unnamed.Patterns;
import unnamed.QrTheme;
import unnamed.QrViewBuilder;
import unnamed.StringUtils;

public class QRActivity extends LogTags {
    public ImageView qrImage;
    public ProgressBar progressBar;
    /**
     * The string to encode: either the raw extra or the formatted link.
     */
    public String qr;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate so that it applies to every view created
        // afterwards.
        if (!DeviceConfig.get().isLargeScreen) {
            setTheme(R.style.Theme_SyncTheme);
        }

        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frame = new FrameLayout(this);

        if (!DeviceConfig.get().isLargeScreen) {
            // This must run before setContentView below, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        String secret = getIntent().getStringExtra(Intent.EXTRA_TEXT);

        if (!StringUtils.isSecret(secret)) {
            this.qr = secret;
        } else {
            this.qr = String.format(Locale.US, "rslsync://%s?n=%s", secret, getString(R.string.secret_qr_subj));
        }

        QrViewBuilder builder = new QrViewBuilder(true, QrTheme.DARK);
        builder.attach(this);
        builder.mode = 2;
        if (builder.root != null) {
            builder.refresh();
        }

        View header = builder.build(this);

        root.addView(header, LayoutParamsFactory.linear(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        builder.toolbar.setTitle(R.string.invite_by_qr);
        builder.toolbar.setBackgroundColor(0xFF00004C);
        builder.toolbar.setTitleTextColor(0xFFFFFFFF);
        builder.toolbar.setNavigationOnClickListener(new ClickListener(this, 29));

        // On small screens the header spans the full width.
        builder.fullWidth = !DeviceConfig.get().isLargeScreen;
        builder.updateLayout();

        root.addView(frame, LayoutParamsFactory.linear(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        this.progressBar = new ProgressBar(this);
        this.progressBar.setIndeterminate(true);
        // Gravity value 17 is Gravity.CENTER, so the spinner sits in the middle of the frame.
        frame.addView(this.progressBar, LayoutParamsFactory.frame(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 17));
        this.qrImage = new ImageView(this);
        // INVISIBLE rather than GONE, so the image keeps its full size in layout while the spinner
        // is showing.
        this.qrImage.setVisibility(View.INVISIBLE);
        frame.addView(this.qrImage, LayoutParamsFactory.frameWithMargins(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, 0, 24, 24, 24, 24));

        this.qrImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 7));

        setContentView(root);

        // This runs after setContentView, because root only has LayoutParams once it is attached
        // as the content view.
        if (DeviceConfig.get().isLargeScreen) {
            Point size = FormatUtils.displaySize();

            int minSide = Math.min(size.x, size.y);
            int width = (int) (0.83f*minSide);
            Pattern pattern = Patterns.pattern;
            int height = (int) (1.145f*width) - FormatUtils.dp(56);

            Point sheetSize = new Point(width, height);

            ViewGroup.LayoutParams lp = root.getLayoutParams();
            lp.width = sheetSize.x;
            lp.height = sheetSize.y;
            root.setLayoutParams(lp);
        }
    }
}
