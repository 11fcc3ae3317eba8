package app.secure

import android.util.Base64
import offerwall.core.Gender
import offerwall.core.OfferWallSdk
import offerwall.core.PrefsStore
import offerwall.core.PrefsStore.PrefsAccessor.PrefKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The offerwall member's profile (id, gender, birth year) that the SDK keeps through ObfuscatedFieldStore,
 * encrypted with the device keystore's key; the test device has no keystore, so the fallback branch runs.
 */
@RunWith(RobolectricTestRunner::class)
class OfferwallProfileStoreTest {

    @Test
    fun profileTheSdkIsGivenIsKeptAndReadBack() {
        OfferWallSdk.setUserId("ow-10000001")
        OfferWallSdk.setGender(Gender.FEMALE)
        OfferWallSdk.setBirthYear(1990)

        assertEquals("ow-10000001", ObfuscatedFieldStore.readString(PrefKey.USER_ID))
        assertEquals("F", ObfuscatedFieldStore.readString(PrefKey.GENDER))
        assertEquals(1990, ObfuscatedFieldStore.readInt(PrefKey.BIRTH_YEAR, Int.MIN_VALUE))
        // No keystore key: nothing is hashed or encrypted, the values stay in their own slots.
        assertNull(KeystoreCipher.hashName(PrefKey.USER_ID.name))
        assertEquals("ow-10000001", PrefsStore.getString(PrefKey.USER_ID))

        // Cleared: a null id clears the kept one.
        OfferWallSdk.setUserId(null)
        assertNull(ObfuscatedFieldStore.readString(PrefKey.USER_ID))
    }

    @Test
    fun decryptGivesNothingForTextItCannotTrust() {
        val encode = { bytes: ByteArray -> Base64.encodeToString(bytes, Base64.NO_WRAP) }
        assertNull(KeystoreCipher.decrypt("not base64 %%"))
        // Only the 12-byte IV, no ciphertext.
        assertNull(KeystoreCipher.decrypt(encode(ByteArray(12))))
        // IV and ciphertext, but no key to check its tag with.
        assertNull(KeystoreCipher.decrypt(encode(ByteArray(40) { it.toByte() })))
        // And nothing is encrypted without the key.
        assertNull(KeystoreCipher.encrypt("1990".toByteArray()))
    }

    @Test
    fun migratingKeepsTheValuesWhenNothingCanBeEncrypted() {
        PrefsStore.initialize(RuntimeEnvironment.getApplication())
        PrefsStore.putInt(PrefKey.BIRTH_YEAR, 1990)
        PrefsStore.putString(PrefKey.USER_ID, "ow-10000001")

        ObfuscatedFieldStore.migrateInt(PrefKey.BIRTH_YEAR, Int.MIN_VALUE)
        ObfuscatedFieldStore.migrateString(PrefKey.USER_ID)

        assertEquals(1990, ObfuscatedFieldStore.readInt(PrefKey.BIRTH_YEAR, Int.MIN_VALUE))
        assertEquals("ow-10000001", ObfuscatedFieldStore.readString(PrefKey.USER_ID))
    }
}
