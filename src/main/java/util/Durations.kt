package util

/** Milliseconds as m:ss, or h:mm:ss from an hour on. */
fun Long.formatIsoDuration(): String {
    val s = this / 1000
    return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
}
