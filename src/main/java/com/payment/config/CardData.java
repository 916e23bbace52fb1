package com.payment.config;

/** The card data the CVM terminal stages run on (the selected application's FCI). */
public interface CardData {
}
