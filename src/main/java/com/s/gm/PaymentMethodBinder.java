/*
 * Fills a payment-method selection screen: the sectioned map is flattened into one adapter list,
 * the back button is set up and wired to onBackPressed, and accessibility focus goes to the
 * header.
 */
package com.s.gm;

import com.stripe.cots.R;
import com.stripe.stripeterminal.external.models.PaymentMethodType;
import com.s.gi.ViewUtilsKt;
import com.s.gr.IconButton;
import com.sdk.databinding.PaymentMethodSelectionBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodBinder {

    public static final void bindPaymentMethods(
            PaymentMethodSelectionBinding binding,
            Map<PaymentMethodSectionHeaderItem, ? extends List<? extends PaymentMethodItem>> items,
            boolean forFailedContinue,
            Function0<Unit> onBackPressed,
            Function1<? super PaymentMethodType, Unit> onSelectionListener) {
        // Only the lists are kept and the header keys are dropped, in the map's iteration order:
        // {A:[x,y], B:[z]} becomes [x,y,z].
        Collection<PaymentMethodItem> flattened = new ArrayList<>();
        for (Map.Entry<PaymentMethodSectionHeaderItem, ? extends List<? extends PaymentMethodItem>> entry
                : items.entrySet()) {
            CollectionsKt.addAll(flattened, entry.getValue());
        }
        List<PaymentMethodItem> onlyItems = CollectionsKt.toList(flattened);

        IconButton back = binding.cancelButton.button;
        // In the failed-continue case the button keeps its existing icon and description.
        if (!forFailedContinue) {
            back.setIcon(R.drawable.ic_button_back);
            back.setContentDescription(
                    back.getContext().getString(R.string.message_return_to_collect_payment_screen));
        }

        // The button is enabled and wired in both cases.
        ViewUtilsKt.setClickEnabled(back, true, onBackPressed);

        binding.paymentMethods.setAdapter(new PaymentMethodAdapter(onlyItems, onSelectionListener));

        // Focus is requested last, after the list has its adapter.
        ViewUtilsKt.requestAccessibilityFocus(binding.headerPayWith);
    }
}
