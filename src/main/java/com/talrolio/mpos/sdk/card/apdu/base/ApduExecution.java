/*
 * Contract for one card command: create an empty response, then fill it by running the command
 * through a connector.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.talrolio.mpos.sdk.card.connectors.CardConnector;

public interface ApduExecution<Response> {

    Response createResponse();

    Response execute(CardConnector connector);
}
