/*
 * Runs over each mediation load record of a reward ad. It logs the mediation rit and error message
 * of records with error code 81018 and ignores all other records.
 */
package ad;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

import java.util.function.Consumer;

import image.loader.Logs;

public final class MediationLoadErrorFilter implements Consumer
{
    @Override
    public final void accept(Object o)
    {
        MediationAdLoadInfo info = (MediationAdLoadInfo) o;
        int errCode = info.getErrCode();
        if (errCode == 81018)
        {
            Logs.logDebug("mediationRit = " + info.getMediationRit()
                    + " filter by id = " + info.getErrMsg());
        }
    }
}
