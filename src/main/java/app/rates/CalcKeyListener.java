/*
 * Handles the calculator keypad: each button's action code chooses whether to append to the
 * currency input, delete its last character, or copy one of the result views to the clipboard with
 * a toast. Codes 0 and 5 to 12 append the digits 1 to 9, code 1 appends "00", code 2 deletes,
 * codes 3 and 4 copy, and any other code appends "0".
 */
package app.rates;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import ar.com.jalmeno.design.dolarargentinahoy.CalcActivity;

import java.util.Objects;

public final class CalcKeyListener implements View.OnClickListener {
    public final int action;
    public final CalcActivity activity;

    public CalcKeyListener(CalcActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Each digit key rebuilds the whole text as a String plus the new digit, so "12"
                // becomes "121".
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "1");
                break;
            case 1:
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "00");
                break;
            case 2:
                // On an empty input, backspace does nothing, so the delete never gets a negative
                // start index.
                if (activity.currencyInput.getText().length() > 0) {
                    // delete edits the Editable that getText returns and that edited text is set
                    // back, so "125" becomes "12".
                    activity.currencyInput.setText(activity.currencyInput.getText().delete(activity.currencyInput.getText().length() - 1, activity.currencyInput.getText().length()));
                }
                break;
            case 3:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", activity.currencyShow.getText().toString());
                // Throws NullPointerException if the clipboard service is unavailable, before any
                // toast is shown.
                Objects.requireNonNull(clipboard).setPrimaryClip(clip);
                // The toast shows the same text that was copied, so what the user sees matches the
                // clipboard.
                toasts.ToastFactory.create(activity.getApplicationContext(), "Copiado USD: " + activity.currencyShow.getText().toString()).show();
                break;
            case 4:
                ClipboardManager clipboard2 = (ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                ClipData clip2 = ClipData.newPlainText("label", activity.pesosShow.getText().toString());
                Objects.requireNonNull(clipboard2).setPrimaryClip(clip2);
                toasts.ToastFactory.create(activity.getApplicationContext(), "Copiado PESOS: " + activity.pesosShow.getText().toString()).show();
                break;
            case 5:
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "2");
                break;
            case 6:
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "3");
                break;
            case 7:
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "4");
                break;
            case 8:
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "5");
                break;
            case 9:
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "6");
                break;
            case 10:
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "7");
                break;
            case 11:
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "8");
                break;
            case 12:
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "9");
                break;
            // Covers code 13 and any other unmatched value, including negatives, by appending a
            // zero.
            default:
                activity.currencyInput.setText(activity.currencyInput.getText().toString() + "0");
                break;
        }
    }
}
