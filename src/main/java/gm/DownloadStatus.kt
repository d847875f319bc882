package gm

enum class DownloadStatus(val code: Int) { FAILED(-1), PENDING(1), PAUSED(2), RUNNING(3), COMPLETED(4) }
