/*
 * Lists the end results a transaction flow can choose, such as approve, decline, online request,
 * next selection, try again, another interface, card removal or restart. DefaultImpls supplies
 * defaults for tryAnotherInterface's three arguments, selected by a bit mask.
 */
package com.s.ed;

import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

@SuppressWarnings("unused")
public interface OutcomeActions {
    void endApplication();

    void approve();

    void decline();

    void requestOnline();

    void selectNext();

    void tryAgain(TryAgainOutcomeType outcomeType);

    void tryAnotherInterface(int timeBeforeNextTry, UiRequest.MessageIdentifier messageIdentifier, boolean enableCancel);

    void removeCard();

    void restart();

    final class DefaultImpls {

        // Bits of defaultsMask select which arguments fall back to their defaults.
        public static void tryAnotherInterfaceWithDefaults(OutcomeActions actions, int timeBeforeNextTry, UiRequest.MessageIdentifier messageIdentifier, boolean enableCancel, int defaultsMask) {
            // Example: a mask of 0x3 replaces timeBeforeNextTry with 0 and the message with
            // INSERT_SWIPE_OR_TRY_ANOTHER_CARD, while the caller's enableCancel is kept. A mask of
            // 0 passes all three arguments unchanged.
            if((defaultsMask & 0x1) != 0) {
                timeBeforeNextTry = 0;
            }
            if((defaultsMask & 0x2) != 0) {
                messageIdentifier = UiRequest.MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD;
            }
            if((defaultsMask & 0x4) != 0) {
                enableCancel = false;
            }
            actions.tryAnotherInterface(timeBeforeNextTry, messageIdentifier, enableCancel);
        }
    }
}
