/*
 * Prepares and drives a native credit-card OCR engine. A lazily created singleton loads the native
 * library; initialize then validates a license, copies three ROM assets into the app's private
 * files directory when they are absent or differ in size from the asset, and passes their absolute
 * paths to native init. The recognition methods send image data to native code and turn its status
 * and the first result slot into a boolean. Static helpers for license checking, expiry lookup and
 * AES string encryption share the library-loaded flag and load the library on demand.
 */
package com.rallelix.selvyocr.creditcard.recognizer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.util.Base64;

import loader.NativeLibraryLoader;

import com.rallelix.selvyocr.creditcard.selvycipher.CipherAES;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelvyCreditCardRecognizer {
    /**
     * Asset root folder checked first for license files; the legacy spelling on the next line is
     * used only when this one is absent.
     */
    private static final String LICENSE_DIR_NAME = "SELVAS_OCR_CREDITCARD_LICENSE";
    private static final String LICENSE_DIR_NAME_LEGACY = "Selvas_ocr_CreditCard_License";
    private static final String  TEXT_ROM_FILE_NAME = "TEXT.ROM";
    private static final String  CHAR_ROM_FILE_NAME = "CHAR.ROM";
    private static final String DC_ROM_FILE_NAME = "DC.ROM";


    /**
     * Whichever license asset is chosen, checkLicense always writes it into the files directory
     * under this name, so validation and expiry lookup both read this one fixed file.
     */
    private static final String LICENSE_FILE_NAME = "License.data";
    private static final String DEV_LICENSE_FILE_NAME = "LicenseDev.data";
    private static final String ROM_ROOT_DIR = "SELVAS_CREDITCARD_ROM/";

    /**
     * initialize returns RESULT_ERROR_LICENSE and RESULT_ERROR_ROM itself; after the ROM step it
     * returns nInitialize's code unchanged, so other values come from native code.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR_INIT = 1;
    public static final int RESULT_ERROR_ROM = 2;
    public static final int RESULT_ERROR_LICENSE = 3;

    /**
     * Shared by the constructor, finalize and every static entry point; each static method loads
     * the library itself if this is still false, because it may run before any instance exists.
     */
    private static boolean libraryLoaded = false;
    private static SelvyCreditCardRecognizer instance = null;

    /**
     * Lists the asset root and prefers the upper-case folder over the legacy one; if neither is
     * found, or listing throws, it falls back to the upper-case name.
     */
    private static String resolveLicenseDir(Context context) {
        try {
            List<String> list = Arrays.asList(context.getAssets().list(""));
            if (list.contains(LICENSE_DIR_NAME)) return LICENSE_DIR_NAME;
            if (list.contains(LICENSE_DIR_NAME_LEGACY)) return LICENSE_DIR_NAME_LEGACY;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return LICENSE_DIR_NAME;
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still build a single instance and load
     * the library once.
     */
    public static synchronized SelvyCreditCardRecognizer getInstance() {
        if (instance == null)
            instance = new SelvyCreditCardRecognizer();
        return instance;
    }

    private SelvyCreditCardRecognizer() {
        libraryLoaded = NativeLibraryLoader.load();
    }

    /**
     * Releases native state only when the library loaded, since a native call without a loaded
     * library throws UnsatisfiedLinkError.
     */
    @Override
    public void finalize() {
        if (libraryLoaded)
            nFinalize();
    }

    public int initializeDefault(Context context) {
        return this.initialize(context, ROM_ROOT_DIR);
    }

    /**
     * Order matters: the license is checked before any ROM is copied, and all three ROMs must be
     * in place before native init because nInitialize receives their file paths.
     */
    public int initialize(Context context, String romPath) {
        boolean bSuccess;

        //check license
        if (checkLicense(context) != true) {
            return RESULT_ERROR_LICENSE;
        }

        // Example: "ROMS" becomes "ROMS/", so the asset opened is "ROMS/TEXT.ROM"; a path already
        // ending in a slash is left alone.
        if (romPath.endsWith("/") != true) {
            romPath += "/";
        }

        // These paths are in the same private directory that openFileOutput writes to, so a copied
        // ROM appears exactly here.
        File textRom = new File(context.getFilesDir(), TEXT_ROM_FILE_NAME);
        File charRom = new File(context.getFilesDir(), CHAR_ROM_FILE_NAME);
        File dcRom = new File(context.getFilesDir(), DC_ROM_FILE_NAME);

        //check TEXT.ROM
        if (!textRom.exists()) {
            bSuccess = copyAssetToFilesDir(context, romPath + TEXT_ROM_FILE_NAME, TEXT_ROM_FILE_NAME);
            if (bSuccess != true)
                return RESULT_ERROR_ROM;
        } else {
            // An existing copy is overwritten when its size differs from the asset or the asset
            // size cannot be read, so a changed ROM in a new build replaces a stale one.
            if (!isAssetSameSize(context, textRom, romPath + TEXT_ROM_FILE_NAME)) {
                bSuccess = copyAssetToFilesDir(context, romPath + TEXT_ROM_FILE_NAME, TEXT_ROM_FILE_NAME);
                if (bSuccess != true)
                    return RESULT_ERROR_ROM;
            }
        }

        //check CHAR.ROM
        if (!charRom.exists()) {
            bSuccess = copyAssetToFilesDir(context, romPath + CHAR_ROM_FILE_NAME, CHAR_ROM_FILE_NAME);
            if (bSuccess != true)
                return RESULT_ERROR_ROM;
        } else {
            if (!isAssetSameSize(context, charRom, romPath + CHAR_ROM_FILE_NAME)) {
                bSuccess = copyAssetToFilesDir(context, romPath + CHAR_ROM_FILE_NAME, CHAR_ROM_FILE_NAME);
                if (bSuccess != true)
                    return RESULT_ERROR_ROM;
            }
        }

        //check DC.ROM
        if (!dcRom.exists()) {
            bSuccess = copyAssetToFilesDir(context, romPath + DC_ROM_FILE_NAME, DC_ROM_FILE_NAME);
            if (bSuccess != true)
                return RESULT_ERROR_ROM;
        } else {
            if (!isAssetSameSize(context, dcRom, romPath + DC_ROM_FILE_NAME)) {
                bSuccess = copyAssetToFilesDir(context, romPath + DC_ROM_FILE_NAME, DC_ROM_FILE_NAME);
                if (bSuccess != true)
                    return RESULT_ERROR_ROM;
            }
        }

        int ret = -1;
        // Flag 0 is passed as is, and the native return value is not mapped onto the RESULT_
        // constants.
        ret = nInitialize(context, textRom.getAbsolutePath(), charRom.getAbsolutePath(), dcRom.getAbsolutePath(), 0);
        return ret;

    }

    /**
     * Copies an asset into the private files directory, replacing any existing file of that name;
     * returns false after printing any exception, such as a missing asset.
     */
    private boolean copyAssetToFilesDir(Context context, String romPath, String romName) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            inputStream = context.getAssets().open(romPath);
            outputStream = context.openFileOutput(romName, Context.MODE_PRIVATE);
            copyStream(inputStream, outputStream);
            // Streams are closed and nulled on success, so the finally block closes only those
            // left open by an exception.
            inputStream.close();
            inputStream = null;
            outputStream.flush();
            outputStream.close();
            outputStream = null;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; each write uses only the bytes actually
     * read, so the output matches the source length.
     */
    private void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int length;

        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
    }
    /**
     * Compares byte lengths only, not content. openFd fails on assets stored compressed in the
     * package, and any IOException yields false, so such ROMs are recopied on every initialize.
     */
    private boolean isAssetSameSize(Context context, File ext, String assetPath) {
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(assetPath);
            try {
                return fd.getLength() == ext.length();
            } finally {
                fd.close();
            }
        } catch (IOException e) {
            // asset 없으면 복사하도록 false
            return false;
        }
    }

    private String joinStrings(String[] parts) {
        String joined;
        if (parts == null) {
            joined = null;
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < parts.length; i++) {
                builder.append(parts[i]);
            }
            joined = builder.toString();
        }
        return joined == null ? "" : joined;
    }

    /**
     * Success needs a zero native status and a first result entry that is not exactly "-"; result
     * must have at least one element, and result[0] must be non-null after a zero status or
     * compareTo throws.
     */
    public boolean recognize(int[] preview, int width, int height, String[] result) {
        int nRs;
        nRs = nRecognize(preview, width, height, result);

        if (nRs != 0) {
            return false;
        } else {
            if (result[0].compareTo("-") == 0)
                return false;
        }

        return true;
    }

    /**
     * Same success rule as recognize, but takes a Bitmap instead of a pixel array.
     */
    public boolean recognizeBitmap(android.graphics.Bitmap bmp, String[] result) {
        int nRs;
        nRs = nRecognizeBitmap(bmp, result);

        if (nRs != 0) {
            return false;
        } else {
            if (result[0].compareTo("-") == 0)
                return false;
        }

        return true;
    }

    public native void nCvtPreview2RGB(byte[] preview, int width, int height, int selvasX1, int selvasY1, int selvasX2, int selvasY2, int outWidth, int[] outARGB);

    public native float nGetBlurValue2(byte[] bin_img, int width, int height);
    public native float nGetBlurValue(int[] rgb_img, int width, int height);
    public native float nGetBlurValueBitmap(Bitmap bitmap);

    private native int nInitialize(Context appContext, String textRomPath, String charRomPath, String dcRomPath, int flag);
    private native int nRecognize(int[] preview, int width, int height, String[] result);
    private native int nRecognizeBitmap(Bitmap bitmap, String[] result);
    private native void nFinalize();

    /**
     * Encodes the text as UTF-8, encrypts it with the given key and IV, and returns Base64 with
     * DEFAULT flags; a null cipher result gives an empty string.
     */
    public static String encryptString(String plainText, byte[] key, byte[] iv)
    {
        if (!libraryLoaded)
            libraryLoaded = NativeLibraryLoader.load();

        byte[] encrypted = CipherAES.encrypt(plainText.getBytes(Charset.forName("UTF-8")), key, iv);

        if (encrypted == null) {
            return "";
        }

        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     * Reverses encryptString: decodes the Base64, decrypts, and reads the bytes as UTF-8; a null
     * cipher result gives an empty string.
     */
    public static String decryptString(String cipherText, byte[] key, byte[] iv)
    {
        if (!libraryLoaded)
            libraryLoaded = NativeLibraryLoader.load();

        byte[] decrypted = CipherAES.decrypt(Base64.decode(cipherText, Base64.DEFAULT), key, iv);

        if (decrypted == null) {
            return "";
        }

        return new String(decrypted, Charset.forName("UTF-8"));
    }

    /**
     * Chooses License.data if the asset folder has it, otherwise LicenseDev.data, copies it over
     * License.data in the files directory and validates it natively. If a release license was
     * present but fails, the dev license is copied over it and checked instead. Returns false when
     * no copy exists.
     */
    public static boolean checkLicense(Context context)
    {
        if (!libraryLoaded)
            libraryLoaded = NativeLibraryLoader.load();

        boolean bCheck = false;

        String licensePath = "";
        String licenseDir = resolveLicenseDir(context);

        // check has license asset
        boolean hasLicense = hasLicenseInDir(context, licenseDir);
        if (hasLicense) {
            licensePath = licenseDir + "/" + LICENSE_FILE_NAME;
        } else {
            licensePath = licenseDir + "/" + DEV_LICENSE_FILE_NAME;
        }

        // With replace true the file is rewritten from the asset on every call; if the asset
        // cannot be opened, the earlier file is left as it was.
        copyAssetFile(context, licensePath, LICENSE_FILE_NAME, true);

        // check file license is valid
        File licenseFile = new File(context.getFilesDir(), LICENSE_FILE_NAME);

        // 검증
        String filePath = "";
        if (licenseFile.exists()) {
            filePath = licenseFile.getAbsolutePath();
            if (filePath != null && !filePath.isEmpty()) {
                bCheck = nIsValidLicense(context, filePath);
            }
        }

        // fall back to the development license when the release license is not valid
        if (bCheck == false && hasLicense) {
            licensePath = licenseDir + "/" + DEV_LICENSE_FILE_NAME;

            File devLicenseFile = new File(context.getFilesDir(), LICENSE_FILE_NAME);

            copyAssetFile(context, licensePath, LICENSE_FILE_NAME, true);

            if (devLicenseFile.exists() == true) {
                filePath = devLicenseFile.getAbsolutePath();
                if (filePath != null && !filePath.isEmpty()) {
                    bCheck = nIsValidLicense(context, filePath);
                }
            }
        }

        return bCheck;
    }

    /**
     * Runs checkLicense first so that License.data in the files directory holds the currently
     * selected license, then asks native code for its expiry as {year, month, day}. A missing
     * file, an array that is not three long, or an all-zero date returns the fallback built by
     * calendar.set(0, 0, 1, 0, 0, 0).
     */
    public static Date getLicenseExpiryDate(Context context) {
        if (!libraryLoaded)
            libraryLoaded = NativeLibraryLoader.load();

        checkLicense(context);

        String licensePath  = "";

        Calendar calendar = Calendar.getInstance();
        calendar.set(0, 0, 1, 0, 0, 0);

        //get license file path
        File licenseFile = new File(context.getFilesDir(), LICENSE_FILE_NAME);

        if (licenseFile.exists() == true) {
            licensePath = licenseFile.getAbsolutePath();
            if (licensePath != null && !licensePath.isEmpty()) {
                int[] date = nGetExpiredDate(context, licensePath);
                if (date != null && date.length == 3) {
                    if (date.length == 3 && date[0] == 0 && date[1] == 0 && date[2] == 0) {
                        return calendar.getTime();
                    }
                    // The native month starts at one while Calendar months start at zero, so 12
                    // becomes 11, which is December.
                    calendar.set(date[0], date[1] - 1, date[2], 0, 0, 0);
                    return calendar.getTime();
                }
            }
        }

        return calendar.getTime();
    }

    /**
     * Looks only for the release file name; a folder that cannot be listed counts as having no
     * license.
     */
    private static boolean hasLicenseInDir(Context context, String dir) {
        try {
            List<String> list = Arrays.asList(context.getAssets().list(dir));
            return list.contains(LICENSE_FILE_NAME);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With replace true the file is always rewritten. With replace false it is written only when
     * missing or when its length differs from available(), which is used as the asset's size.
     * Errors are only printed, so callers check that the file exists afterwards.
     */
    private static void copyAssetFile(Context context, String sourceFile, String destFile, boolean replace)
    {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try
        {
            byte[] buffer = new byte[1024];
            inputStream = context.getAssets().open(sourceFile);

            File licenseFile = new File(context.getFilesDir(), destFile);

            if (!licenseFile.exists() || (replace && licenseFile.exists()) || (licenseFile.exists() && licenseFile.length() != inputStream.available()))
            {
                // 기존 파일 삭제하고 asset에서 신규 복사
                licenseFile.delete();

                outputStream = new FileOutputStream(licenseFile);

                int read = 0;
                while ((read = inputStream.read(buffer)) != -1)
                {
                    outputStream.write(buffer, 0, read);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if(outputStream != null)
            {
                try
                {
                    outputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Both receive the absolute path of License.data in the files directory, as built by
     * checkLicense and getLicenseExpiryDate.
     */
    private static native boolean nIsValidLicense(Context context, String licenseFile);
    private static native int[] nGetExpiredDate(Context context, String licenseFile);
}
