/*
 * Holds only a package-private static build stamp string, no behaviour.
 */
package com.lansosdk.box;

public class A0Version {
    
     static String buildStamp = "20200803_1547"; 
}
