/*
 * Only prints the stack trace and posts no value to the view model.
 */
package app.mine.ui

class GetUserIsLiveRoomErrorBlock {

    suspend operator fun invoke(cause: Throwable) {
        cause.printStackTrace()
    }
}
