/*
 * Decides whether the server's version is newer than the installed app and, if so, shows a dialog
 * whose positive button opens the version's URL in a viewing activity. toUpdateInfo reads the
 * installed versionName through installedVersion and passes both strings to isNewer. isNewer
 * splits each string on dots and compares the parts as numbers, from left to right.
 */
package com.qualelin.study.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.qualelin.study.model.VersionEntity;

public class UpdateInfoUtil {

    /**
     * Offers the server's version when it is newer than the installed one; "立即更新" opens its
     * download address.
     */
    public static void toUpdateInfo(final Context context, final VersionEntity version) {
        if (version == null || !isNewer(version.getVersionName(), installedVersion(context))) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version.getVersionName())
                .setMessage(version.getContent())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                    }
                })
                .show();
    }

    private static String installedVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty installed version makes isNewer treat every installed part as 0, so any
            // server version with a nonzero part counts as newer.
            return "";
        }
    }

    /**
     * Compares dotted version numbers part by part: "1.10.0" is newer than "1.9.2".
     */
    static boolean isNewer(String server, String installed) {
        if (StringUtil.isEmpty(server)) {
            return false;
        }
        String[] a = server.split("\\.");
        String[] b = StringUtil.isEmpty(installed) ? new String[0] : installed.split("\\.");
        // The shorter version is padded with zeros. For example, "1.2" against "1.2.0" compares 0
        // with 0 at the third part, so it is not newer, while "1.10" against "1.9" gives 10 > 9 at
        // the second part.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // When every part is equal the result is not newer, so the same version never prompts.
        return false;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part such as "2-beta" fails to parse and counts as 0.
            return 0;
        }
    }
}
