package loader;

/**
 * Loads the credit-card OCR native libraries that the recognizer, the cipher and BuildInfo call
 * into: the machine-learning library first, then the recognizer library that links against it.
 */
public final class NativeLibraryLoader {
    private static final String LIBRARY_NAME_MACHINE_LEARNING = "SelvyOCRCreditCardml";
    private static final String LIBRARY_NAME_SELVY_CREDITCARD = "SelvyOCRCreditCard";

    private static boolean loaded = false;

    private NativeLibraryLoader() {
    }

    /**
     * Loads both libraries once. Returns false while either one is missing, and a later call
     * tries again.
     */
    public static synchronized boolean load() {
        if (!loaded) {
            loaded = loadLibrary(LIBRARY_NAME_MACHINE_LEARNING)
                    && loadLibrary(LIBRARY_NAME_SELVY_CREDITCARD);
        }
        return loaded;
    }

    /**
     * System.loadLibrary for libName ("name" loads libname.so); false when the library is absent
     * or cannot be linked.
     */
    public static boolean loadLibrary(String libName) {
        try {
            System.loadLibrary(libName);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }
}
