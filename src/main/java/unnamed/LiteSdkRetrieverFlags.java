/*
 * Declares three flag constants by string key: two with default false and one with a long default.
 */
package unnamed;

public abstract class LiteSdkRetrieverFlags {
  public static final cd7 adapterEnabledFlag = cd7.a("gads:lite_sdk_retriever:adapter:enable", false);
  public static final cd7 dynamiteVersionFlag = cd7.b("gads:lite_sdk_retriever:dynamite_version", 232400000L);
  public static final cd7 versionNumberEnabledFlag = cd7.a("gads:lite_sdk_retriever:version_number:enable", false);
}
