package com.ixmenix.orderfood.support;

/**
 * Wraps an HTML body fragment into a page that fits the screen width.
 */
public class WebViewUtils {

    public static String initHtml(String body) {
        return "<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
