// Stand-in for the update-checker library's AppUpdaterUtils (not served by the registries here):
// it holds what the version check is started with.
package currency;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class LoaderTask {
    public final Context context;
    public final Map<String, Object> options = new HashMap<>();
    public Object source;
    public Object listener;
    public Object url;
    public Object task;

    public LoaderTask(Context context, int mode) {
        this.context = context;
    }
}
