/*
 * Callback that receives a single Result through onResult.
 */
package app.callback;

public interface ResultCallback {
    void onResult(results.Result result);
}
