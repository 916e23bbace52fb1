/*
 * Runs static data authentication as a chain of pass/fail rules over the StaticAuthenticationData
 * taken from the stage payload. Each rule either does nothing and lets the chain continue, or
 * marks the transaction results failed and finishes the flow. The onEach block writes the
 * recovered result into the transaction, writes the status into the payload, and calls proceed.
 * The companion holds three counters, each of which caches a sampled value and refreshes it only
 * on some calls.
 */
package com.lorlatec.sda

import android.os.Process
import android.os.SystemClock
import com.lorlatec.auth.AuthenticationData
import com.lorlatec.auth.CertificateData
import com.lorlatec.flow.Stage
import com.lorlatec.flow.StageContext
import com.lorlatec.rules.ConditionalRule
import com.lorlatec.workflow.SimpleWorkflow
import com.lorlatec.workflow.Step
import com.lorlatec.workflow.StepChain
import java.util.Random

/**
 * Static data authentication stage of the transaction.
 */
internal class StaticDataAuthenticationStage : Stage {

    /**
     * Runs the checks of the static data authentication one after another.
     * @param build The context of the transaction and the next stage
     */
    override fun start(build: StageContext) {

        // The payload must be AuthenticationData, or the cast throws a ClassCastException before
        // any rule runs.
        val tlvs: StaticAuthenticationData = (build.payload() as AuthenticationData).authDataSet.value

        // Ends the flow as soon as a check fails
        val failure: (StaticAuthenticationData) -> Unit = {
            build.transaction().results().markFailed()
            build.finish()
        }

        // Rules run in the order added. The first requires a non-empty signature as long as the
        // public key, and none of its checks force recovery. Later rules check terminal support,
        // target selection, country code, the certificate value and the signed-data value against
        // the recovered data.
        SimpleWorkflow<StaticAuthenticationData>()
            .add(
                ConditionalRule(
                    { data: StaticAuthenticationData -> data.base.isNotEmpty() && data.base.size == data.publicKey.size },
                    { _: StaticAuthenticationData -> },
                    { data: StaticAuthenticationData -> failure(data) }
                )
            )
            .add(object : Step<StaticAuthenticationData> {
                // Hands the item on unchanged, so this step never stops the chain.
                override fun execute(chain: StepChain<StaticAuthenticationData>, item: StaticAuthenticationData) {
                    chain.next(item)
                }
            })
            .add(
                ConditionalRule(
                    { data: StaticAuthenticationData -> data.config.supports(data.recoveredData() as CertificateData) },
                    { _: StaticAuthenticationData -> },
                    failure
                )
            )
            .add(
                ConditionalRule(
                    { data: StaticAuthenticationData ->
                        data.recoveredData().details.run {
                            // Passes only when the recovered details list their own target among
                            // the selections.
                            selections.contains(target)
                        }
                    },
                    { _: StaticAuthenticationData -> },
                    { data: StaticAuthenticationData -> failure(data) }
                )
            )
            .add(
                ConditionalRule(
                    { data: StaticAuthenticationData -> data.details().countryCode.contentEquals(data.reference) },
                    { _: StaticAuthenticationData -> },
                    { data: StaticAuthenticationData -> failure(data) }
                )
            )
            .add(
                ConditionalRule(
                    { data: StaticAuthenticationData ->
                        data.certificateHash.value.contentEquals(data.recoveredData().hashResult)
                    },
                    { _: StaticAuthenticationData -> },
                    { data: StaticAuthenticationData -> failure(data) }
                )
            )
            .add(
                ConditionalRule(
                    { data: StaticAuthenticationData ->
                        data.signedData.value.contentEquals(data.recoveredData().details.expectedHash)
                    },
                    { _: StaticAuthenticationData -> },
                    { data: StaticAuthenticationData -> failure(data) }
                )
            )
            .onEach { data ->
                build.transaction().authenticationResult = data.recoveredData().details.result
                (build.payload() as AuthenticationData).status = data.details().status
                // Runs only after the authentication result and status are copied, so the next
                // stage sees both.
                build.proceed()
            }.build().process(tlvs)
    }

    companion object {

        /**
         * Shares one count and value with every caller, because the object is a process-wide
         * singleton.
         */
        internal object UptimeSample {
            var calls: Int = 0
            var value: Int = 0

            fun next(): Int {
                // Takes the count before incrementing, so call 0 samples uptime and calls 1 to
                // 9256274 return the cached value. The count does not restart until it overflows.
                val position = calls % 9256275
                calls++

                if (position != 0) {
                    return value
                }
                value = SystemClock.uptimeMillis().toInt()
                return value
            }
        }

        /**
         * Follows the same pattern with a new Random draw; the first call and every 5936186th call
         * after it take a fresh draw.
         */
        internal object RandomSample {
            var calls: Int = 0
            var value: Int = 0

            fun next(): Int {
                val position = calls % 5936186
                calls++

                if (position != 0) {
                    return value
                }
                value = Random().nextInt()
                return value
            }
        }

        /**
         * Refreshes from the process start uptime on the first call and every 8861858th call after
         * it. The millisecond value is truncated to Int.
         */
        internal object StartUptimeSample {
            var calls: Int = 0
            var value: Int = 0

            fun next(): Int {
                val position = calls % 8861858
                calls++

                if (position != 0) {
                    return value
                }
                value = Process.getStartUptimeMillis().toInt()
                return value
            }
        }
    }
}
