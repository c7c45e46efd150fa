/*
 * Entry activity for incoming links. It logs the link, marks the analytics source as Link,
 * forwards a copy of the launching intent to StartActivity with has_link set, and finishes itself
 * so it does not stay on the back stack.
 */
package com.ralvovio.sync;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralvovio.sync.ui.activity.StartActivity;

import unnamed.Analytics2;
import unnamed.CoroutineUtils;
import unnamed.Logger;

public class LinkLauncherActivity extends Activity {
    public static final String TAG = CoroutineUtils.tag("LinkLauncherActivity");

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        Logger.info(TAG, "received intent. link: " + intent.getDataString());
        Analytics2.sourceWay = "Link";
        // Copying the intent keeps its action, extras and flags; only the target class changes and
        // the has_link marker is added.
        Intent intent2 = new Intent(getIntent());
        intent2.setClass(this, StartActivity.class);
        intent2.setData(intent.getData());
        intent2.putExtra("has_link", true);
        startActivity(intent2);
        finish();
    }
}
