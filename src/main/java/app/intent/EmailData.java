/*
 * Email fields; recipients start as empty arrays and attachments as an empty list, so EmailIntent
 * can put them without null checks.
 */
package app.intent;

import android.net.Uri;

import java.util.ArrayList;

public class EmailData {

    public String subject;
    public String[] to;
    public String[] cc;
    public String[] bcc;
    public ArrayList<Uri> attachments;

    public EmailData(EmailDataBuilder builder) {
        to = new String[0];
        cc = new String[0];
        bcc = new String[0];
        attachments = new ArrayList<>();
    }
}
