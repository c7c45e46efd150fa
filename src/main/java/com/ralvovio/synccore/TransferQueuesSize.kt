/*
 * Holds one count per priority level (idle, low, normal, high); create is a static factory for
 * building it from four ints.
 */
package com.ralvovio.synccore

data class TransferQueuesSize(
    val idle: Int,
    val low: Int,
    val normal: Int,
    val high: Int
) {

    companion object {
        @JvmStatic
        fun create(idle: Int, low: Int, normal: Int, high: Int): TransferQueuesSize {
            return TransferQueuesSize(
                idle = idle,
                low = low,
                normal = normal,
                high = high
            )
        }
    }
}
