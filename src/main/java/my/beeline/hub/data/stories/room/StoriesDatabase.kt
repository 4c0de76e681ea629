/*
 * Declares the Room database whose only member hands out the story DAO.
 */
package my.beeline.hub.data.stories.room

import androidx.room.RoomDatabase
import my.beeline.hub.data.stories.room.dao.StoryDao

abstract class StoriesDatabase : RoomDatabase() {

    abstract fun storyDao(): StoryDao
}
