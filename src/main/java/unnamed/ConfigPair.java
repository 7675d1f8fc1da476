/*
 * Immutable pairing of one PrimaryConfig with one SecondaryConfig, set once.
 */
package unnamed;

public final class ConfigPair {

  public final PrimaryConfig primaryPart;
  public final SecondaryConfig secondaryPart;

  public ConfigPair(PrimaryConfig syntax, SecondaryConfig syntax2) {
    this.primaryPart = syntax;
    this.secondaryPart = syntax2;
  }
}
