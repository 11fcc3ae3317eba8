/*
 * Static wrappers that pass data, key and IV straight to native AES routines and return whatever
 * byte array native code yields.
 */
package com.rallelix.selvyocr.creditcard.selvycipher;

import loader.NativeLibraryLoader;

public class CipherAES {
    static {
        // Runs when the class loads, so the native methods are bound before encrypt or decrypt is
        // called.
        NativeLibraryLoader.load();
    }

    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) { return nEncrypt(data, key, iv);  }
    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) { return nDecrypt(data, key, iv); }

    private static native byte[] nEncrypt(byte[] data, byte[] key, byte[] iv);
    private static native byte[] nDecrypt(byte[] data, byte[] key, byte[] iv);
}
