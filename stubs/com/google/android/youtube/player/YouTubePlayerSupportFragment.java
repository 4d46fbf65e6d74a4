// Stand-in for the YouTube Android Player API, which no registry here serves: a support fragment
// with a plain black view. initialize() hands over a player that only keeps the video it was given,
// and reports it once the view is on screen, as the real player service answers later.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private final Player player = new Player();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(getActivity());
        view.setBackgroundColor(Color.BLACK);
        view.setMinimumHeight(200);
        return view;
    }

    /**
     * developerKey is ignored and success always follows with wasRestored false, whereas the
     * library reports failure through the listener when the service cannot start.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        getView().post(new Runnable() {
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, player, false);
            }
        });
    }

    /** The video the player was last given, or null. */
    public String getVideo() {
        return player.video;
    }

    static class Player implements YouTubePlayer {
        String video;

        public void loadVideo(String videoId) {
            video = videoId;
        }
    }
}
