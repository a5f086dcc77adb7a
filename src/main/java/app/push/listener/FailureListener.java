/*
 * OnFailureListener whose onFailure is empty, so every exception it receives is dropped silently.
 */
package app.push.listener;

import com.huawei.hmf.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {

    @Override
    public void onFailure(Exception e){
        //failures are ignored
    }
}
