package status

enum class Status {
    /** A request is still running. */
    LOADING
}
