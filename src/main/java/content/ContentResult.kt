package content

sealed class ContentResult {
    abstract val contents: List<DownloadContent>

    /** Nothing to download; the code tells why (0: not looked up). */
    data class Empty(val code: Int) : ContentResult() {
        override val contents get() = emptyList<DownloadContent>()
    }

    data class Found(override val contents: List<DownloadContent>) : ContentResult()
}
