package gm

enum class DownloadStatus(val code: Int) { FAILED(-1), PENDING(1), RUNNING(2), PAUSED(3), COMPLETED(4) }
