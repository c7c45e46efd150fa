/*
 * Forwards a copy of the incoming intent, with is_send set, to StartActivity and then finishes
 * itself.
 */
package com.ralvovio.sync;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralvovio.sync.ui.activity.StartActivity;

import unnamed.CoroutineUtils;

public class SendViaSyncActivity extends Activity {
    static {
        CoroutineUtils.tag("SendViaSyncActivity");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The copy carries the original action, type and extras, so StartActivity receives
        // everything the sender supplied.
        Intent intent = new Intent(getIntent());
        intent.setClass(getApplicationContext(), StartActivity.class);
        intent.putExtra("is_send", true);
        startActivity(intent);
        finish();
    }
}
