// Stand-in for androidx.activity's ActivityResult: a plain type that lets the app's fused library code compile.
package result;

import android.content.Intent;

public final class ResultEnvelope {
    public final Intent data;
    public final int resultCode;

    /**
     * Takes the data before the result code, the reverse of ActivityResult's constructor.
     */
    public ResultEnvelope(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
