/*
 * Read-only holder for an update check; the shown code only reads its fields through getters.
 */
package com.ixmenix.baselib.result;

/**
 * 版本更新信息；mark 为 "must_update" 时强制更新
 */
public class UpdateAppBean {

    private LatestVersion latestVersion;
    private String mark;

    public LatestVersion getLatestVersion() {
        return latestVersion;
    }

    public String getMark() {
        return mark;
    }

    /**
     * Details of the newest release, read field by field.
     */
    public static class LatestVersion {

        /**
         * The version code, compared with the app's own.
         */
        private int id;
        /**
         * Display version string, separate from the numeric id.
         */
        private String version;
        private String description;
        private String url;
        private String name;

        public int getId() {
            return id;
        }

        public String getVersion() {
            return version;
        }

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
