/*
 * Sends one fixed request through a connector and turns the raw reply bytes into a typed response.
 * Content that passes the validator goes through the mapper's content path, and anything else
 * becomes a mapped error. execute is final, so the steps always run in the order create, send,
 * validate, map. Subclasses still have to provide createResponse.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.connectors.CardConnector;
import com.shared.data.ContentValidator;
import com.shared.mapping.ResponseMapper;

public abstract class BaseApduExecution<Data, Response extends ApduResponse<Content, Error>, Content, Error extends ApduError> implements ApduExecution {
    private final ResponseMapper<Content, Error> resultMapper;
    private final ApduRequest<Data> apduRequest;
    private final ContentValidator<byte[]> contentChecker;

    public BaseApduExecution(ApduRequest<Data> request, ResponseMapper<Content, Error> connect, ContentValidator<byte[]> data) {
        this.apduRequest = request;
        this.resultMapper = connect;
        this.contentChecker = data;
    }

    @Override
    public final Object execute(CardConnector connector) {
        Response result = (Response) createResponse();
        ApduResponse response = connector.execute(apduRequest);
        if (response != null) {
            // Exactly one of setContent or setError is called on the result.
            if (contentChecker.isValid((byte[]) response.getContent())) {
                result.setContent(resultMapper.mapContent((byte[]) response.getContent()));
            } else {
                result.setError(resultMapper.mapError((byte[]) response.getContent()));
            }
        } else {
            // A null reply from the connector is passed to mapError as null, so mapError must
            // accept null.
            result.setError(resultMapper.mapError(null));
        }

        return result;
    }

}
