/*
 * Passes the given creation screen to its loadCreationFiles so a coroutine can call it.
 */
package lib.module.photocore

suspend fun loadCreations(activity: MyCreationActivity) {
    activity.loadCreationFiles()
}
