// Stand-in for the update-checker library's version task (not served by the registries here): it
// reads the app's current version from its store page; when that fails it tells its callback.
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import app.ui.ActionHandler;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import updates.UpdateSource;

public final class VersionCheckTask extends AsyncTask<Void, Void, String> {
    private static final Pattern VERSION = Pattern.compile("Current Version.*?>([0-9][0-9.]*)<");

    public final Context context;
    public final String url;
    public final ActionHandler finishedCallback;
    public String latestVersion;

    public VersionCheckTask(Context context, Boolean enabled, UpdateSource source, String url, ActionHandler finishedCallback) {
        this.context = context;
        this.url = url;
        this.finishedCallback = finishedCallback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        String page = url != null ? url
                : "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en";
        try {
            Matcher matcher = VERSION.matcher(Jsoup.connect(page).timeout(15000).get().html());
            return matcher.find() ? matcher.group(1) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String version) {
        latestVersion = version;
        if (version == null) {
            finishedCallback.notifyListener();
        }
    }
}
