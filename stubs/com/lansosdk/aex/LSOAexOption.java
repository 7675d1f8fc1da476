/* Stand-in for the video SDK's options of a replaced Aex picture (not in the repository); nothing in
 * the program sets any. */
package com.lansosdk.aex;

public class LSOAexOption {
}
