/*
 * Loads the two native OCR libraries and keeps the outcome in one static flag that callers check
 * before any native call. init loads them by name from the app's native library path, while
 * loadLibrary(path) loads .so files from a given directory. Both load the machine-learning library
 * before the credit-card one, and both do nothing once the flag is set. A failure is printed and
 * leaves the flag false, so a later call tries again.
 */
package com.rallelix.selvyocr.creditcard.selvyimageprocessing;

import android.annotation.SuppressLint;

public class SelvyImageProcessing {
    ////////////
    // OCR Library Name
    private static final String LIBRARY_NAME_SELVY_CREDITCARD = "SelvyOCRCreditCard";
    private static final String LIBRARY_NAME_MACHINE_LEARNING = "SelvyOCRCreditCardml";
    ////////////

    /**
     * 라이브러리 체크 여부
     */
    private static boolean mIsLibraryLoadSuccess = false;

    /**
     * 라이브러리 로드 (Native call 사용전 필수 과정)
     */
    public static boolean init() {
        if (!mIsLibraryLoadSuccess) {
            loadLibrary();
        }
        return mIsLibraryLoadSuccess;
    }

    /**
     * 라이브러리 로드 (Native call 사용전 필수 과정)
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    public static boolean loadLibrary(String path) {
        if (!mIsLibraryLoadSuccess) {
            try {
                // For path "/data/lib" this loads "/data/lib/libSelvyOCRCreditCardml.so".
                System.load(path + "/lib" + LIBRARY_NAME_MACHINE_LEARNING + ".so");
                System.load(path + "/lib" + LIBRARY_NAME_SELVY_CREDITCARD + ".so");
                mIsLibraryLoadSuccess = true;

            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                mIsLibraryLoadSuccess = false;
            } catch (Exception e) {
                e.printStackTrace();
                mIsLibraryLoadSuccess = false;
            }
        }
        return mIsLibraryLoadSuccess;
    }

    /**
     * 라이브러리 로드 (Native call 사용전 필수 과정)
     */
    private static void loadLibrary() {
        if (!mIsLibraryLoadSuccess) {
            try {
                // System.loadLibrary maps this name to libSelvyOCRCreditCardml.so on Android.
                System.loadLibrary(LIBRARY_NAME_MACHINE_LEARNING);
                System.loadLibrary(LIBRARY_NAME_SELVY_CREDITCARD);
                mIsLibraryLoadSuccess = true;

            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                mIsLibraryLoadSuccess = false;
            } catch (Exception e) {
                e.printStackTrace();
                mIsLibraryLoadSuccess = false;
            }
        }
    }
}
