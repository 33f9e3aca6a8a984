/*
 * Gives the app's activities shared behaviour: each builds its FacebookHandler in onCreate and
 * gets a permission flow plus helpers to share the store link, open the privacy policy and confirm
 * exit. A permission request ends in onPermissionGranted, whether the permission was already held
 * or granted at the prompt. Subclasses override that hook and tell requests apart by request code;
 * a denial calls nothing.
 */
package com.calvonex.hairstyles.stepbystepguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public class BaseActivity extends Activity {

    /**
     * Set in onCreate, so it stays null until a subclass has called super.onCreate.
     */
    protected FacebookHandler facebookHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookHandler = new FacebookHandler(this);
    }

    public void askForPermission(String permission, int requestCode) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read because askForPermission asks for one permission per
        // request; an empty results array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        }
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void shareAppUrl() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
    }

    public void openPrivacyPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
    }

    public void showAppExitDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.exit_message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> finish())
                .setNegativeButton(android.R.string.no, null).show();
    }
}
