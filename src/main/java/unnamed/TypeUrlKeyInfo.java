/*
 * Pairs a type URL with an output prefix type. hasOutputPrefix is true for every prefix type
 * except RAW, and toString prints both, using the prefix type's label.
 */
package unnamed;

public final class TypeUrlKeyInfo extends KeyInfoBase {
  public final OutputPrefix outputPrefixType;
  public final String typeUrl;

  public TypeUrlKeyInfo(String typeUrl, OutputPrefix outputPrefixType) {
    this.typeUrl = typeUrl;
    this.outputPrefixType = outputPrefixType;
  }

  @Override
  public final boolean hasOutputPrefix() {
    return outputPrefixType != OutputPrefix.RAW;
  }

  @Override
  public final String toString() {
    return "(typeUrl=" + typeUrl + ", outputPrefixType=" + outputPrefixType.label + ")";
  }
}
