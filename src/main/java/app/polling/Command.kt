/*
 * Where a Poller stands: not yet started, polling, or stopped by stop().
 */
package app.polling

enum class Command {
    Ready,
    Running,
    Stopped,
}
