/*
 * Names two signature encodings: IEEE P1363 concatenation and ASN.1 DER.
 */
package unnamed;

public enum SignatureFormat {

    IEEE_P1363, DER
}
