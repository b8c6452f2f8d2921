/*
 * Adapts the platform InputContentInfo to the InputContentInfoSource interface by forwarding each
 * getter and requestPermission to one wrapped instance.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentInfoSource {
    public final InputContentInfo info;

    /**
     * The argument is cast without a check, so anything other than an InputContentInfo throws
     * ClassCastException here rather than later.
     */
    public InputContentInfoImpl(Object inputContentInfo) {
        info = (InputContentInfo) inputContentInfo;
    }

    public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    /**
     * Returns the wrapped instance itself, the same one every forwarding method uses.
     */
    @Override
    public final Object getInputContentInfo() {
        return info;
    }
}
