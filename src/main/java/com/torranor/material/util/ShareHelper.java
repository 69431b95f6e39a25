package com.torranor.material.util;

import android.app.Activity;
import android.content.Intent;

import com.torranor.material.network.bean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sharing from the web pages. The app hands the text to the system share sheet; the chosen app
 * does the rest.
 */
public class ShareHelper {

    /**
     * Share request from a page script. A JSON object with an "invitation" entry is shared like
     * the share button does it; any other text is shared as it is.
     */
    public static void dispatchShare(Activity activity, String type) {
        if (ValueUtils.isStringEmpty(type)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(type);
            if (json.has("invitation")) {
                showInvitationShare(activity, json, PreferenceStore.getUser(activity));
                return;
            }
        } catch (JSONException e) {
            // Not JSON: shared as plain text below.
        }
        openShareSheet(activity, null, type);
    }

    /**
     * Shares json's "invitation" entry: its title as subject, and its content and httpUrl as text.
     */
    public static void showInvitationShare(Activity activity, JSONObject json, UserBean user) {
        JSONObject invitation = json.optJSONObject("invitation");
        if (invitation == null) {
            return;
        }
        String title = invitation.optString("title");
        StringBuilder text = new StringBuilder();
        if (ValueUtils.isStringNotEmpty(title)) {
            text.append(title).append('\n');
        }
        String content = invitation.optString("content");
        if (ValueUtils.isStringNotEmpty(content)) {
            text.append(content).append('\n');
        }
        text.append(invitation.optString("httpUrl"));
        openShareSheet(activity, title, text.toString());
    }

    private static void openShareSheet(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (ValueUtils.isStringNotEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
