/*
 * Opens a job from the technician's week schedule. It checks that the job detail lists assets from
 * the inspection's route graph, and that both the inspection and its route graph were fetched from
 * the backend.
 */
package com.torvanix.app.tech

import com.torvanix.host.HostRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScheduleTest : TechTest() {

    @Test fun weekScheduleOpensTheJobDetailWithItsRouteGraph() {
        signInAsTech()
        click("Schedule")
        click("Oakwood Apartments")
        waitFor("Job detail")
        waitFor("1 route assets returned from workspace route graph")
        waitFor("Oakwood building A")
        awaitCall("GET", "api/inspections/3002")
        awaitCall("GET", "api/inspections/3002/route-graph")
    }
}
