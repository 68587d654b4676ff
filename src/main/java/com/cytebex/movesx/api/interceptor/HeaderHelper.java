/*
 * Builds request copies that carry a User-Agent header and, through the overload, an Authorization
 * header. getInstance returns a new instance on each call.
 */
package com.cytebex.movesx.api.interceptor;

import android.os.Build;

import okhttp3.Request;

public class HeaderHelper {

    private HeaderHelper(){

    }

    public static HeaderHelper getInstance(){

        return  new HeaderHelper();
    }

    public Request.Builder getHeader(Request original) {

        try {
            final String appName = "Move X";
            final String appVersion = "1.2";
            final String osName = "Android";
            final String osVersion = Build.VERSION.RELEASE;
            final String deviceModel = Build.BRAND + " " + Build.MODEL;
            // With BRAND B, MODEL M and RELEASE 13 this gives "Move X / 1.2 (B M; Android13)"; the
            // OS name and version join without a space.
            String userAgent = String.format("%1$s / %2$s (%3$s; %4$s)",
                    appName, appVersion, deviceModel, osName + osVersion);

            return original.newBuilder().addHeader("User-Agent", userAgent);
        }
        catch (Exception e){

            // On failure the copy carries no User-Agent, but the two-argument overload still adds
            // Authorization.
            return original.newBuilder();
        }
    }

    public Request.Builder getHeader(Request original, String authorization){

        return this.getHeader(original)
                .addHeader("Authorization", authorization);
    }
}
