/*
 * Builds an email intent from EmailData, choosing the action and type by how many attachments
 * there are.
 */
package app.intent;

import android.content.Intent;
import android.net.Uri;

public class EmailIntent extends ActivityIntentRequest<Object> {

    public static final Uri MAILTO_URI = Uri.parse("mailto:");
    public final EmailData data;

    public EmailIntent(EmailData data) {
        this.data = data;
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent()
                .putExtra(Intent.EXTRA_EMAIL, data.to)
                .putExtra(Intent.EXTRA_CC, data.cc)
                .putExtra(Intent.EXTRA_BCC, data.bcc)
                .putExtra(Intent.EXTRA_SUBJECT, data.subject)
                .putExtra(Intent.EXTRA_TEXT, (String) null)
                .putExtra(Intent.EXTRA_STREAM, data.attachments);

        // No attachments: SENDTO with a mailto: uri, so only apps handling that scheme match.
        if (data.attachments.isEmpty()) {
            intent.setAction(Intent.ACTION_SENDTO);
            intent.setData(MAILTO_URI);
        } else {
            // With attachments the type accepts anything; one attachment uses SEND with that uri,
            // two or more keep the list under SEND_MULTIPLE.
            intent.setType("*/*");
            if (data.attachments.size() == 1) {
                // SEND reads its stream extra as a single uri.
                intent.setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, data.attachments.get(0));
            } else {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            }
        }

        return intent;
    }
}
