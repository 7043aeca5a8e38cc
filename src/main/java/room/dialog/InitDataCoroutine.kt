/*
 * Refreshes the capsule dialog by calling its list, reward-record and state loads in this order.
 */
package room.dialog

class InitDataCoroutine(private val dialog: CapsuleToysDialog) {

    suspend operator fun invoke() {
        dialog.refreshCapsuleList()
        dialog.loadRewardRecord()
        dialog.loadCapsuleState()
    }

}
