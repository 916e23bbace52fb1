/*
 * Builds the ProcessingContext for a session from the Stripe template holder in the processing
 * data. It takes the template's name, its body cast to NestedTemplate, the nested inner data, the
 * body's own data, and a CVM check flag from the entry point model. When the holder or its
 * template is null, an empty ProcessingContext is returned instead.
 */
package com.s.config;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.As;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.solravia.carddata.TemplateHolder;
import com.solravia.context.ProcessingContext;
import com.solravia.pipeline.ContextFactory;
import com.solravia.pipeline.StepSession;
import com.solravia.template.InnerTemplate;
import com.solravia.template.NestedTemplate;
import com.solravia.template.TlvTemplate;

public final class CardDataTerminal implements ContextFactory {
  @Override
  public Object create(StepSession s) {
    TlvTemplate read;
    TemplateHolder emvData = s.getProcessingData().Stripe;
    if (!(emvData == null || (read = emvData.template) == null)) {
      Tlv name = read.name;
      // The cast throws ClassCastException if the body is any template type other than
      // NestedTemplate.
      NestedTemplate body = (NestedTemplate) read.body;
      NestedTemplate nested = (NestedTemplate) read.body;
      InnerTemplate inner;
      Tlv innerData = (nested == null || (inner = nested.inner) == null) ? null : inner.data;
      NestedTemplate nested2 = (NestedTemplate) read.body;
      Tlv bodyData = nested2 != null ? nested2.data : null;
      As entryPointModel = s.getProcessingData().SaaS.Connect;
      // A null entry point model yields false for the CVM check flag.
      boolean cvmCheckRequired = entryPointModel != null ? entryPointModel.Stripe() : false;
      return new ProcessingContext(name, body, innerData, bodyData, cvmCheckRequired);
    }
    return new ProcessingContext();
  }
}
