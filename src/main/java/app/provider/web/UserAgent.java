/*
 * Builds a mobile Chrome-style User-Agent string once, at class load, with BuildInfo.release
 * inserted as the Android version.
 */
package app.provider.web;

import app.device.BuildInfo;

public final class UserAgent {
   public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android " + BuildInfo.release
         + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/88.0.4324.152 Mobile Safari/537.36";
}
