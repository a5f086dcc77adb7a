/*
 * Implementations get only the result code and the intent, not a request code.
 */
package adapter;

import android.content.Intent;

/**
 * Receives the result of an activity started for a result.
 */
public interface ResultCallback {
    void onActivityResult(int resultCode, Intent data);
}
