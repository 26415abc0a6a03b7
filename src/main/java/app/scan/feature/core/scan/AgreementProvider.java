/*
 * Listener interface with one no-argument start hook and one hook that receives a list of AiResult
 * values.
 */
package app.scan.feature.core.scan;

import com.weldeza.stepcount.home.data.AiResult;

import java.util.ArrayList;

public interface AgreementProvider {

    void onStart();

    void onResult(ArrayList<AiResult> aiResults);
}
