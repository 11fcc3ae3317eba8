/*
 * Encrypts and decrypts byte arrays with an AES-256-GCM key kept in the Android Keystore, and
 * makes keyed hashes of names with a Keystore HMAC-SHA256 key. Each key is looked up by its alias
 * on every call and generated on first use if its entry is missing. Encrypted output is the IV
 * followed by the ciphertext, Base64 encoded without line wraps, and decrypt splits that layout
 * apart again. Failures come back as null instead of being thrown.
 */
package app.secure

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import app.util2.Logger

object KeystoreCipher {

    // Input layout: 12-byte IV followed by the AES-GCM ciphertext, Base64 encoded
    fun decrypt(encoded: String): ByteArray? {
        val bytes = try {
            android.util.Base64.decode(encoded, android.util.Base64.NO_WRAP)
        } catch (_: IllegalArgumentException) {
            return null
        }
        // A payload of 12 bytes or fewer has nothing after the IV. Longer but damaged input still
        // fails later in doFinal and returns null through the catch.
        if (bytes.size <= 12) return null
        val iv = bytes.copyOfRange(0, 12)
        val data = bytes.copyOfRange(12, bytes.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        return try {
            // A null key from getAesKey makes init throw. Because GCM checks authenticity, a wrong
            // key or altered bytes also make doFinal throw, so decrypt returns null.
            cipher.init(Cipher.DECRYPT_MODE, getAesKey(), GCMParameterSpec(128, iv))
            cipher.doFinal(data)
        } catch (e: Exception) {
            null
        }
    }

    fun encrypt(data: ByteArray): String? {
        return try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed because the key requires randomized encryption, so the cipher picks
            // a fresh IV itself and cipher.iv reads it back.
            cipher.init(Cipher.ENCRYPT_MODE, getAesKey())
            val ciphertext = cipher.doFinal(data)
            // Putting the IV first gives exactly the layout that decrypt expects to split at byte
            // 12.
            val result = cipher.iv + ciphertext
            android.util.Base64.encodeToString(result, android.util.Base64.NO_WRAP)
        } catch (e: Exception) {
            Logger.log("Encryption failed : ${e.message}")
            null
        }
    }

    /**
     * The key is generated inside AndroidKeyStore under the HMAC alias and can only sign and
     * verify with SHA-256.
     */
    fun createHmacKey() {
        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore")
        val spec = KeyGenParameterSpec.Builder(
            "VellezoOfferwallKey_HMAC",
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
            .setDigests(KeyProperties.DIGEST_SHA256)
            .build()
        keyGen.init(spec)
        keyGen.generateKey()
    }

    fun createAesKey() {
        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val spec = KeyGenParameterSpec.Builder(
            "VellezoOfferwallKey",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setRandomizedEncryptionRequired(true)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        keyGen.init(spec)
        keyGen.generateKey()
    }

    fun getHmacKey(): SecretKey? {
        return try {
            // AndroidKeyStore must be loaded with a null parameter before entries can be read.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            (keyStore.getEntry("VellezoOfferwallKey_HMAC", null) as? KeyStore.SecretKeyEntry)
                ?.secretKey ?: run {
                // After generating the key, a new keystore instance is loaded and the entry is
                // read again.
                createHmacKey()
                val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                (ks.getEntry("VellezoOfferwallKey_HMAC", null) as KeyStore.SecretKeyEntry)
                    .secretKey
            }
        } catch (e: Exception) {
            Logger.log("HMAC key init failed ${e.message}")
            null
        }
    }

    fun getAesKey(): SecretKey? {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            (keyStore.getEntry("VellezoOfferwallKey", null) as? KeyStore.SecretKeyEntry)?.secretKey
                ?: run {
                    // If the key still cannot be found after creation, null is returned, and
                    // encrypt and decrypt then fail at cipher.init.
                    createAesKey()
                    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                    (keyStore.getEntry("VellezoOfferwallKey", null) as? KeyStore.SecretKeyEntry)?.secretKey
                }
        } catch (e: Exception) {
            Logger.log("Keystore access failed : ${e.message}")
            null
        }
    }

    // HMAC-SHA256 of the name, truncated to 16 bytes and Base64 encoded
    fun hashName(name: String): String? {
        return try {
            val mac = Mac.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256)
            mac.init(getHmacKey())
            val bytes = name.toByteArray(Charsets.UTF_8)
            // Only the first 16 of the 32 digest bytes are kept, which encodes to 24 Base64
            // characters. The same name gives the same string for as long as the HMAC key exists.
            val digest = mac.doFinal(bytes).copyOf(16)
            android.util.Base64.encodeToString(digest, android.util.Base64.NO_WRAP)
        } catch (e: Exception) {
            Logger.log("HMAC Key init obfuscate failed : ${e.message}")
            null
        }
    }
}
