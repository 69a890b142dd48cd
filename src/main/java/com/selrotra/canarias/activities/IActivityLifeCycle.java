package com.selrotra.canarias.activities;

import android.content.Intent;

/**
 * Activity life cycle events that the game's Activity forwards to its components
 */
public interface IActivityLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();

    /**
     * Carries the same arguments as Activity.onActivityResult.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
