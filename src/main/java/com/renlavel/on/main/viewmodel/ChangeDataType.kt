package com.renlavel.on.main.viewmodel

/**
 * How a module's answer changes the list: nothing yet, its items replaced in place, items inserted
 * after the old ones are removed, new master items inserted, or a foldable module expanded or
 * folded by its see-more button.
 */
enum class ChangeDataType {
    NONE,
    UPDATE,
    INSERT_AFTER_DELETE,
    INSERT_MASTER_ITEMS,
    EXPAND,
    FOLD,
}
