/*
 * Runs the authentication checks for a transaction session as a pipeline of steps over an
 * AuthenticationContext, started with the value held in the session's AuthenticationState. Each
 * ConditionalStep is given the shared failure handler, which raises a flag on the processing data
 * and fails the session. Order matters: the record step stores the static data in a shared holder
 * before the verification step reads it back. The completion handler writes the context's result
 * into the state and completes the session.
 */
package com.s.cf

import com.pos.pipeline.Chain
import com.pos.pipeline.PipelineBuilder
import com.pos.pipeline.Step
import com.pos.runtime.Seed
import com.pos.state.AuthenticationState
import com.pos.state.KeyMaterial
import com.pos.state.StaticDataHolder
import com.pos.steps.ConditionalStep
import com.pos.transaction.TransactionSession
import com.pos.transaction.TransactionStep

class PaymentFlow : TransactionStep {
    override fun execute(session: TransactionSession) {
        // The cast throws ClassCastException if the session is in any other state type.
        val value = (session.state() as AuthenticationState)
            .remainderConfig
            .value

        // Flags the failure on the processing data and stops the session.
        val onFailure: (AuthenticationContext) -> Unit = {
            session.processingData().Stripe().raise()
            session.fail()
        }
        // Created before the builder so that the record step and the verification step both
        // capture this same holder.
        val staticData = StaticDataHolder()

        val builder = PipelineBuilder<AuthenticationContext>()
            .startWith(
                ConditionalStep(
                    { context: AuthenticationContext -> context.hasKey() },
                    {},
                    { onFailure(it) })
            )
            .then(object : Step {
                override fun process(chain: Chain, input: Any?) {
                    val context = input as AuthenticationContext
                    // Kotlin evaluates arguments left to right, so the first dispatch argument is
                    // drawn after first and second, and the last is drawn after it. Keep these
                    // draws in this order.
                    val first = Seed.shared.next()
                    val second = Seed.shared.next()
                    // The returned key material is not used here.
                    AuthenticationContext.dispatch(
                        Seed.shared.next(), second, first, -1524034031,
                        arrayOf<Any?>(context), 1524034032, Seed.shared.next()
                    ) as KeyMaterial
                    // This runs only if dispatch returned a KeyMaterial. A failed cast throws and
                    // the chain does not proceed.
                    chain.proceed(context)
                }
            })
            .then(
                ConditionalStep(
                    { context: AuthenticationContext ->
                        val first = Seed.shared.next()
                        val second = Seed.shared.next()
                        // The check passes only if dispatch returns true. A non-Boolean result
                        // throws rather than failing the session.
                        AuthenticationContext.dispatch(
                            Seed.shared.next(), second, first, -1547550088,
                            arrayOf<Any?>(context), 1547550088, Seed.shared.next()
                        ) as Boolean
                    },
                    {},
                    onFailure)
            )
        val data = session.processingData()

        builder
            .then(object : Step {
                override fun process(chain: Chain, input: Any?) {
                    val context = input as AuthenticationContext
                    // Both record bytes and the listed AIP are computed lazily, so calling them
                    // twice below does the work once.
                    val authenticationData = StaticAuthenticationData(data)
                    // Records are present and a tag list is given, but it does not name the AIP alone.
                    if (authenticationData.recordData().isNotEmpty() &&
                        authenticationData.tagList != null &&
                        authenticationData.aipIfListed() == null
                    ) {
                        onFailure(context)
                        return
                    }
                    val aip = authenticationData.aipIfListed()
                    // For example, 40 record bytes and a 2-byte AIP give 42 bytes. If no AIP is
                    // listed, only the record bytes are stored.
                    staticData.data = authenticationData.recordData() + (aip ?: ByteArray(0))
                    chain.proceed(context)
                }
            })
            .then(object : Step {
                override fun process(chain: Chain, input: Any?) {
                    val context = input as AuthenticationContext
                    // Passes the context on unchanged.
                    chain.proceed(context)
                }
            })
            .then(
                ConditionalStep(
                    { context: AuthenticationContext -> context.verifyStaticData(staticData.data) },
                    {},
                    { onFailure(it) })
            )
            .then(
                ConditionalStep(
                    { context: AuthenticationContext -> context.isIssuerValid() },
                    {},
                    { onFailure(it) })
            )
            .then(
                ConditionalStep(
                    { context: AuthenticationContext -> context.isCardValid() },
                    {},
                    { onFailure(it) })
            )
            .then(
                ConditionalStep(
                    { context: AuthenticationContext -> context.isApplicable() },
                    {},
                    { onFailure(it) })
            )
            .onComplete { context: AuthenticationContext ->
                (session.state() as AuthenticationState).dataBytes = context.result()
                // This runs after the context's result has been stored, so the state holds it once
                // the session is complete.
                session.complete()
            }
            .build()
            .run(value)
    }
}
