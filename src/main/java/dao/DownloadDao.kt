package dao

import androidx.room.Dao

@Dao
interface DownloadDao
