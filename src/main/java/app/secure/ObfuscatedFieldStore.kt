package app.secure

import offerwall.core.PrefsStore
import offerwall.core.PrefsStore.PrefsAccessor.PrefKey

object ObfuscatedFieldStore {

    /* ---------- Ghi giá trị thô ---------- */

    fun saveRawInt(key: PrefKey, value: Int) {
        PrefsStore.putInt(key, value)
    }

    fun saveRawString(key: PrefKey, value: String?) {
        PrefsStore.putString(key, value)
    }

    /* ---------- Kỹ thuật đọc có fallback  ---------- */

    fun readInt(key: PrefKey, def: Int): Int =
        PrefsStore.getInt(key, def).let { plain ->
            if (plain != def) plain else {
                // The encrypted copy is only consulted when the plain value equals def. A stored
                // plain value equal to def therefore also falls through.
                KeystoreCipher.hashName(key.name)?.let { h ->
                    // tên field đã băm
                    PrefsStore.getRawString(h)?.let { cipher ->
                        // Ưu tiên giải mã thành số ở định dạng mới, fallback số legacy
                        KeystoreCipher.decrypt(cipher)?.toString(Charsets.UTF_8)?.let {
                            // Text that decrypts but is not a number gives null, and so does a
                            // failed decrypt. Both fall back to parsing the stored string itself
                            // as a plain number.
                            it.toIntOrNull()
                        } ?: cipher.toIntOrNull()
                    }
                } ?: def
            }
        }

    /**
     * An empty plain string is treated as absent.
     */
    fun readString(key: PrefKey): String? =
        PrefsStore.getString(key)?.takeUnless { it.isNullOrEmpty() }
            ?: KeystoreCipher.hashName(key.name)?.let { h ->
                PrefsStore.getRawString(h)
                    ?.let { KeystoreCipher.decrypt(it)?.toString(Charsets.UTF_8) }
            }

    /* ---------- Migrate Int field ---------- */

    fun migrateInt(key: PrefKey, default: Int) {
        PrefsStore.getInt(key, default).let { plain ->
            if (plain != default) {
                // The plain slot is reset to default first so that readInt falls through to the
                // encrypted copy; if that cannot be written, the value goes back to the plain slot.
                PrefsStore.putInt(key, default)
                writeEncryptedInt(key, plain)
            }
        }
    }

    /* ---------- Migrate String field ---------- */

    fun migrateString(key: PrefKey) {
        PrefsStore.getString(key)?.takeUnless { it.isNullOrEmpty() }?.let { plain ->
            PrefsStore.putString(key, null)
            writeEncryptedString(key, plain)
        }
    }

    /* ---------- Ghi field ---------- */

    fun writeEncryptedInt(key: PrefKey, plainValue: Int) {
        // If hashing or encryption fails, the value is kept in the plain slot, where readInt still
        // finds it.
        val hashed = KeystoreCipher.hashName(key.name) ?: return saveRawInt(key, plainValue)
        val cipher = KeystoreCipher.encrypt(plainValue.toString().toByteArray(Charsets.UTF_8)) ?: return saveRawInt(key, plainValue)
        PrefsStore.putRawString(hashed, cipher)
    }

    fun writeEncryptedString(key: PrefKey, plainValue: String?) {
        val hashed = KeystoreCipher.hashName(key.name) ?: return saveRawString(key, plainValue)
        // A null value clears only the encrypted slot.
        if (plainValue == null) {
            PrefsStore.putRawString(hashed, null)
            return
        }
        val cipher = KeystoreCipher.encrypt(plainValue.toByteArray(Charsets.UTF_8)) ?: run {
            saveRawString(key, plainValue)
            return
        }
        PrefsStore.putRawString(hashed, cipher)
    }
}
