/*
 * Builds an email intent for feedback. The single recipient and the subject both come from string
 * resources of the Context given at construction, and EmailIntent turns the filled EmailData into
 * the Intent.
 */
package app.capture.ui;

import android.content.Context;
import android.content.Intent;

import app.intent.ActivityIntentRequest;
import app.intent.EmailData;
import app.intent.EmailIntent;

import java.util.ArrayList;
import java.util.List;

public class FeedbackIntentBuilder extends ActivityIntentRequest<Object> {

  public final Context context;

  public FeedbackIntentBuilder(Context context) {
    this.context = context;
  }

  @Override public Intent createIntent() {
    String address = this.context.getString(com.tools.screenshot.R.string.app_doodle_email);

      // The recipient list always holds exactly one address, which is then turned into the
      // String[] that EmailData.to takes.
      List<String> recipients = new ArrayList<>();
      recipients.add(address);

    EmailData emailData = new EmailData(null);
    emailData.to = recipients.toArray(new String[0]);
    emailData.subject = this.context.getString(com.tools.screenshot.R.string.provide_feedback);
    return new EmailIntent(emailData).createIntent();
  }
}
