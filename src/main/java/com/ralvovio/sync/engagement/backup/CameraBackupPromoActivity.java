package com.ralvovio.sync.engagement.backup;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.ralvovio.sync.R;

import unnamed.CoroutineUtils;
import unnamed.LayoutParamsFactory;
import unnamed.LogTags;

public class CameraBackupPromoActivity extends LogTags {

    static {
        CoroutineUtils.tagFor("CameraBackupPromoActivity");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setLayoutParams(LayoutParamsFactory.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setId(R.id.fragment_container);
        this.setContentView(root);
    }


}
