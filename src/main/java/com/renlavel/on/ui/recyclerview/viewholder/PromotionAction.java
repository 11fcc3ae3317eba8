/*
 * Declares an abstract type with no members of its own.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

public abstract class PromotionAction {
}
