/*
 * Wraps a PlaybacksService and keeps the local playback cache in step with the server. update
 * stores the playback locally before sending it and removes that copy once the server answers 204.
 * create removes the cached entry of a negative-id playback once a response arrives. Failures of
 * either call go to the static log helpers together with the request arguments.
 */
package com.lorbetra.welvolor.rx.repository;

import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.net.requests.playbacks.ReportPlayback;
import com.lorbetra.welvolor.net.requests.playbacks.ReportPlayback.PlaybackObject;
import com.lorbetra.welvolor.net.responses.playbacks.CreatePlaybackResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Path;

public class PlaybacksRepository extends BaseRepository implements ServiceInterface.PlaybacksService {

	private ServiceInterface.PlaybacksService service;

	public PlaybacksRepository(ServiceInterface.PlaybacksService service) {
		this.service = service;
	}

	@Override
	public final String getTag() {
		return "PlaybacksRepository";
	}

	@Override
	public e.p<CreatePlaybackResponse> create(@Body final ReportPlayback playback) {

		return service.create(playback)
				.a((Throwable throwable) -> logCreateError(playback, throwable))
				.b((CreatePlaybackResponse response) -> deleteCachedPlayback(playback, response))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());

	}

	private void deleteCachedPlayback(@Body final ReportPlayback playback, CreatePlaybackResponse response) {
		// update never sends a negative id, so such playbacks reach the server only through
		// create; the cached copy is deleted under that negative id once a response arrives.
		if (playback.playback.getPlaybackId() < 0L) {
			f.a.a_2.a("Cached playback created successfully. Deleting.");
			getLocalCache().delete(playback.playback.getPlaybackId());
		}
	}

	@Override
	public e.p<Response<Void>> update(@Path("id") final long id, @Body final PlaybackObject playback) {
		return update(id, playback, true);
	}

	/**
	 * Writes id into playback first, changing the caller's object, so both the saved and the sent
	 * object carry it.
	 */
	public e.p<Response<Void>> update(@Path("id") final long id, @Body final PlaybackObject playback, boolean saveLocally) {

		playback.setPlaybackId(id);
		f.a.a_2.a("update(id=%d, playback=%s, saveLocally=%b)", id, playback, saveLocally);
		// The local save happens before the id check, so update(-3, p) still stores p under -3 and
		// returns an error without calling the service.
		if (saveLocally) {
			getLocalCache().save(id, playback);
		}

		if (id < 0) {
			return e.p.a(new Exception("Playback ID is invalid (negative)."));
		}
		return service.update(id, playback)
				.b((Response<Void> response) -> handleUpdateResponse(id, response))
				.a((Throwable throwable) -> logUpdateError(id, playback, throwable))
				.b(e.h.a_2.b())
				.a(e.a.b.a_2.a());

	}

	private void handleUpdateResponse(@Path("id") final long id, Response<Void> response) {
		if (response.code() == 204) {
			f.a.a_2.a("PlaybackRepo: Playback was saved, deleting locally");
			getLocalCache().delete(id);
		}
		else {
			f.a.a_2.a("PlaybackRepo: Unable to save playback (%d), maybe try later.", response.code());
		}
	}

	private static void logCreateError(@Body final ReportPlayback playback, Throwable e) {
		f.a.a_2.c(e, "PlaybacksRepository.create(playback=%s)", playback);
	}

	private static void logUpdateError(@Path("id") final long id, @Body final PlaybackObject playback, Throwable e) {
		f.a.a_2.c(e, "PlaybacksRepository.update(id=%d, playback=%s)", id, playback);
	}
}
