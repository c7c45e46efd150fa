/*
 * Hosts a CameraBackupPromo as this activity's whole content and serves as its PromoDelegate.
 * Close just finishes the activity. The main button also finishes it, but first marks that the
 * backup-source screen should follow.
 */
package com.ralvovio.sync.engagement.backup;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.ralvovio.sync.R;

import unnamed.CoroutineUtils;
import unnamed.LayoutParamsFactory;
import unnamed.ActionHandler2;
import unnamed.LogTags;
import unnamed.PromoDelegate;
import unnamed.TaskRunner;

public class CameraBackupPromoActivity extends LogTags implements PromoDelegate {

    /** Set by the main button: the backup-source screen opens once this activity is gone. */
    public boolean openBackupSources;

    static {
        CoroutineUtils.tagFor("CameraBackupPromoActivity");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, and so before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setLayoutParams(LayoutParamsFactory.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setId(R.id.fragment_container);
        this.setContentView(root);
        CameraBackupPromo promo = new CameraBackupPromo(this);
        promo.setDelegate(this);
        root.addView(promo, LayoutParamsFactory.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void close() {
        finish();
    }

    @Override
    public final void btnClick() {
        // Set before finish so that the onPause which follows sees it.
        openBackupSources = true;
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted once this activity no longer takes the posted work: the main activity, in front
        // again, adds the backup-source screen (ActionHandler2 kind 3).
        if (openBackupSources) {
            // Clearing the flag before posting means a later pause cannot post the action a second
            // time.
            openBackupSources = false;
            TaskRunner.getInstance().post(new ActionHandler2(3));
        }
    }


}
