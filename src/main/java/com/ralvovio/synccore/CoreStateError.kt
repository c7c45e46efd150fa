/*
 * One error entry in the core state. create builds it from raw values by mapping the integer kind
 * to a BaseTransferError.Type by its position in the enum. The identifier XORs the timestamp with
 * the code: ts 1000 and code 5 give 1005.
 */
package com.ralvovio.synccore

import unnamed.SearchResult

data class CoreStateError(
    val type: BaseTransferError.Type,
    val code: Int,
    val description: String,
    val ts: Long,
    val priority: Int
) : SearchResult {

    /**
     * Different pairs can share an identifier: ts 1 with code 0 and ts 0 with code 1 both give 1.
     */
    override fun getIdentifier(): Long = ts xor code.toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CoreStateError

        if (type != other.type) return false
        if (code != other.code) return false
        if (ts != other.ts) return false
        if (priority != other.priority) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + code
        result = 31 * result + description.hashCode()
        result = 31 * result + ts.hashCode()
        result = 31 * result + priority
        return result
    }

    companion object {
        @JvmStatic
        fun create(kind: Int, errorCode: Int, description: String, timestamp: Long, severity: Int): CoreStateError {
            val types = BaseTransferError.Type.values()
            // The index follows the enum's declaration order; a kind that is negative or not less
            // than the number of types throws ArrayIndexOutOfBoundsException.
            return CoreStateError(types[kind], errorCode, description, timestamp, severity)
        }
    }
}
