package ql

import androidx.fragment.app.DialogFragment

/** The download menu of one download (arguments `argument_id`, `argument_status`); its actions come with the download engine. */
class StatusDialog : DialogFragment()
