/*
 * Session filter that rejects SessionData that is null, equal to the default instance or has a
 * header not matching MediaUiUtils.buildConstantBytes. It reports a distinct numeric code to the
 * ErrorReporter for each failure. It also treats data as expired when too little time remains
 * before its expiry.
 */
package unnamed;

public final class ValidityFilter implements SessionFilter {
    public final long maxAgeMillis;
    public final ErrorReporter reporter;

    public ValidityFilter(ErrorReporter errorReporter, long maxAgeMillis) {
        this.reporter = errorReporter;
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public final boolean isValid(SessionData sessionData) {
        // Comparing with the default instance makes an empty message count as missing.
        if (sessionData == null || sessionData.equals(SessionData.getDefaultInstance())) {
            this.reporter.report(20204);
            return false;
        } else if (!ViewUtils.matchesHeader((short) sessionData.getInfo().getHeader().getVersion(), sessionData.getInfo().getHeader().getPayload(), MediaUiUtils.buildConstantBytes())) {
            this.reporter.report(20206);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final boolean isExpired(SessionData sessionData) {
        // isExpired treats missing or mismatched data as expired and returns true, reporting codes
        // separate from isValid's.
        if (sessionData == null || sessionData.equals(SessionData.getDefaultInstance())) {
            this.reporter.report(20202);
            return true;
        } else if (!ViewUtils.matchesHeader((short) sessionData.getInfo().getHeader().getVersion(), sessionData.getInfo().getHeader().getPayload(), MediaUiUtils.buildConstantBytes())) {
            this.reporter.report(20205);
            return true;
        } else {
            // Expired when the time left until expiry is at most maxAgeMillis. With maxAgeMillis
            // 60000, an expiry 30000 ms away is expired, while one 120000 ms away is not.
            boolean z = sessionData.getInfo().getExpiryMillis() - System.currentTimeMillis() <= this.maxAgeMillis;
            if (z) {
                this.reporter.report(20203);
            }
            return z;
        }
    }
}
