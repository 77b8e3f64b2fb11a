/*
 * Holds, in two final fields, the uri and media type of the item to preview. The image and video
 * factories fix the type, while the constructor accepts any type, including the null that the
 * parcel wrapper can restore.
 */
package com.tools.screenshot.media.preview;

import android.net.Uri;

import app.preview.media.PreviewMediaType;

public class PreviewMediaInput {
    public final Uri uri;
    public final PreviewMediaType previewMediaType;

    public PreviewMediaInput(Uri uri, PreviewMediaType previewMediaType) {
        this.uri = uri;
        this.previewMediaType = previewMediaType;
    }

    public static PreviewMediaInput image(Uri uri) {
        return new PreviewMediaInput(uri, PreviewMediaType.IMAGE);
    }

    public static PreviewMediaInput video(Uri uri) {
        return new PreviewMediaInput(uri, PreviewMediaType.VIDEO);
    }

    public PreviewMediaType getPreviewMediaType() {
        return previewMediaType;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "PreviewMediaInput{" +
            "uri=" + uri +
            ", previewMediaType=" + previewMediaType +
            '}';
    }
}
