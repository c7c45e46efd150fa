/*
 * Static one-line calls to platform setters: extras on a playback state builder, the asynchronous
 * flag on a message, and the view that a node is traversed after.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityCompat {

	public static void setPlaybackExtras(PlaybackState.Builder builder, Bundle bundle) {
		builder.setExtras(bundle);
	}

	public static void setMessageAsynchronous(Message message) {
		message.setAsynchronous(true);
	}

	public static void setTraversalAfterView(View view, AccessibilityNodeInfo node) {
		node.setTraversalAfter(view);
	}
}
