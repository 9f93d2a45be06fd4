/*
 * Upload body that pairs a trip id with its ordered stops.
 */
package com.zenretra.driverapp.story

data class AddStopBean(
    val travelId: Int,
    val stations: List<AddStopAdapter.Bean>
)
