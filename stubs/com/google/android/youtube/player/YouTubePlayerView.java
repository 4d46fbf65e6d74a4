// Stand-in for the YouTube Android Player API, which no registry here serves: the player view type,
// which the project declares and never creates.
package com.google.android.youtube.player;

import android.content.Context;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {

    /**
     * Any context works; the library demands YouTubeBaseActivity.
     */
    public YouTubePlayerView(Context context) {
        super(context);
    }
}
