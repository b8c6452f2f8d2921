/*
 * Copies a text view's current text to the clipboard and shows a toast with the copied text and
 * its label.
 */
package app.rates;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ar.com.jalmeno.design.dolarargentinahoy.MainActivity;

import java.util.Objects;

public final class CopyClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView textView;
    public final String label;

    public CopyClickListener(MainActivity activity, TextView textView, String label) {
        this.activity = activity;
        this.textView = textView;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, so later updates to the view are what get copied.
        ClipData clip = ClipData.newPlainText("label", textView.getText().toString());
        // Throws NullPointerException if the clipboard service is missing.
        Objects.requireNonNull(clipboard).setPrimaryClip(clip);
        // For example, text "1.234" with label "Blue" shows "Copiado: 1.234 (Blue)".
        Toast.makeText(activity, "Copiado: " + textView.getText().toString() + " ("+ label +")", Toast.LENGTH_SHORT).show();
    }
}
