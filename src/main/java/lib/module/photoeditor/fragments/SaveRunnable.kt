package lib.module.photoeditor.fragments

import helpers.launchSaveJob

class SaveRunnable(
    private val fragment: PhotoEditorFragment,
) : Runnable {
    override fun run() {
        // closePanels runs first, then the save job starts with its callback.
        fragment.closePanels()
        fragment.launchSaveJob(LaunchSaveJob(fragment))
    }
}
