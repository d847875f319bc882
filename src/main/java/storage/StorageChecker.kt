package storage

/** Handed to the splash screen; the start needs no storage check before the main screen. */
class StorageChecker
