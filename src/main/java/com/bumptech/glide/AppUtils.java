/*
 * Static helpers that do decimal sums and quotients through BigDecimal, answer the language
 * question, and read a package manifest through the asset manager's XML parser.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.XmlResourceParser;

import manifest.ManifestInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's exact decimal arithmetic and its language check.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** a + b without binary rounding errors. */
    public static double add(double a, double b) {
        // BigDecimal.valueOf uses each double's shortest decimal text, so 0.1 + 0.2 returns 0.3
        // rather than 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a / b, rounded half up to two decimal places. */
    public static double divide(double a, double b) {
        // For example 10 / 3 gives 3.33 and 2 / 3 gives 0.67; a b of zero makes BigDecimal throw
        // ArithmeticException.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Whether the app follows the system language; it has no language setting of its own. */
    public static boolean followsSystemLanguage(Context context) {
        return true;
    }

    /** The package and uses-permission names of the manifest in the asset path with this cookie. */
    public static ManifestInfo readManifest(Context context, int cookie) throws IOException, XmlPullParserException {
        ManifestInfo info = new ManifestInfo();
        // Try-with-resources closes the parser even when parsing throws; IO and parse errors reach
        // the caller.
        try (XmlResourceParser parser = context.getAssets().openXmlResourceParser(cookie, "AndroidManifest.xml")) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("manifest".equals(parser.getName())) {
                    // The package attribute is read with no namespace. An absent attribute yields
                    // null, and a uses-permission tag with no name adds null to the list.
                    info.packageName = parser.getAttributeValue(null, "package");
                } else if ("uses-permission".equals(parser.getName())) {
                    info.permissions.add(parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name"));
                }
            }
        }
        return info;
    }
}
