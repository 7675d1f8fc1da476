/*
 * Holds a response code, a status code and a debug message, and prints the response code and
 * message in toString. createDefault starts a ResponseStatusBuilder with status code 0 and an
 * empty debug message.
 */
package unnamed;

public final class ResponseStatus {

    public int responseCode;
    public int statusCode;
    public String debugMessage;

    public static ResponseStatusBuilder createDefault() {
        ResponseStatusBuilder instance = new ResponseStatusBuilder();
        instance.statusCode = 0;
        instance.debugMessage = "";
        return instance;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Response Code: ");
        int responseCodeAsInt = this.responseCode;
        int defaultResponseCode = ResponseDefaults.DEFAULT_CODE;
        CodeLookup responseCodeMap = ResponseCodeType.BY_CODE;
        Integer key = responseCodeAsInt;
        // A code missing from ResponseCodeType.BY_CODE prints as RESPONSE_CODE_UNSPECIFIED instead
        // of failing the lookup.
        ResponseCodeType responseCode = responseCodeMap.containsKey(key) ? (ResponseCodeType) responseCodeMap.get(key) : ResponseCodeType.RESPONSE_CODE_UNSPECIFIED;
        sb.append(responseCode.toString());
        sb.append(", Debug Message: ");
        sb.append(this.debugMessage);
        return sb.toString();
    }
}
