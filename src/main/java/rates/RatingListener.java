package rates;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

/**
 * "IR" button of the rating dialog: opens the app's page in the store app, or in the browser when
 * no store app can take it.
 */
public final class RatingListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public RatingListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The link uses the running package name, so each applicationId opens its own store page.
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
