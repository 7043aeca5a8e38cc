// Stand-in for com.drake.statelayout.Status (the StateLayout library, not served here): the four
// states a StateLayout shows.
package com.drake.statelayout

enum class Status {
    LOADING, EMPTY, ERROR, CONTENT
}
