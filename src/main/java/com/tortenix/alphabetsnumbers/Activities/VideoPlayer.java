/*
 * Plays one YouTube video inside an activity. onCreate loads the layout, starts the player
 * fragment's initialization with this activity as listener, and reads the video id from the
 * launching intent's extras. On success the video is cued unless the player restored its own
 * state. On failure, a recoverable error shows a dialog with request code 1, and onActivityResult
 * retries initialization when that request returns.
 */
package com.tortenix.alphabetsnumbers.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.YouTubePlayerView;
import com.tortenix.alphabetsnumbers.R;

public class VideoPlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    String videoId;
    YouTubePlayerFragment playerFragment;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this, String.format("There was an error initializing the YouTubePlayer (%1$s)", result.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            // cueVideo loads the video without starting playback. videoId is assigned later in
            // onCreate than initialize is called, so this reads whatever the field holds when the
            // callback runs, and it stays null when no extras were passed.
            player.cueVideo(videoId);
        }
    }

    protected YouTubePlayer.Provider getPlayerFragment() {
        return (YouTubePlayerView) findViewById(R.id.youtubeplayerfragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The 1 matches the request code given to getErrorDialog, so only a return from that
        // dialog triggers a retry. resultCode is not checked, so the retry happens whatever the
        // user chose.
        if (requestCode == 1) {
            getPlayerFragment().initialize("YOUR_YOUTUBE_API_KEY",
                    this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        playerFragment = (YouTubePlayerFragment) getFragmentManager()
                .findFragmentById(R.id.youtubeplayerfragment);
        playerFragment.initialize("YOUR_YOUTUBE_API_KEY",
                this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoId = bundle.getString("videoId");
        }
    }
}
