// Stand-in for Crashlytics CrashlyticsReport.FilesPayload.File and its Builder. Only the members the copied library code calls.
package report;

public final class FileReport {
    public static final class Builder {
        /**
         * Setters ignore their arguments, unlike Crashlytics.
         */
        public Builder setContents(byte[] contents) { return this; }
        public Builder setFilename(String filename) { return this; }
        public FileReport build() { return new FileReport(); }
    }
}
