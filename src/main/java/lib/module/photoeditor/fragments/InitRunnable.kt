package lib.module.photoeditor.fragments

import helpers.launchSaveJob

class InitRunnable(
    private val fragment: PhotoEditorFragment,
) : Runnable {
    override fun run() {
        // initViews runs first, then the save job starts with its callback.
        fragment.initViews()
        fragment.launchSaveJob(LaunchSaveJob(fragment))
    }
}
