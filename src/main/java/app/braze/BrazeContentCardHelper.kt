package app.braze

import android.content.Context
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener

/**
 * Content-card hooks that ignore all their arguments, including a null listener or a null action.
 */
object BrazeContentCardHelper {
    // Default handling: the click is never consumed.
    internal fun handleCardAction(
        listener: IContentCardsActionListener?,
        context: Context,
        card: Card,
        appboyAction: IAction?
    ): Boolean {
        // False on every call, so no card action is ever reported as handled.
        return false
    }

    // Default handling: nothing to do.
    internal fun handleCardClick(listener: IContentCardsActionListener?, context: Context, card: Card) {
    }
}
