/*
 * Converts song details between the domain SongDetails model and the SongDetailsDatabaseEntity
 * database model, copying thirteen fields one to one in each direction. Both methods list the
 * fields in the same constructor order, from id through favorite, so a change to either model's
 * constructor has to be mirrored in both methods.
 */
package com.lorbetra.welvolor.music;

import com.lorbetra.welvolor.music.models.SongDetails;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabaseEntity;

import checks.Intrinsics;

/*
 * from domain to db model and back
 */
public final class MapperKt {

    public static final SongDetailsDatabaseEntity toDbModel(SongDetails songDetails) {
        // Checks the argument before any getter is read, labelling it "<this>" as the receiver.
        Intrinsics.checkNotNullParameter(songDetails, "<this>");
        return new SongDetailsDatabaseEntity(songDetails.getId(), songDetails.getName(), songDetails.getMp3(), songDetails.getAuthor(), songDetails.getDescription(), songDetails.getTitle(), songDetails.getDuration(), songDetails.getSquaredPicture(), songDetails.getPortraitPicture(), songDetails.getPicture(), songDetails.getResourceType(), songDetails.isFree(), songDetails.isFavorite());
    }


    public static final SongDetails toDomainModel(SongDetailsDatabaseEntity songDetailsDatabaseEntity) {
        Intrinsics.checkNotNullParameter(songDetailsDatabaseEntity, "<this>");
        // The entity exposes the flags as getFree and getFavorite, while the domain model uses
        // isFree and isFavorite; the values carry across unchanged.
        return new SongDetails(songDetailsDatabaseEntity.getId(), songDetailsDatabaseEntity.getName(), songDetailsDatabaseEntity.getMp3(), songDetailsDatabaseEntity.getAuthor(), songDetailsDatabaseEntity.getDescription(), songDetailsDatabaseEntity.getTitle(), songDetailsDatabaseEntity.getDuration(), songDetailsDatabaseEntity.getSquaredPicture(), songDetailsDatabaseEntity.getPortraitPicture(), songDetailsDatabaseEntity.getPicture(), songDetailsDatabaseEntity.getResourceType(), songDetailsDatabaseEntity.getFree(), songDetailsDatabaseEntity.getFavorite());
    }
}
