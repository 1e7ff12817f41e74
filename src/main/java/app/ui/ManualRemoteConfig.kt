/*
 * The manual's address is a remote config value (camy_urls.manual): the manual load waits for the
 * remote config fetch first, as the other screens that read camy_urls do.
 */
package app.ui

import app.viewmodel.FlowViewModel
import kotlinx.coroutines.flow.first

suspend fun ManualDataLoader.loadAfterFetch() {
    FlowViewModel().observeItems().first()
    load()
}
