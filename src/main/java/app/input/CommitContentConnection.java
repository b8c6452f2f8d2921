/*
 * Wraps an InputConnection so that content committed by an input method goes to a listener first.
 * Only when the listener returns false is the commit passed on to the wrapped connection. The
 * platform InputContentInfo is handed over wrapped in an InputContentInfoImpl.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import listeners.CommitContentListener;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final CommitContentListener callback;

    public CommitContentConnection(InputConnection connection, CommitContentListener listener) {
        // Passing false makes the wrapper immutable, so setTarget cannot later swap the wrapped
        // connection.
        super(connection, false);
        callback = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        common.TaggedValue source = null;
        // With null info, or below API 25, the listener receives a null source but still sees the
        // flags and options.
        if ((inputContentInfo != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)) {
            source = new common.TaggedValue(12, new InputContentInfoImpl(inputContentInfo));
        }
        if (callback.onCommitContent(source, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
