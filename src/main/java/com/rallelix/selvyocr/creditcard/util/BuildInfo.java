/*
 * Holds a constant debug switch that the logging wrapper reads, builds a display version string,
 * and forwards native library loading to a loader helper.
 */
package com.rallelix.selvyocr.creditcard.util;

import loader.NativeLibraryLoader;

public class BuildInfo {

    static final boolean DEBUG = false;

    private static final String VERSION = "v10.1.2" ;

    public static String getVersion() {

        return "ACME OCR For CreditCard " + VERSION ;
    }

    public static boolean loadLibrary(String libName){
        return NativeLibraryLoader.loadLibrary(libName);
    }
}
