/*
 * Reports license validity and expiry date for an Android context by passing each call to static
 * methods on the card recognizer class, keeping no state of its own.
 */
package com.rallelix.selvyocr.creditcard.util;

import android.content.Context;

import com.rallelix.selvyocr.creditcard.recognizer.SelvyCreditCardRecognizer;

import java.util.Date;

public class LicenseChecker {


    public static boolean isValidLicense(Context context){
        return SelvyCreditCardRecognizer.checkLicense(context);
    }

    public static Date getExpiredDate(Context context) {
        return SelvyCreditCardRecognizer.getLicenseExpiryDate(context);
    }
}
