package com.pelvivia.nativetools.donate

/** One donation of the list; [donateTimestamp] is in seconds. */
class DonateInfo(
    val donatePrice: String = "",
    val donateUser: String = "",
    val donateChannel: String = "",
    val orderId: String = "",
    val donateTimestamp: Long = 0,
    val donateRemake: String? = null
)
