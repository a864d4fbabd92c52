/*
 * Builds an email from the message typed in HubungiActivity, with the app name as subject, and
 * hands it to a system chooser. The activity closes once the chooser starts, and a toast appears
 * instead if starting it throws ActivityNotFoundException.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.HubungiActivity;
import com.drasato.amdaposstock.R;

/**
 * Click action that sends the typed contact message by email.
 */
public final class EmailShareListener implements View.OnClickListener {

    /**
     * Activity holding the message to send.
     */
    public final HubungiActivity activity;

    /**
     * Parameterized constructor.
     */
    public EmailShareListener(HubungiActivity activity) {
        this.activity = activity;
    }


    /**
     * Sends the message of feedback through email.
     */
    @Override
    public final void onClick(View v) {
        HubungiActivity hubungiActivity = activity;

        // The text is taken exactly as typed; an empty field still produces an email, just with an
        // empty body.
        String text = hubungiActivity.messageEditText.getText().toString();
        String subject = hubungiActivity.getResources().getString(R.string.app_name);

        Log.i("Send email", "");
        String[] TO = {"feedback@mail.example"};
        String[] CC = {""};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        
        // setType after setData clears the mailto data on an Intent, so the intent is matched by
        // its text/plain type alone.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);

        try {
            hubungiActivity.startActivity(Intent.createChooser(emailIntent, hubungiActivity.getResources().getString(R.string.send_email)));
            // finish runs only if startActivity returned without throwing, so on failure the
            // screen and its typed text stay open.
            hubungiActivity.finish();
            Log.i("Finished Sending Email", "");
        } catch (ActivityNotFoundException ex) {
            // Only the toast is shown here; the activity is left open so the user can retry.
            String copy = hubungiActivity.getResources().getString(R.string.nothing_app_email_installed);
            hubungiActivity.getResources().getColor(R.color.green);
            hubungiActivity.getResources().getColor(R.color.icons);
            Toast.makeText(hubungiActivity, copy, Toast.LENGTH_SHORT).show();
        }
    }
}
